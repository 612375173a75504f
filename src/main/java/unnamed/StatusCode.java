package unnamed;

import com.drew.tools.ProcessUrlUtility;

public class StatusCode extends LabeledValue2 {

  public static final StatusCode ZERO = new StatusCode(0, "");

  public static final StatusCode ONE = new StatusCode(1, TypeNameStrings.decode(""));

  public static final StatusCode TWO = new StatusCode(2, "");

  public static final StatusCode THREE = new StatusCode(3, ProcessUrlUtility.F(""));

  public static final StatusCode FOUR = new StatusCode(4, TypeNameStrings.decode(""));

  private StatusCode(int code, String name) {
    super(code, name);
  }

  /**
   * Get the status code for the given code ID; codes 0 to 4 return the shared
   * instances, any other code a new instance.
   *
   * @param c Code ID for the code.
   * @return StatusCode instance.
   */
  public static StatusCode forCode(int c) {
    if (c == 0) {
      return ZERO;
    } else if (c == 1) {
      return ONE;
    } else if (c == 2) {
      return TWO;
    } else if (c == 3) {
      return THREE;
    } else if (c == 4) {
      return FOUR;
    } else {
      return new StatusCode(c, ProcessUrlUtility.F(""));
    }
  }
}
