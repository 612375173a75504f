/*
 * Supplies fixed values to the ConstantRegistry getters: a label, three shorts and code 10.
 */
package unnamed;

/**
 * Constants for style rule.
 */
public final class StyleDefaults extends ConstantRegistry {

  @Override
  public String getName4() {
    return LABEL;
  }

  @Override
  public short[] getValues() {
    return DEFAULT_RGB;
  }

  @Override
  public short getCode() {
    return DEFAULT_SIZE;
  }

  /**
   * getValues returns this shared array itself, so a change by any caller is visible to all.
   */
  public static final short[] DEFAULT_RGB = new short[] {
		(short) 0xFF,
		(short) 0x00,
		(short) 0x00
  };
  public final static short DEFAULT_SIZE  = 10;
  public final static String LABEL  = "";
  
}
