/*
 * Immutable polynomial whose coefficient at index i multiplies x^i. The constructor copies its
 * input and drops trailing zeros, keeping at least one entry, so degree is the array length minus
 * one. Every arithmetic method returns a new instance built through that constructor, so results
 * are trimmed too, and equals and hashCode compare trimmed arrays. getCoefficients returns a
 * clone, so callers cannot change the stored array through it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class Polynomial implements ValueProvider, Serializable {

	public double[] getCoefficients() {
		return (double[]) this.coefficients.clone();
	}

	public Polynomial negate() {
		double[] negated = new double[this.coefficients.length];
		for(int i = 0; i < this.coefficients.length; ++i) {
			negated[i] = -this.coefficients[i];
		}
		return new Polynomial(negated);
	}

	/**
	 * The common part is subtracted term by term, and the tail comes from the longer operand,
	 * negated if it belongs to the argument. For example (1, 2) minus (3, 0, 4) gives (-2, 2, -4).
	 */
	public Polynomial subtract(Polynomial polynomial) {
		int lowLength = MathUtil.min(this.coefficients.length, polynomial.coefficients.length);
		int highLength = MathUtil.max(this.coefficients.length, polynomial.coefficients.length);
		double[] result = new double[highLength];
		for(int i = 0; i < lowLength; ++i) {
			result[i] = this.coefficients[i] - polynomial.coefficients[i];
		}
		if(this.coefficients.length < polynomial.coefficients.length) {
			for(int i = lowLength; i < highLength; ++i) {
				result[i] = -polynomial.coefficients[i];
			}
		} else {
			System.arraycopy(this.coefficients, lowLength, result, lowLength, highLength - lowLength);
		}
		return new Polynomial(result);
	}

	public double evaluate(double x) {
		return Polynomial.evaluate(this.coefficients, x);
	}

	/**
	 * The tail is copied from the longer array. Cancelling leading terms are trimmed by the
	 * constructor, so (1, 2) plus (1, -2) gives the constant 2.
	 */
	public Polynomial add(Polynomial polynomial) {
		int lowLength = MathUtil.min(this.coefficients.length, polynomial.coefficients.length);
		int highLength = MathUtil.max(this.coefficients.length, polynomial.coefficients.length);
		double[] result = new double[highLength];
		for(int i = 0; i < lowLength; ++i) {
			result[i] = this.coefficients[i] + polynomial.coefficients[i];
		}
		double[] longer = this.coefficients.length < polynomial.coefficients.length ? polynomial.coefficients : this.coefficients;
		System.arraycopy(longer, lowLength, result, lowLength, highLength - lowLength);
		return new Polynomial(result);
	}

	// Horner's scheme.
	public static double evaluate(double[] coefficients, double x) {
		// An empty array throws NoDataException.
		int length = coefficients.length;
		if(length == 0) {
			throw new NoDataException(Messages4.EMPTY_COEFFICIENTS);
		}
		double result = coefficients[length - 1];
		for(int i = length - 2; i >= 0; --i) {
			// For (1, 2, 3) at x = 2 this runs 3, then 3 * 2 + 2 = 8, then 8 * 2 + 1 = 17,
			// matching 1 + 4 + 12.
			result = x * result + coefficients[i];
		}
		return result;
	}

	public int degree() {
		// A constant, including zero, has degree 0.
		return this.coefficients.length - 1;
	}

	public Polynomial derivative() {
		return new Polynomial(Polynomial.derivativeOf(this.coefficients));
	}

	public static double[] derivativeOf(double[] coefficients) {
		double[] result;
		int length = coefficients.length;
		if(length == 0) {
			throw new NoDataException(Messages4.EMPTY_COEFFICIENTS);
		}
		// A constant differentiates to the single coefficient 0, not an empty array.
		if(length == 1) {
			return new double[] { 0.0};
		}
		result = new double[length - 1];
		for(int i = length - 1; i > 0; --i) {
			// Each coefficient moves down one power and is multiplied by its old power; (1, 2, 3)
			// gives (2, 6).
			result[i - 1] = (double)i * coefficients[i];
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof Polynomial)) {
			return false;
		}
		Polynomial polynomial = (Polynomial)other;
		// Arrays.equals compares doubles by their bit patterns, so 0.0 and -0.0 differ and NaN
		// equals NaN.
		if(!Arrays.equals(this.coefficients, polynomial.coefficients)) {
			return false;
		}
		return true;
	}

	public Polynomial multiply(Polynomial polynomial) {
		// Product length is m + n - 1. For each output power i, j only ranges over indices valid
		// in both arrays; (1, 1) times (1, 1) gives (1, 2, 1).
		double[] result = new double[this.coefficients.length + polynomial.coefficients.length - 1];
		for(int i = 0; i < result.length; ++i) {
			result[i] = 0.0;
			int start = MathUtil.max(0, i + 1 - polynomial.coefficients.length);
			int end = MathUtil.min(this.coefficients.length, i + 1);
			for(int j = start; j < end; ++j) {
				result[i] = result[i] + this.coefficients[j] * polynomial.coefficients[i - j];
			}
		}
		return new Polynomial(result);
	}

	/**
	 * Returns the derivative as the source.
	 */
	public Signal getSource() {
		return this.derivative();
	}

	public Polynomial(double[] coefficients) {
		int length = coefficients.length;
		if(length == 0) {
			throw new NoDataException(Messages4.EMPTY_COEFFICIENTS);
		}
		// Trailing zero coefficients are dropped, but at least one is kept.
		for(;length > 1 && coefficients[length - 1] == 0.0; --length) {
		}
		this.coefficients = new double[length];
		System.arraycopy(coefficients, 0, this.coefficients, 0, length);
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + Arrays.hashCode(this.coefficients);
		return result;
	}

	@Override
	public String toString() {
		double magnitude;
		StringBuilder stringBuilder = new StringBuilder();
		// A zero constant term is omitted unless it is the only coefficient, in which case the
		// result is 0.
		if(this.coefficients[0] == 0.0) {
			if(this.coefficients.length == 1) {
				return "0";
			}
		} else {
			stringBuilder.append(Double.toString(this.coefficients[0]));
		}
		for(int i = 1; i < this.coefficients.length; ++i) {
			if(this.coefficients[i] == 0.0) continue;
			// The first printed term gets only a minus sign when negative, and later terms get a
			// decoded separator chosen by sign.
			if(stringBuilder.length() > 0) {
				if(this.coefficients[i] < 0.0) {
					stringBuilder.append(Blend.decode((Object)""));
				} else {
					stringBuilder.append(Greeter.decodeText(""));
				}
			} else if(this.coefficients[i] < 0.0) {
				stringBuilder.append("-");
			}
			// A magnitude of exactly 1 is left out. The power is printed only from x^2 upward, so
			// the term for i = 1 has no exponent.
			if((magnitude = MathUtil.abs(this.coefficients[i])) - 1.0 != 0.0) {
				stringBuilder.append(Double.toString(magnitude));
				stringBuilder.append(' ');
			}
			stringBuilder.append(Blend.decode((Object)""));
			if(i <= 1) continue;
			stringBuilder.append('^');
			stringBuilder.append(Integer.toString(i));
		}
		return stringBuilder.toString();
	}

	private final double[] coefficients;
	private static final long serialVersionUID = -7726511984200295583L;

}
