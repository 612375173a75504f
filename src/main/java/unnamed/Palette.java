/*
 * Constant registry entry with code 40 and three short levels; decode simply returns
 * text.toString(). getValues returns the static LEVELS array itself, so every caller sees the same
 * array object.
 */
package unnamed;

public final class Palette extends ConstantRegistry {

    public static final short CODE = 40;
    public static final short[] LEVELS = new short[]{0, 204, 255};
    public static final String LABEL = "";

    public static String decode(Object text) {
        return text.toString();
    }

    @Override
    public short[] getValues() {
        return LEVELS;
    }

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public String getName4() {
        return LABEL;
    }
}
