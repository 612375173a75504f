package unnamed;

/**
 * The kind of image a source of a raw file gives ({@link Directory2#getDefaults()}): an {@link ImageProcessor}
 * runs on the kinds it was made for. {@link StreamFormat} names the kinds of the sources.
 */
public class Defaults {

    protected Defaults() {
    }
}
