/*
 * Registry entry whose getters return fixed constants: code 0x36 (54), a three-component value
 * array and a name.
 */
package unnamed;

public final class IndigoPalette extends ConstantRegistry
{
  public static final short INDEX = 0x36;
  /**
   * getValues hands out this same array, so a caller writing into it changes the values seen by
   * every user.
   */
  public static final short[] RGB = new short[] { 0x66, 0x66, 0x99 };
  public static final String NAME = (String) "";

  @Override
  public String getName4()
  {
    return NAME;
  }


  @Override
  public short getCode()
  {
    return INDEX;
  }


  @Override
  public short[] getValues()
  {
    return RGB;
  }
}
