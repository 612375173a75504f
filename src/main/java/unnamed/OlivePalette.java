/*
 * Registry entry whose getters return fixed constants: code 59, a three-component value array and
 * a name.
 */
package unnamed;

public class OlivePalette extends ConstantRegistry
{
  public static final short INDEX = 59;
  public static final short[] RGB = new short[] { 0x33, 0x33, 0x00 };
  public static final String NAME = "";

  @Override
  public short getCode()
  {
    return INDEX;
  }


  @Override
  public String getName4()
  {
    return NAME;
  }


  @Override
  public short[] getValues()
  {
    return RGB;
  }
}
