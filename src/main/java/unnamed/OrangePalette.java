/*
 * Registry entry whose getters return fixed constants: code 52, a three-component value array and
 * a name.
 */
package unnamed;

public final class OrangePalette extends ConstantRegistry
{
  public static final short INDEX = 52;

  public static final short[] RGB = new short[] { 0xff, 0x99, 0x00 };

  public static final String NAME = "";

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
