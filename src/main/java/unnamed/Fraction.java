/*
 * Number subclass that stores an int numerator and denominator. The factory of() builds a reduced
 * fraction from longs. The numeric conversions use plain division, so a zero denominator throws
 * ArithmeticException from intValue and longValue, and gives Infinity or NaN from floatValue and
 * doubleValue.
 */
package unnamed;

import com.drew.lang.NullOutputStream;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Fraction
  extends Number
{
  public final int numerator;
  public final int denominator;
  private static final long UNSET = -1L;
  
  public int intValue()
  {
    // Integer division truncates toward zero, so 7/2 gives 3 and -7/2 gives -3.
    return this.numerator / this.denominator;
  }

  public long longValue()
  {
    return (long)this.numerator / this.denominator;
  }
  
  public float floatValue() {
    return (float)this.numerator / this.denominator;
  }
  
  public double doubleValue() {
    return (double)this.numerator / this.denominator;
  }
  
  public Fraction(int numerator, int denominator) {
    this.numerator = numerator;
    this.denominator = denominator;
  }

  public static final Fraction of(long numeratorValue, long denominatorValue)
  {
    long num = numeratorValue;
    long den = denominatorValue;
    if ((num > 2147483647L) || (num < -2147483648L) || (den > 2147483647L) || (den < -2147483648L))
    {
      // halve both parts until they fit into an int
      while (((num > 2147483647L) || (num < -2147483648L) || (den > 2147483647L) || (den < -2147483648L)) && 
        (Math.abs(num) > 1L) && 
        (Math.abs(den) > 1L))
      {
        num >>= 1L;
        den >>= 1L; }
      // This check runs only after halving out-of-range inputs.
      if (den == 0L) {
        throw new NumberFormatException(EncodedMessages.decode("") + num + NullOutputStream.F("") + den);
      }
    }
    

    // The Euclidean gcd takes the sign of its operands, so 4/-6 gives gcd -2 and becomes -2/3.
    // Zero for both parts gives a gcd of 0, and the division then throws ArithmeticException.
    long divisor = gcd(num, den);
    den /= divisor;
    num /= divisor;
    

    return new Fraction((int)num, (int)den);
  }
  
  private static long gcd(long a, long b)
  {
    if (b == 0L) {
      return a;
    }
    return gcd(b, a % b);
  }
  
  public boolean isNonZero() {
    // Tests the denominator, not the numerator, so 0/5 returns true.
    return this.denominator != 0;
  }
  
  public Fraction negate() {
    return new Fraction(-this.numerator, this.denominator);
  }
  
  public String toDisplayString() {
    // Whole values print as integers. Other values print with at most three fraction digits in the
    // default locale, so 1/3 prints as 0.333.
    if (this.numerator % this.denominator == 0) {
      return "" + this.numerator / this.denominator;
    }
    NumberFormat format = DecimalFormat.getInstance();
    format.setMaximumFractionDigits(3);
    return format.format((double)this.numerator / this.denominator);
  }
  
  public String toString() {
    // Handles a zero denominator before the % below, which would throw ArithmeticException.
    if (this.denominator == 0) {
      return EncodedMessages.decode("") + this.numerator + NullOutputStream.F("") + this.denominator + EncodedMessages.decode("");
    }
    if (this.numerator % this.denominator == 0) {
      return FORMAT.format(this.numerator / this.denominator);
    }
    return this.numerator + NullOutputStream.F("") + this.denominator + EncodedMessages.decode("") + FORMAT.format((double)this.numerator / this.denominator) + NullOutputStream.F("");
  }
  
  private static final NumberFormat FORMAT = DecimalFormat.getInstance();
}
