/*
 * A constant registry entry with code 45, an empty name and a fixed three-value short palette.
 */
package unnamed;

/** Code 45. */
public final class ShortPalette extends ConstantRegistry {

    @Override
    public String getName4() {
        return emptyLabel;
    }

    @Override
    public short getCode() {
        return defaultValue;
    }

    @Override
    public short[] getValues() {
        return palette;
    }

    public static final String emptyLabel = "";
    public static final short defaultValue = 45;
    public static final short[] palette = new short[] {  255, 153, 204 };

}
