package unnamed;

/**
 * The tag set of the fields read from a TIFF stream.
 */
public class RandomAccessSource extends TagDescriptor {

    RandomAccessSource(String name) {
        super(name);
    }

    /** The set of the given name, as {@link TagDescriptor#of} gives it (every set is one of these). */
    public static RandomAccessSource forName(String name) {
        // Throws ClassCastException where of gives a set of another class.
        return (RandomAccessSource) of(name);
    }
}
