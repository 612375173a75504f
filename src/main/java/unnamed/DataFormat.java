/*
 * Provides one shared instance per known data format code, each pairing the code with a label, and
 * maps numeric codes back to those instances through forCode.
 */
package unnamed;

import com.drew.lang.StringUtil;

public class DataFormat extends LabeledValue2
{
  public static final DataFormat byteFormat = new DataFormat(1, StringUtil.F((Object) ""));
  public static final DataFormat asciiFormat = new DataFormat(2, 
    Labels.lookup(""));

  public static final DataFormat shortFormat = new DataFormat(3, StringUtil.F((Object) ""));
  public static final DataFormat longFormat = new DataFormat(4, 
    Labels.lookup(""));

  public static final DataFormat rational = new DataFormat(5, StringUtil.F((Object) ""));
  public static final DataFormat undefinedFormat = new DataFormat(7, Labels.lookup(""));

  public static final DataFormat signedShort = new DataFormat(8, StringUtil.F((Object) ""));

  /**
   * Returns the shared constant for codes 1 to 5, 7 and 8; any other code, 6 included, gets a new
   * object on every call, so forCode(6) == forCode(6) is false.
   */
  public static DataFormat forCode(int code) {
    if (code == 1)
      return byteFormat;
    if (code == 2) return asciiFormat;
    if (code == 3) return shortFormat;
    if (code == 4) return longFormat;
    if (code == 5) return rational;
    if (code == 7) return undefinedFormat;
    if (code == 8) return signedShort;
    return new DataFormat(code, Labels.lookup(""));
  }

  private DataFormat(int code, String label)
  {
    super(code, label);
  }
}
