/*
 * Checks the consent screen shown for some SIM countries and the banner area that follows it. A
 * German, Greek or British SIM, or an empty SIM country under a German locale, shows consent_yes
 * and consent_no before the menu, and the answer is stored as "yes" or "no" under
 * FractionsMathConsent in the default shared preferences. A US SIM skips consent; its calculator
 * screen gets an AdView whose load fails once the main looper runs, after which ad_text shows and
 * a second view is added.
 */
package an.FractionsAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndAdsTest {

	private static String storedConsent(StartCalculator activity) {
		// Reads the stored answer, or "" when nothing has been stored yet.
		return PreferenceManager.getDefaultSharedPreferences(activity).getString("FractionsMathConsent", "");
	}

	@Test
	public void consentYesIsStoredAndLaterLaunchesGoStraightToTheMenu() {
		StartCalculator activity = Screens.launch("de");
		assertNull(activity.findViewById(R.id.menutitle));
		Screens.click(activity, R.id.consent_yes);
		assertEquals("yes", storedConsent(activity));
		assertNotNull(activity.findViewById(R.id.menutitle));

		// The stored yes makes the next launch skip consent even with the same German SIM.
		StartCalculator again = Screens.launch("de");
		assertNotNull(again.findViewById(R.id.menutitle));
	}

	@Test
	public void consentNoIsStoredAndScreensLoadNoBanner() {
		StartCalculator activity = Screens.launch("de");
		Screens.click(activity, R.id.consent_no);
		assertEquals("no", storedConsent(activity));
		Screens.click(activity, R.id.fraccal);
		// With consent refused the container stays empty: no AdView is added at all.
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildCount());
	}

	@Test
	public void greekAndBritishSimsAreAskedForConsent() {
		for(String country : new String[] {"gr", "gb"}) {
			// The country is the assert message, so a failure names the SIM it failed on.
			assertNotNull(country, Screens.launch(country).findViewById(R.id.consent_yes));
		}
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void emptySimCountryFallsBackToTheLocale() {
		// With no SIM country the app takes the country from the locale, set to Germany by the
		// qualifier.
		assertNotNull(Screens.launch("").findViewById(R.id.consent_yes));
	}

	@Test
	public void failedBannerShowsTheAdTextAndTheOtherBanner() {
		StartCalculator activity = Screens.launch("us");
		Screens.click(activity, R.id.fraccal);
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.adViewContainer);
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, activity.findViewById(R.id.ad_text).getVisibility());

		// AdView.loadAd only posts onError to the main looper, so before idling the banner sits
		// alone and ad_text is hidden; idling runs the error callback, which shows ad_text and
		// appends a com.appbrain.f view as the second child.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_text).getVisibility());
		assertEquals(2, container.getChildCount());
		assertTrue(container.getChildAt(1) instanceof com.appbrain.f);
	}
}
