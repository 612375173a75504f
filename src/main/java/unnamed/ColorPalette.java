/*
 * A registry constant with code 0x16 and three equal component values of 0xC0.
 */
package unnamed;

public final class ColorPalette extends ConstantRegistry {
    public final static short ID = 0x16;

    public final static String NAME = "";

    public final static short[] PALETTE = new short[] { 0xC0, 0xC0, 0xC0 };

    @Override
    public short getCode() {
        return ID;
    }

    @Override
    public String getName4() {
        return NAME;
    }

    @Override
    public short[] getValues() {
        // Returns the shared static array, so a caller that changes it changes it for every user.
        return PALETTE;
    }
}
