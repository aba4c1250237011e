package an.FractionsAll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would and prints the words on the screen it shows. Not a test: run it
 * with "mvn -B test -Dtest=Launch".
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		StartCalculator activity = Robolectric.buildActivity(StartCalculator.class).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if(view.getVisibility() != View.VISIBLE) {
			return;
		}
		if(view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if(view instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
