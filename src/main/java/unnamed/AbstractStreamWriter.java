package unnamed;

/**
 * A block of a compound document that writes itself as a whole, sized by its {@link Prefixes} (the number of
 * directory entries a block holds).
 */
public abstract class AbstractStreamWriter extends StreamWriter {

    protected final Prefixes prefixes;

    protected AbstractStreamWriter(Prefixes prefixes) {
        // Passes null as the marker that the base constructor takes.
        super(null);
        this.prefixes = prefixes;
    }
}
