/*
 * Fixed format descriptor that reports code 9, an empty name, and three maximum values of 255.
 */
package unnamed;

public final class Default8BitFormat
  extends ConstantRegistry
{
  @Override
  public String getName4()
  {
    return "";
  }
  
  @Override
  public short getCode()
  {
    return 9;
  }
  
  public static final short BIT_DEPTH = 9;
  public static final String NAME = "";
  public static final short[] MAX_VALUES = { 255, 255, 255 };
  
  @Override
  public short[] getValues()
  {
    return MAX_VALUES;
  }
}
