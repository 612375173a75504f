package unnamed;

/**
 * Base of the writers of PNM images: whether the samples are written as bytes or as text.
 */
public abstract class PnmWriterBase {
    /**
     * Set once at construction for the whole writer.
     */
    protected final boolean binary;

    public PnmWriterBase(boolean binary) {
        this.binary = binary;
    }
}
