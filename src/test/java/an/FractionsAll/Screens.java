package an.FractionsAll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app as a person would: starts it with a SIM country, presses its buttons and reads
 * its screens.
 */
final class Screens {
	private Screens() {
	}

	static StartCalculator launch(String simCountry) {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimCountryIso(simCountry);
		return Robolectric.buildActivity(StartCalculator.class).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Types with the screen's own keypad. */
	static void type(Activity activity, String keys) {
		boolean expressionScreen = activity.findViewById(R.id.bmal) != null;
		int[] digits = {R.id.bnull3, R.id.beins3, R.id.bzwei3, R.id.bdrei3, R.id.bvier3,
				R.id.bfuenf3, R.id.bsechs3, R.id.bsieben3, R.id.bacht3, R.id.bneun3};
		for(char key : keys.toCharArray()) {
			if(Character.isDigit(key)) {
				click(activity, digits[key - '0']);
			}
			else if(key == '/') {
				click(activity, R.id.bdiv);
			}
			else if(key == '-') {
				click(activity, expressionScreen ? R.id.bminus3 : R.id.bmin);
			}
			else if(key == '.') {
				click(activity, expressionScreen ? R.id.bpunkt3 : R.id.bpunkt);
			}
			else if(key == '+') {
				click(activity, R.id.bplus);
			}
			else if(key == '*') {
				click(activity, R.id.bmal);
			}
			else {
				throw new IllegalArgumentException("No key for " + key);
			}
		}
	}

	/** Types the first fraction into "num", then focuses "num2" and types the second there. */
	static void typeBoth(Activity activity, String first, String second) {
		type(activity, first);
		activity.findViewById(R.id.num2).requestFocus();
		type(activity, second);
	}

	static void setText(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String status(Activity activity) {
		return text(activity, R.id.status);
	}

	/** The title of the dialog shown last, or null when none is showing. */
	static String dialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getTitle().toString();
	}

	/** Presses a button of the dialog shown last; the dialog hands the press on through the main looper. */
	static void clickDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
