package an.FractionsAll;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Exact fraction arithmetic on typed text. An operand is "a/b", a whole number or a decimal,
 * each with an optional "-"; an empty operand counts as 0. Results are in lowest terms with the
 * sign on the numerator, "n/d" or just "n" when whole, so they parse again as operands. A zero
 * denominator, a division by zero or text that does not parse throws.
 */
public class FractionMath {
	
	public static String add(String fraction1, String fraction2) {
		BigInteger[] a = parse(fraction1);
		BigInteger[] b = parse(fraction2);
		return format(a[0].multiply(b[1]).add(b[0].multiply(a[1])), a[1].multiply(b[1]));
	}
	
	public static String subtract(String fraction1, String fraction2) {
		BigInteger[] a = parse(fraction1);
		BigInteger[] b = parse(fraction2);
		return format(a[0].multiply(b[1]).subtract(b[0].multiply(a[1])), a[1].multiply(b[1]));
	}
	
	public static String multiply(String fraction1, String fraction2) {
		BigInteger[] a = parse(fraction1);
		BigInteger[] b = parse(fraction2);
		return format(a[0].multiply(b[0]), a[1].multiply(b[1]));
	}
	
	public static String divide(String fraction1, String fraction2) {
		BigInteger[] a = parse(fraction1);
		BigInteger[] b = parse(fraction2);
		return format(a[0].multiply(b[1]), a[1].multiply(b[0]));
	}
	
	/**
	 * Both operands as given, with "<", "=" or ">" between them.
	 */
	public static String compare(String fraction1, String fraction2) {
		BigInteger[] a = parse(fraction1);
		BigInteger[] b = parse(fraction2);
		int sign = a[0].multiply(b[1]).compareTo(b[0].multiply(a[1]));
		return fraction1 + (sign < 0 ? " < " : sign > 0 ? " > " : " = ") + fraction2;
	}
	
	public static String simplify(String fraction) {
		BigInteger[] a = parse(fraction);
		return format(a[0], a[1]);
	}
	
	public static String reduce(String fraction) {
		return simplify(fraction);
	}
	
	/**
	 * The value as a plain decimal number; a value with no end, such as 1/3, is cut at 16
	 * significant digits.
	 */
	public static String toDecimal(String fraction) {
		BigInteger[] a = parse(fraction);
		return new BigDecimal(a[0]).divide(new BigDecimal(a[1]), MathContext.DECIMAL64)
				.stripTrailingZeros().toPlainString();
	}
	
	/**
	 * Returns numerator and denominator, the denominator positive; "a/b" may have a decimal or a
	 * "-" on either side.
	 */
	private static BigInteger[] parse(String fraction) {
		String[] parts = fraction.trim().split("/", -1);
		if(parts.length == 1 && parts[0].equals("")) {
			return new BigInteger[] {BigInteger.ZERO, BigInteger.ONE};
		}
		if(parts.length > 2) {
			throw new NumberFormatException("Not a fraction: " + fraction);
		}
		BigInteger[] numerator = parseDecimal(parts[0]);
		BigInteger[] denominator = parts.length == 2 ? parseDecimal(parts[1]) : new BigInteger[] {BigInteger.ONE, BigInteger.ONE};
		if(denominator[0].signum() == 0) {
			throw new ArithmeticException("Zero denominator: " + fraction);
		}
		BigInteger sign = BigInteger.valueOf(denominator[0].signum());
		return new BigInteger[] {numerator[0].multiply(denominator[1]).multiply(sign), numerator[1].multiply(denominator[0].abs())};
	}
	
	/**
	 * "0.75" is 75/100, exactly.
	 */
	private static BigInteger[] parseDecimal(String text) {
		BigDecimal value = new BigDecimal(text.trim());
		return new BigInteger[] {value.unscaledValue(), BigInteger.TEN.pow(value.scale())};
	}
	
	private static String format(BigInteger numerator, BigInteger denominator) {
		if(denominator.signum() == 0) {
			throw new ArithmeticException("Division by zero");
		}
		if(denominator.signum() < 0) {
			numerator = numerator.negate();
			denominator = denominator.negate();
		}
		BigInteger gcd = numerator.gcd(denominator);
		numerator = numerator.divide(gcd);
		denominator = denominator.divide(gcd);
		return denominator.equals(BigInteger.ONE) ? numerator.toString() : numerator + "/" + denominator;
	}
}
