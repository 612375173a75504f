package unnamed;

/**
 * The maker-note directory of an embedded-image metadata tree ({@link EmbeddedImageEntry#getPage()}): the
 * child of the EXIF directory. Its readers ask it for the camera's colour mode ({@link ColorCorrectionCache}),
 * and for its measured sample, where it was taken and its low and high values ({@link ImageMetric},
 * {@link RecordRenderer}).
 */
public interface Page extends Source {

    boolean hasColorMode();

    /**
     * Pairs with hasColorMode, which tells whether the page carries a colour mode.
     */
    LicenseType getColorMode();

    /** @return whether the page holds a usable sample */
    boolean isValid();

    Sample2 getSample();

    Location getLocation();

    /** @return the low and the high value */
    NumberElement[] getNumbers();
}
