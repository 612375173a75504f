/*
 * A registry constant with code 0x1F and component values 0xCC, 0xCC, 0xFF.
 */
package unnamed;

public final class PaletteLight extends ConstantRegistry {
    public final static short ID = 0x1F;

    public final static String NAME = "";

    public final static short[] PALETTE = new short[] { 0xCC, 0xCC, 0xFF };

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
