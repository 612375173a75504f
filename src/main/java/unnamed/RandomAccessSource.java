package unnamed;

/**
 * The tag set of the fields read from a TIFF stream.
 */
public class RandomAccessSource extends TagDescriptor {

    RandomAccessSource(String name) {
        super(name);
    }
}
