/*
 * Defines nine shared type instances, codes 0 through 8, each pairing a number with a label, and
 * maps an integer code back to one of them. Some constants are built in their declarations and the
 * rest in the static block. Class initialization finishes before fromCode can run, so all nine are
 * set by the time it reads them.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

public class ExifTagType extends LabeledValue2 {
  public final static ExifTagType BYTE = new ExifTagType(0, Rational.F(""));
  public final static ExifTagType SRATIONAL;
  public final static ExifTagType SBYTE;
  public final static ExifTagType SLONG;
  public final static ExifTagType RATIONAL;
  public final static ExifTagType ASCII = new ExifTagType(1, FlagException.unscramble(""));
  public final static ExifTagType SSHORT;
  public final static ExifTagType SHORT = new ExifTagType(2, Rational.F(""));
  public final static ExifTagType LONG = new ExifTagType(3, FlagException.unscramble(""));

  static {
    RATIONAL = new ExifTagType(4, Rational.F(""));
    SBYTE = new ExifTagType(5, FlagException.unscramble(""));
    SSHORT = new ExifTagType(6, Rational.F(""));
    SLONG = new ExifTagType(7, FlagException.unscramble(""));
    SRATIONAL = new ExifTagType(8, Rational.F(""));
  }

  /**
   * Codes 0 to 8 return the shared instance, so callers may compare these with ==. Any other code
   * builds a new instance on every call, so two lookups of code 9 are not the same object.
   */
  public static ExifTagType fromCode(final int code) {
    if (code == 0) {
      return BYTE;
    }
    else if (code == 1) {
      return ASCII;
    }
    else if (code == 2) {
      return SHORT;
    }
    else if (code == 3) {
      return LONG;
    }
    else if (code == 4) {
      return RATIONAL;
    }
    else if (code == 5) {
      return SBYTE;
    }
    else if (code == 6) {
      return SSHORT;
    }
    else if (code == 7) {
      return SLONG;
    }
    else if (code == 8) {
      return SRATIONAL;
    }
    else {
      return new ExifTagType(code, FlagException.unscramble(""));
    }
  }

  /**
   * Private, so instances come only from the constants and from fromCode.
   */
  private ExifTagType(final int num,
                       final String value) {
    super(num, value);
  }

}
