package an.FractionsAll;

import java.util.Random;

/**
 * Tasks for the trainer: two random fractions joined by + - * or :, with FractionMath's answer.
 */
public class FractionGenerator {
	private static final Random random = new Random();
	private static final String[] operators = {"+", "-", "*", ":"};
	
	/**
	 * Numerators and denominators are drawn from 1 to 5 x level, so a level below 1 throws.
	 * Index 0 holds the task, index 1 its answer.
	 */
	public static String[] generate(int level) {
		String fraction1 = (random.nextInt(5 * level) + 1) + "/" + (random.nextInt(5 * level) + 1);
		String fraction2 = (random.nextInt(5 * level) + 1) + "/" + (random.nextInt(5 * level) + 1);
		String operator = operators[random.nextInt(operators.length)];
		String answer;
		if(operator.equals("+")) {
			answer = FractionMath.add(fraction1, fraction2);
		}
		else if(operator.equals("-")) {
			answer = FractionMath.subtract(fraction1, fraction2);
		}
		else if(operator.equals("*")) {
			answer = FractionMath.multiply(fraction1, fraction2);
		}
		else {
			answer = FractionMath.divide(fraction1, fraction2);
		}
		return new String[] {fraction1 + " " + operator + " " + fraction2, answer};
	}
}
