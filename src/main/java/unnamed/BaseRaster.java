/*
 * Holds the shared geometry and sample settings of a raster (size, tile count, levels, signedness,
 * precision, offset), while subclasses supply the payload and its mode. toString joins these
 * fields with decoded separator text and a label picked by getMode, and bitDepthFor maps a mode
 * constant to its bits per sample.
 */
package unnamed;

public abstract class BaseRaster {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;

    public int sizeX;
    public int sizeY;
    public int tileCount;
    public int levels;
    public boolean signed;
    public int precision;
    public int offset;

    public abstract void setPayload(Object payload);

    public abstract Object getPayload();

    public abstract int getMode();

    public String toString() {
        String result = "";
        // Modes without a case, such as 2, leave the label empty.
        switch (getMode()) {
            case MODE_DEFAULT:
                result = DataUtils.decodeXorString((Object) "");
                break;
            case MODE_FIRST:
                result = SelectorParser.decodeString("");
                break;
            case MODE_THIRD:
                result = DataUtils.decodeXorString((Object) "");
                break;
            case MODE_FOURTH:
                result = SelectorParser.decodeString("");
                break;
        }
        return (new StringBuffer()).append(DataUtils.decodeXorString((Object) "")).append(sizeX).append("").append(sizeY).append(SelectorParser.decodeString("")).append(tileCount).append(DataUtils.decodeXorString((Object) "")).append(levels).append(SelectorParser.decodeString("")).append(signed).append(DataUtils.decodeXorString((Object) "")).append(precision).append(SelectorParser.decodeString("")).append(offset).append(DataUtils.decodeXorString((Object) "")).append(result).toString();
    }

    /**
     * Gives 8 bits for MODE_DEFAULT, 16 for MODE_FIRST and 32 for MODE_THIRD or MODE_FOURTH; mode
     * 2 or any other value throws IllegalArgumentException, so callers must pass one of the four
     * constants.
     */
    public static int bitDepthFor(int mode) {
        switch (mode) {
            case MODE_DEFAULT:
                return 8;
            case MODE_FIRST:
                return 16;
            case MODE_THIRD:
            case MODE_FOURTH:
                return 32;
            default:
                throw new IllegalArgumentException();
        }
    }

}
