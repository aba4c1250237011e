package an.FractionsAll;

/**
 * A fraction kept with the numerator and denominator it was given; it is not reduced.
 */
public class Fraction {
	private final long numerator;
	private final long denominator;
	
	public Fraction(long numerator, long denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}
	
	public long getNumerator() {
		return numerator;
	}
	
	public long getDenominator() {
		return denominator;
	}
}
