package unnamed;

/**
 * Common mathematical functions that are not available in the {@link Math}
 * class of the standard library.
 */
public final class MathFunctions {

  /**
   * Constructor kept private to avoid instantiation of class.
   */
  private MathFunctions() {
  }

  /**
   * An operation to compute the sum of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the sum.
   * @return the sum of every number of the given array of numbers, or 0 if the array is
   *         of length 0.
   */
  public static double sum(final double[] values) {
    double sum = 0.0;

    for (final double d : values) {
      sum += d;
    }
    return sum;
  }

  /**
   * An operation to compute the product of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the product.
   * @return the product of every number of the given array of numbers, or 0 if the array is
   *         <code>null</code> or of length 0.
   */
  public static double product(final double[] values) {
    double product = 0.0;

    if (values != null && values.length > 0) {
      product = 1;
      for (final double d : values) {
        product *= d;
      }
    }
    return product;
  }

  /**
   * An operation to compute the sum of the squares of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the sum of the squares.
   * @return the sum of the squares of the elements of the given array.
   */
  public static double sumOfSquares(final double[] values) {
    double sumOfSquares = 0.0;

    for (final double d : values) {
      sumOfSquares += d * d;
    }
    return sumOfSquares;
  }

  /**
   * An operation to compute the arithmetic mean of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the arithmetic mean.
   * @return the arithmetic mean of every number of the given array of numbers, or NaN if the
   *         array is of length 0.
   */
  public static double mean(final double[] values) {
    double mean = 0.0;
    double sum = 0.0;

    for (final double d : values) {
      sum += d;
    }
    mean = sum / values.length;

    return mean;
  }

  /**
   * An operation to compute the minimum of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the minimum.
   * @return the minimum of every number of the given array of numbers, or
   *         <code>Double.POSITIVE_INFINITY</code> if the array is of length 0.
   */
  public static double min(final double[] values) {
    double min = Double.POSITIVE_INFINITY;

    for (final double d : values) {
      min = Math.min(min, d);
    }
    return min;
  }

  /**
   * An operation to compute the maximum of the elements of a double array.
   *
   * @param values The array of numbers for which to compute the maximum.
   * @return the maximum of every number of the given array of numbers, or
   *         <code>Double.NEGATIVE_INFINITY</code> if the array is of length 0.
   */
  public static double max(final double[] values) {
    double max = Double.NEGATIVE_INFINITY;

    for (final double d : values) {
      max = Math.max(max, d);
    }
    return max;
  }

  /**
   * Truncates toward zero at the given number of decimal places.
   * <p>
   * Returns NaN for NaN or infinite values.
   * </p>
   *
   * @param value  the double value to round
   * @param scale  the scale to use (0 for whole numbers, or e.g. 2 for decimal
   *               places)
   * @return the rounded value
   */
  public static double roundHalfTowardZero(final double value, final int scale) {
    double re = value;

    if(Double.isNaN(value) || Double.isInfinite(value)) {
      re = Double.NaN;
    }
    else if(scale != 0) {
      final double rod = Math.pow(10.0, scale);
      re = Math.round(Math.abs(value) * rod - 0.5) * signum(value) / rod;
    }
    else {
      re = (long)value;
    }

    return re;
  }

  /**
   * Rounds half up at the given number of decimal places, as {@link Math#round(double)} does.
   * <p>
   * Returns NaN for NaN or infinite values.
   * </p>
   *
   * @param value  the double value to round
   * @param scale  the scale to use (0 for whole numbers, or e.g. 2 for decimal
   *               places)
   * @return the rounded value
   */
  public static double round(final double value, final int scale) {
    final double re;

    if(Double.isNaN(value) || Double.isInfinite(value)) {
      re = Double.NaN;
    }
    else if(scale != 0) {
      final double rod = Math.pow(10.0, scale);
      re = Math.round(value * rod) / rod;
    }
    else {
      re = Math.round(value);
    }

    return re;
  }

  /**
   * Rounds away from zero at the given number of decimal places.
   * <p>
   * Returns NaN for NaN or infinite values.
   * </p>
   *
   * @param value  the double value to round
   * @param scale  the scale to use (0 for whole numbers, or e.g. 2 for decimal
   *               places)
   * @return the rounded value
   */
  public static double roundAwayFromZero(final double value, final int scale) {
    final double re;

    if(Double.isNaN(value) || Double.isInfinite(value)) {
      re = Double.NaN;
    }
    else if(scale != 0) {
      final double rod = Math.pow(10.0, scale);
      final double a = Math.abs(value * rod);

      if(a == (long)a) {
        re = a * signum(value) / rod;
      }
      else {
        re = Math.round(a + 0.5) * signum(value) / rod;
      }
    }
    else {
      final double a = Math.abs(value);

      if(a == (long)a) {
        re = a * signum(value);
      }
      else {
        re = ((long)a + 1) * signum(value);
      }
    }

    return re;
  }

  /**
   * Returns the number supplied, floored to a multiple of the supplied
   * precision.
   * <p>
   * Returns NaN if value and precision have opposite signs, or if the
   * precision is zero but the supplied value is not.
   * </p>
   * <p>
   * Returns 0 if the supplied value is zero.
   * </p>
   *
   * @param value      the value to correct
   * @param precision  the multiple-to-use, as a double
   * @return the corrected floor, as a double
   */
  public static double floorToMultiple(final double value, final double precision) {
    final double re;

    if((value < 0 && precision > 0) || (value > 0 && precision < 0) ||
      (precision == 0 && value != 0)) {
      re = Double.NaN;
    }
    else if(value != 0 && precision != 0) {
      re = Math.floor(value / precision) * precision;
    }
    else {
      re = 0;
    }

    return re;
  }

  /**
   * Returns the number supplied, ceiled to a multiple of the supplied
   * precision.
   * <p>
   * Returns NaN if value and precision have opposite signs.
   * </p>
   * <p>
   * Returns 0 if the supplied value or the precision is zero.
   * </p>
   *
   * @param value      the value to correct
   * @param precision  the multiple-to-use, as a double
   * @return the corrected ceiling, as a double
   */
  public static double ceilToMultiple(final double value, final double precision) {
    final double re;

    if((value < 0 && precision > 0) || (value > 0 && precision < 0)) {
      re = Double.NaN;
    }
    else if(value != 0 && precision != 0) {
      re = Math.ceil(value / precision) * precision;
    }
    else {
      re = 0;
    }

    return re;
  }

  /**
   * Returns the signum function of double value x.
   *
   * @param x A numeric value
   * @return -1, 0 or 1 as a short.
   */
  public static short signum(final double x) {
    return (short)((x == 0) ? 0 : ((x < 0) ? -1 : 1));
  }

  /**
   * Returns the floor mod function of double values x and y.
   * <p>
   * Result is NaN if y is zero.
   * </p>
   * <p>
   * The sign of the result is equal to the sign of y. This is different from
   * % behaviour, where the sign of the result is equal to the sign of x.
   * </p>
   *
   * @param x The dividend, as a double.
   * @param y The divisor, as a double.
   * @return the floor mod result, as a double.
   */
  public static double floorMod(final double x, final double y) {
    double re = 0;

    if(y == 0) {
      re = Double.NaN;
    }
    else if(signum(x) == signum(y)) {
      re = x % y;
    }
    else {
      re = (x % y + y) % y;
    }

    return re;
  }

  /**
   * Returns n choose k; that is, the number of possible k distinct combinations
   * of n items.
   * <p>
   * It is computed as the product of the numbers from max(k, n-k)+1 to n,
   * divided by the factorial of min(k, n-k).
   * </p>
   * <p>
   * Returns NaN if n or k were negative, or if n were less than k.
   * </p>
   *
   * @param n  number of items
   * @param k  number of items at a time
   * @return a double
   */
  public static double binomial(final int n, final int k) {
    double re = 1;

    if(n < 0 || k < 0 || n < k) {
      re = Double.NaN;
    }
    else {
      final int minOfK = Math.min(n - k, k);
      final int maxOfK = Math.max(n - k, k);

      for(int i = maxOfK; i < n; ++i) {
        re *= i + 1;
      }

      final double f = factorial(minOfK);

      re /= f;
    }

    return re;
  }

  /**
   * Returns the factorial of the int supplied.
   * <p>
   * Returns POSITIVE_INFINITY for values above 170 and NaN for negative values.
   * </p>
   *
   * @param x  number of items
   * @return a double
   */
  public static double factorial(final int x) {
    double re = 1;

    if(x >= 0) {
      if(x <= 170) {
        for(int i = 1; i <= x; ++i) {
          re *= i;
        }
      }
      else {
        re = Double.POSITIVE_INFINITY;
      }
    }
    else {
      re = Double.NaN;
    }

    return re;
  }

  /**
   * Returns the hyperbolic sine of a double.
   *
   * @param x  the number of hyperbolic radians
   * @return the number of native units
   */
  public static double sinh(final double x) {
    final double sinh;

    sinh = (Math.pow(Math.E, x) - Math.pow(Math.E, -x)) / 2.0;

    return sinh;
  }

  /**
   * Returns the hyperbolic cosine of a double.
   *
   * @param x  the number of hyperbolic radians
   * @return the number of native units
   */
  public static double cosh(final double x) {
    final double cosh;

    cosh = (Math.pow(Math.E, x) + Math.pow(Math.E, -x)) / 2.0;

    return cosh;
  }

  /**
   * Returns the hyperbolic tangent of a double.
   *
   * @param x  the number of hyperbolic radians
   * @return the number of native units
   */
  public static double tanh(final double x) {
    final double tanh;

    tanh = (Math.pow(Math.E, x) - Math.pow(Math.E, -x)) / (Math.pow(Math.E, x) + Math.pow(Math.E, -x));

    return tanh;
  }

  /**
   * Returns the inverse hyperbolic sine of a double.
   *
   * @param x  the number of native units
   * @return the number of hyperbolic radians
   */
  public static double asinh(final double x) {
    return Math.log(Math.sqrt(x * x + 1.0) + x);
  }

  /**
   * Returns the inverse hyperbolic cosine of a double.
   *
   * @param x  the number of native units
   * @return the number of hyperbolic radians
   */
  public static double acosh(final double x) {
    return Math.log(Math.sqrt(Math.pow(x, 2.0) - 1.0) + x);
  }

  /**
   * Returns the inverse hyperbolic tangent of a double.
   *
   * @param x  the number of native units
   * @return the number of hyperbolic radians
   */
  public static double atanh(final double x) {
    return (Math.log((1 + x) / (1 - x)) / 2);
  }

  /**
   * Returns e raised to the power of a double.
   *
   * @param x  the exponent
   * @return e to the power x
   */
  public static double transform(final double x) {
    return Math.exp(x);
  }

  /** e raised to the power x. */
  public static double exp(final double x) {
    return Math.exp(x);
  }

  /** The square root of x. */
  public static double sqrt(final double x) {
    return Math.sqrt(x);
  }

  /** The smaller of the two. */
  public static double min(final double a, final double b) {
    return Math.min(a, b);
  }
}
