/*
 * Supplies a fixed entry with code 42, an empty name and three values; getValues hands out the one
 * shared static array, so changing it changes every later result.
 */
package unnamed;

public final class PaletteEntry extends ConstantRegistry {

    public static final short code= 42;
    public static final String name= "";
    public static final short[] values= new short[]{0xCC, 0xFF, 0xCC};

    @Override
    public short getCode() {
        return code;
    }

    @Override
    public String getName4() {
        return name;
    }

    @Override
    public short[] getValues() {
        return values;
    }

}
