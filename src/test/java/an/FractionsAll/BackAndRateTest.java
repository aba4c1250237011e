/*
 * Drives StartCalculator with a US SIM, so no consent screen comes first, and checks what back
 * does: on the first launch back on the menu offers the rating dialog once, later launches finish
 * at once, and the pro screen leads to the store and back to the menu. The launch count is kept as
 * text in the app-private file frac_count, and launches within one test share that file, so a test
 * that needs a later launch simply launches twice.
 */
package an.FractionsAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Back, the rate dialog that depends on the launch counter, and the pro screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BackAndRateTest {

	/**
	 * Takes the next started Intent, so each call uses up one; if nothing was started the intent
	 * is null and the next line fails.
	 */
	private static void assertOpened(StartCalculator activity, String uri) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void launchCounterCountsEachLaunch() throws Exception {
		// Targets from Nougat on refuse world-readable files; the counter must work there too.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// Each launch builds a new StartCalculator, but the count can be read through the first
		// one because both see the same app-private files.
		StartCalculator activity = Screens.launch("us");
		assertEquals("1", readCount(activity));
		Screens.launch("us");
		assertEquals("2", readCount(activity));
	}

	private static String readCount(StartCalculator activity) throws Exception {
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(activity.openFileInput("frac_count")))) {
			return reader.readLine();
		}
	}

	/**
	 * The first back only leaves the calculator for the menu with no dialog; the second, on the
	 * menu, shows the rating dialog. Its positive button opens the store page and keeps the
	 * activity open, and the third back finishes because the offer comes only once.
	 */
	@Test
	public void firstLaunchOffersRatingOnceOnTheMenu() {
		StartCalculator activity = Screens.launch("us");
		Screens.click(activity, R.id.fraccal);
		activity.onBackPressed();
		assertNotNull(activity.findViewById(R.id.menutitle));
		assertNull(Screens.dialogTitle());

		activity.onBackPressed();
		assertEquals("Rate this App!", Screens.dialogTitle());
		Screens.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertOpened(activity, "market://details?id=an.FractionsAll");
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogNoFinishes() {
		StartCalculator activity = Screens.launch("us");
		activity.onBackPressed();
		// Declining does not return to the menu: the activity finishes straight away.
		Screens.clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterLaunchFinishesOnBackAtOnce() {
		// This launch only raises the count to 1, so the activity below sees 2 and gets no dialog.
		Screens.launch("us");
		StartCalculator activity = Screens.launch("us");
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(Screens.dialogTitle());
	}

	@Test
	public void proScreenOpensTheStoreAndBackReturns() {
		StartCalculator activity = Screens.launch("us");
		Screens.click(activity, R.id.proversion);
		Screens.click(activity, R.id.probutton);
		assertOpened(activity, "market://details?id=com.example.fractionspro");
		activity.onBackPressed();
		assertNotNull(activity.findViewById(R.id.menutitle));
	}
}
