/*
 * Registry entry whose accessors return fixed constants: code 53, an empty name, and a three-entry
 * palette array.
 */
package unnamed;

public final class PaletteDefaults extends ConstantRegistry {
    public static final short[] DEFAULT_PALETTE = {0x00ff, 0x0066, 0x0000};
    public static final String DEFAULT_NAME = "";
    public static final short DEFAULT_DEPTH = 53;

    @Override
    public short getCode() {
        return DEFAULT_DEPTH;
    }

    @Override
    public String getName4() {
        return DEFAULT_NAME;
    }

    @Override
    public short[] getValues() {
        return DEFAULT_PALETTE;
    }
}
