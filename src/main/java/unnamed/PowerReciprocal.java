/*
 * Lazily caches, for powers 0 to 349, two fixed-precision forms of BASE raised to that power: an
 * 80-bit reciprocal with a binary exponent, and a copy capped at 68 bits with its scale.
 */
package unnamed;

import java.math.BigInteger;

public final class PowerReciprocal {
	private static final BigInteger BASE;
	private static final PowerReciprocal[] CACHE;
	public final BigInteger reduced;
	public final int scale;
	public final BigInteger inverse;
	public final int exponent;

	private PowerReciprocal(int power) {
		BigInteger value = BASE.pow(power);
		int bits = value.bitLength();
		int shift = 80 + bits;
		BigInteger numerator = BigInteger.ONE.shiftLeft(shift);
		BigInteger quotient = numerator.divide(value);
		int quotientBits = quotient.bitLength();
		int excess = quotientBits - 80;
		// inverse·2^exponent approximates 1/(value·2^power): the quotient is cut to exactly 80
		// bits and exponent folds in the dropped bits and the power.
		this.inverse = quotient.shiftRight(excess);
		int remainingBits = bits - excess;
		this.exponent = -(remainingBits + power + 80);
		// A 100-bit value gives reduction 32: reduced keeps the top 68 bits and scale is power +
		// 32.
		int reduction = 64 + value.bitLength() - 132;
		if (reduction > 0) {
			this.reduced = value.shiftRight(reduction);
			this.scale = power + reduction;
		} else {
			this.reduced = value;
			this.scale = power;
		}

	}

	public static PowerReciprocal get(int power) {
		// A power outside 0..349 throws ArrayIndexOutOfBoundsException.
		PowerReciprocal cached = CACHE[power];
		if (cached == null) {
			cached = new PowerReciprocal(power);
			CACHE[power] = cached;
		}

		return cached;
	}

	static {
		BASE = new BigInteger(BindingException.decode(""));
		CACHE = new PowerReciprocal[350];
	}
}
