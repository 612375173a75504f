package unnamed;

public class RasterType extends LabeledValue2 {
    public static final RasterType MONOCHROME = new RasterType(1, TextDecodeException.unscramble(""));
    public static final RasterType GRAYSCALE = new RasterType(2, "");

    /**
     * Get an instance of this type for a given value.
     *
     * @param value value
     * @return a {@code RasterType}
     */
    public static RasterType of(final int value) {
        if (intsEqual(value, 1)) {
            return MONOCHROME;
        }
        if (intsEqual(value, 2)) {
            return GRAYSCALE;
        }
        return new RasterType(value, OptionText.resolve(""));
    }

    private RasterType(final int value, String label) {
        super(value, label);
    }

    private RasterType(final int[] values, String label) {
        super(values, label);
    }
}
