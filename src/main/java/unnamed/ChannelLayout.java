/*
 * Fixed constant set whose overrides return a quality code of 50, an empty name and the
 * three-entry level array 153, 204, 0.
 */
package unnamed;

public final class ChannelLayout extends ConstantRegistry {
    public static final String EMPTY_LABEL = "";

    public static final short DEFAULT_QUALITY = 50;

    public static final short[] LEVELS = {153, 204, 0};

    @Override
    public short getCode() {
        return DEFAULT_QUALITY;
    }

    @Override
    public String getName4() {
        return EMPTY_LABEL;
    }

    @Override
    public short[] getValues() {
        return LEVELS;
    }
}
