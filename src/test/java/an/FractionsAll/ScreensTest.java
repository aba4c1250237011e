/*
 * Opens one screen per test from a fresh US-SIM launch, so no consent screen comes first, and
 * works it through the keypad helpers in Screens. Results are read from the status view; input a
 * screen rejects is expected to raise the dialog titled by the wert_fehler string. The trainer and
 * expression cases check the screen against FractionMath or a hand-worked value rather than fixed
 * random output.
 */
package an.FractionsAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen through the menu, its keypad and its button, as a person would use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static StartCalculator open(int menuButton) {
		StartCalculator activity = Screens.launch("us");
		Screens.click(activity, menuButton);
		return activity;
	}

	@Test
	public void calculatorDoesTheFourOperations() {
		StartCalculator activity = open(R.id.fraccal);
		// typeBoth types 1/2 into num and 1/3 into num2 after moving focus, and num is checked to
		// confirm no later keys went there.
		Screens.typeBoth(activity, "1/2", "1/3");
		assertEquals("1/2", Screens.text(activity, R.id.num));
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("5/6", Screens.status(activity));
		// The buttons give 1/2 - 1/3 = 1/6, 1/2 * 1/3 = 1/6 and 1/2 : 1/3 = 3/2, after + gave 5/6.
		Screens.click(activity, R.id.buttoncalc2);
		assertEquals("1/6", Screens.status(activity));
		Screens.click(activity, R.id.buttoncalc3);
		assertEquals("1/6", Screens.status(activity));
		Screens.click(activity, R.id.buttoncalc4);
		assertEquals("3/2", Screens.status(activity));
	}

	@Test
	public void zeroDenominatorShowsTheErrorDialog() {
		StartCalculator activity = open(R.id.fraccal);
		Screens.type(activity, "1/0");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals(activity.getString(R.string.wert_fehler), Screens.dialogTitle());
		// The failed press must leave status empty rather than show a partial result.
		assertEquals("", Screens.status(activity));
	}

	@Test
	public void decimalScreenConvertsBothWays() {
		StartCalculator activity = open(R.id.fracdec);
		Screens.type(activity, "0.75");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("3/4", Screens.status(activity));
		// setText bypasses the keypad for input that has no key, such as a backslash.
		Screens.setText(activity, R.id.num, "0.57");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("57/100", Screens.status(activity));
		Screens.setText(activity, R.id.num, "3/4");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("0.75", Screens.status(activity));
		// status is cleared first so the 0.75 below must come from this press; 3\4 reads like 3/4
		// and raises no dialog.
		Screens.setText(activity, R.id.status, "");
		Screens.setText(activity, R.id.num, "3\\4");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("0.75", Screens.status(activity));
		assertNull(Screens.dialogTitle());
	}

	@Test
	public void reducerReducesAndCountsEmptyAsZero() {
		StartCalculator activity = open(R.id.fracred);
		Screens.type(activity, "6/8");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("3/4", Screens.status(activity));
		// An empty field counts as 0 on this screen too.
		Screens.setText(activity, R.id.num, "");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("0", Screens.status(activity));
	}

	@Test
	public void compareShowsTheRelation() {
		StartCalculator activity = open(R.id.compare);
		Screens.typeBoth(activity, "1/2", "3/4");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("1/2 < 3/4", Screens.status(activity));
	}

	@Test
	public void trainerGivesATaskAndItsAnswer() {
		StartCalculator activity = open(R.id.fractrain);
		// A level typed before any task exists makes the answer button show the error dialog.
		Screens.type(activity, "2");
		Screens.click(activity, R.id.buttoncalc2);
		assertEquals(activity.getString(R.string.wert_fehler), Screens.dialogTitle());

		Screens.click(activity, R.id.buttoncalc);
		// The task is "a/b op c/d", three parts split on spaces.
		String[] task = Screens.status(activity).split(" ");
		assertEquals(3, task.length);
		// With level 2 each number is drawn by nextInt(10) + 1, so all four must lie in 1 to 10.
		for(String number : (task[0] + "/" + task[2]).split("/")) {
			assertTrue(number, Integer.parseInt(number) >= 1 && Integer.parseInt(number) <= 10);
		}
		// The expected answer is recomputed from the shown task, so the random draw needs no seed.
		String expected = task[1].equals("+") ? FractionMath.add(task[0], task[2])
				: task[1].equals("-") ? FractionMath.subtract(task[0], task[2])
				: task[1].equals("*") ? FractionMath.multiply(task[0], task[2])
				: FractionMath.divide(task[0], task[2]);
		Screens.click(activity, R.id.buttoncalc2);
		assertEquals(expected, Screens.status(activity));
	}

	@Test
	public void commonDenominatorRewritesBothFractions() {
		StartCalculator activity = open(R.id.low);
		Screens.typeBoth(activity, "1/4", "5/6");
		Screens.click(activity, R.id.buttoncalc);
		// The common denominator is 12, the least common multiple of 4 and 6, so 1/4 becomes 3/12
		// and 5/6 becomes 10/12, joined by " , ".
		assertEquals("3/12 , 10/12", Screens.status(activity));

		// Unlike the calculator, this screen rejects a decimal operand.
		Screens.setText(activity, R.id.num2, "0.5");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals(activity.getString(R.string.wert_fehler), Screens.dialogTitle());
	}

	@Test
	public void expressionScreenEvaluatesProductsBeforeSums() {
		StartCalculator activity = open(R.id.multfrac);
		// Products come first: 1/2 * -3 is -3/2, then + 4 gives 5/2, shown with a leading "=".
		Screens.type(activity, "1/2*-3+4");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("=5/2", Screens.status(activity));
		// bres clears editt so the next expression starts from nothing.
		Screens.click(activity, R.id.bres);
		assertEquals("", Screens.text(activity, R.id.editt));
		Screens.type(activity, "-1/2+1");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("=1/2", Screens.status(activity));
		// A sign on the denominator, as in 1/-2, is read the same as -1/2.
		Screens.setText(activity, R.id.editt, "1/-2+1");
		Screens.click(activity, R.id.buttoncalc);
		assertEquals("=1/2", Screens.status(activity));
		assertNull(Screens.dialogTitle());
	}
}
