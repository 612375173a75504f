package unnamed;

/**
 * The kind of image a source of a raw file gives ({@link Directory2#getDefaults()}), which is the mode a read
 * is processed in: an {@link ImageProcessor} names the kinds it runs on. {@link StreamFormat} holds the kinds;
 * the page read in full ({@link ImageStreamReader}) is {@link #DEFAULT}. The steps use eight more names; which
 * of them mean the same kind the code does not say, so each is a kind of its own.
 */
public interface Defaults {

    /**
     * This is the same object as StreamFormat.DEFAULT. Each of the others is a distinct new
     * StreamFormat.
     */
    Defaults DEFAULT = StreamFormat.DEFAULT;
    Defaults DEFAULTS = new StreamFormat();
    Defaults DEFAULT_OPTIONS = new StreamFormat();
    Defaults STANDARD = new StreamFormat();
    Defaults defaultOptions = new StreamFormat();
    Defaults defaultLevel = new StreamFormat();
    Defaults PRIMARY = new StreamFormat();
    Defaults SECONDARY = new StreamFormat();
    Defaults options = new StreamFormat();
}
