/*
 * Checks that the app starts on the menu and that each menu button opens its own screen and leads
 * back, with onMenu true whenever the menu title shows.
 */
package an.FractionsAll;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void startsOnTheMenu() {
		StartCalculator activity = Screens.launch("us");
		assertNotNull(activity.findViewById(R.id.menutitle));
		assertTrue(activity.onMenu);
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndExitReturns() {
		StartCalculator activity = Screens.launch("us");
		// menu button, a view only its screen has, the button that leads back
		int[][] screens = {
				{R.id.fraccal, R.id.buttoncalc4, R.id.exitbutton},
				{R.id.fracred, R.id.bpunkt, R.id.exitbutton},
				{R.id.fracdec, R.id.bpunkt, R.id.exitbutton},
				{R.id.compare, R.id.num2, R.id.exitbutton},
				{R.id.fractrain, R.id.buttoncalc2, R.id.exitbutton},
				{R.id.low, R.id.num2, R.id.exitbutton},
				{R.id.multfrac, R.id.editt, R.id.exitbutton},
				{R.id.proversion, R.id.probutton, R.id.back}};
		// One activity serves every row, so each row also proves the previous return left a
		// working menu; the pro screen is left by back rather than exitbutton.
		for(int[] screen : screens) {
			Screens.click(activity, screen[0]);
			assertNotNull(activity.findViewById(screen[1]));
			assertNull(activity.findViewById(R.id.menutitle));
			Screens.click(activity, screen[2]);
			assertNotNull(activity.findViewById(R.id.menutitle));
			assertTrue(activity.onMenu);
		}
	}
}
