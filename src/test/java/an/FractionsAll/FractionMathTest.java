/*
 * Plain JUnit checks of FractionMath and one of FractionGenerator, needing no Android runtime.
 * Each case pins the exact text: lowest terms, the sign on the numerator, whole results without a
 * denominator, and compare echoing its operands as typed.
 */
package an.FractionsAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FractionMathTest {

	@Test
	public void readsFractionsWholeNumbersAndExactDecimals() {
		assertEquals("5/6", FractionMath.add("1/2", "1/3"));
		assertEquals("3/4", FractionMath.add("0.5", "1/4"));
		assertEquals("15/2", FractionMath.add(" 7 ", " 1/2 "));
		// parse multiplies the numerator by the denominator's sign and keeps the denominator's
		// absolute value, so 1/-2 becomes -1/2 and -1/-2 becomes 1/2.
		assertEquals("-1/2", FractionMath.simplify("1/-2"));
		assertEquals("1/2", FractionMath.simplify("-1/-2"));
		// -0.125 parses as -125/1000, and format divides both by their gcd 125 to give -1/8.
		assertEquals("-1/8", FractionMath.simplify("-0.125"));
	}

	@Test
	public void givesLowestTermsWithTheSignOnTheNumerator() {
		assertEquals("-1/4", FractionMath.subtract("1/2", "3/4"));
		assertEquals("1/2", FractionMath.multiply("2/3", "3/4"));
		assertEquals("3/4", FractionMath.simplify("7500/10000"));
		assertEquals("3/4", FractionMath.reduce("6/8"));
		assertEquals("-2/3", FractionMath.reduce("-4/6"));
		// 3/4 divided by -1/2 is 6/-4; format negates both to -6/4, then the gcd 2 gives -3/2.
		assertEquals("-3/2", FractionMath.divide("3/4", "-1/2"));
	}

	@Test
	public void givesWholeResultsAsWholeNumbers() {
		assertEquals("1", FractionMath.add("1/2", "1/2"));
		assertEquals("2", FractionMath.divide("1/2", "1/4"));
		assertEquals("2", FractionMath.simplify("20/10"));
		assertEquals("0", FractionMath.simplify("0"));
		assertEquals("0", FractionMath.subtract("1/3", "2/6"));
	}

	@Test
	public void countsAnEmptyOperandAsZero() {
		assertEquals("-1/2", FractionMath.add("", "-1/2"));
		assertEquals("0", FractionMath.multiply("", "3/4"));
	}

	@Test
	public void convertsToDecimal() {
		assertEquals("0.75", FractionMath.toDecimal("3/4"));
		assertEquals("-0.125", FractionMath.toDecimal("-1/8"));
		assertEquals("2", FractionMath.toDecimal("4/2"));
		// DECIMAL64 keeps 16 significant digits, so 1/3 stops after sixteen 3s.
		assertEquals("0.3333333333333333", FractionMath.toDecimal("1/3"));
	}

	@Test
	public void comparesByValueAndKeepsTheOperandsAsGiven() {
		assertEquals("1/2 < 3/4", FractionMath.compare("1/2", "3/4"));
		assertEquals("2/4 = 1/2", FractionMath.compare("2/4", "1/2"));
		assertEquals("3/4 > 0.5", FractionMath.compare("3/4", "0.5"));
		// Cross-multiplying -1/2 with the parsed -1/3 compares -3 against -2, giving "<", while
		// "1/-3" is echoed exactly as typed.
		assertEquals("-1/2 < 1/-3", FractionMath.compare("-1/2", "1/-3"));
	}

	@Test
	public void throwsOnZeroDenominatorDivisionByZeroAndUnparsableText() {
		// 1/0 fails in parse, 1 : 0 in format, abc, /2, 1/ and 1.2.3 in BigDecimal, and 1/2/3 on
		// its three parts; only RuntimeException is asserted.
		String[][] cases = {{"1/0", "1"}, {"1", "0"}, {"abc", "1"}, {"1/2/3", "1"}, {"/2", "1"}, {"1/", "1"}, {"1.2.3", "1"}};
		for(String[] operands : cases) {
			assertThrows(operands[0] + " : " + operands[1], RuntimeException.class,
					() -> FractionMath.divide(operands[0], operands[1]));
		}
		assertThrows(ArithmeticException.class, () -> FractionMath.compare("1/0", "1"));
	}

	@Test
	public void generatorRejectsLevelsBelowOne() {
		// Level 0 makes nextInt(0), which Random rejects with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> FractionGenerator.generate(0));
	}
}
