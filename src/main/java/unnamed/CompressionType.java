/*
 * Represents compression codes as labelled values, with shared constants for codes 0 to 2.
 */
package unnamed;

public class CompressionType
  extends LabeledValue2
{
  public static final CompressionType NONE = new CompressionType(0, 
    CompressionNames.decode(""));
  public static final CompressionType LZW = new CompressionType(1, 
    LabelStrings.decode(""));
  
  public static final CompressionType DEFLATE = new CompressionType(2, 
    CompressionNames.decode(""));
  
  public static CompressionType fromCode(int code)
  {
    if (code == 0) {
      return NONE;
    }
    if (code == 1) {
      return LZW;
    }
    if (code == 2) {
      return DEFLATE;
    }
    // Any other code gets a new instance on each call, so only codes 0, 1 and 2 compare equal by
    // identity.
    return new CompressionType(code, LabelStrings.decode(""));
  }
  
  private CompressionType(int code, String name)
  {
    super(code, name);
  }
}
