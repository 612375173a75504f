/*
 * Compares two doubles by their raw bit patterns instead of numerically. Operands whose exponent
 * field is 2047 are rejected. The sign is checked first, then how far apart the exponents are.
 * Only operands with the same exponent or adjacent exponents reach the subnormal, mantissa or
 * exact comparison helpers.
 */
package unnamed;

import com.drew.lang.GeoLocation;

public final class DoubleComparator
{
	public static int compareDoubles(final double x, final double y)
	{
		long xx = Double.doubleToLongBits(x);
		long yy = Double.doubleToLongBits(y);

		final int ex = DoubleBits.exponent(xx);
		final int ey = DoubleBits.exponent(yy);
		// Both operands are checked before any comparison, so an exponent of 2047 in either one
		// throws even if the signs alone would settle the order.
		if (ex == 2047) {
			throw new IllegalArgumentException(de.schlichtherle.xml.prn.F("") + 
											   doubleToHexString(x));
		}
		if (ey == 2047)
			throw new IllegalArgumentException(GeoLocation.F("") + 
											   doubleToHexString(y));

		final boolean sx = xx < 0;
		final boolean sy = yy < 0;
		// When only one sign bit is set, the negative operand is smaller and the magnitudes are
		// not examined.
		if (sx != sy) return sx ? -1 : 1;

		final int de = ex - ey;
		final int ade = Math.abs(de);
		// When the exponents differ by more than one, the result is the signed difference rather
		// than -1 or 1. For example, ex=1026 and ey=1024 return 2 for positive operands and -2 for
		// negative ones, so callers should test only the sign of the result.
		if (ade > 1)
			return sx ? -de : de;

		// Identical bit patterns give 0. Otherwise, two zero exponents compare their mantissas. A
		// single zero exponent passes the nonzero-exponent operand first, and the result is
		// negated when x is that operand. Two nonzero exponents are unbiased by 1023 and compared
		// exactly.
		return (ade == 1 || xx != yy)
			?
			(ex == 0 ? (
				ey == 0 ? compareMantissas(xx & MANTISSA_MASK, yy & MANTISSA_MASK, sx)		
				: -compareSubnormal(yy, xx, sx))
			: (ey == 0 ? compareSubnormal(xx, yy, sx)
			   :
			   // sX.mmmm * 2^(eX-1023) <=> sY.mmmm * 2^(eY-1023)
			   compareNormalized(xx, ex - 1023,
								 yy, ey - 1023,
								 sx))
			)
			: 0;
	}

	/**
	 * Builds exact values from the bits and unbiased exponents, then flips the result for negative
	 * operands, since a larger magnitude means a smaller value.
	 */
	private static int compareNormalized(long xx, int ex, long yy, int ey, boolean sx)
	{
		DoubleParts XX = DoubleParts.create(xx, ex);
		DoubleParts YY = DoubleParts.create(yy, ey);
		ExactValue XXX = XX.toNumber().normalize();
		ExactValue YYY = YY.toNumber().normalize();
		int tmp = XXX.compareTo(YYY);
		return sx ? -tmp : tmp;
	}
		
	private static String doubleToHexString(double d)
	{
		return GeoLocation.F("") + Long.toHexString(Double.doubleToLongBits(d)).toUpperCase();
	}

	private static int compareSubnormal(long xx, long yy, boolean sx)
	{
		yy &= MANTISSA_MASK;
		//fast test for zero
		if (yy == 0) return sx ? -1 : 1;

		//x is normal, so it must be greater
		return sx ? -1 : 1;
	}

	/**
	 * Compares the raw mantissa bits of two zero-exponent operands and reverses the order when
	 * both are negative.
	 */
	private static int compareMantissas(long ix, long iy, boolean sx)
	{
		int init = ix > iy ? 1 : ix < iy ? -1 : 0;
		return sx ? -init : init;
	}
	
	
	private static final long MANTISSA_MASK = 0xFFFFFFFFFFFFFL;
}
