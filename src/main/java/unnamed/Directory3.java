package unnamed;

import java.io.IOException;

/**
 * A directory of one tag set (EXIF, IPTC, the heaps of a camera raw file ({@link ImageTags}) ...): its
 * values are read by the keys its tag set ({@link TagDescriptor}) hands out. Reading it at an offset is
 * an event that a subclass may ignore.
 */
public class Directory3 extends BaseDirectory {

    /**
     * Serialized form version; change it only when the fields change in a way old streams cannot
     * be read into.
     */
    private static final long serialVersionUID = 1L;

    public Directory3() {
        super();
    }

    public Directory3(TagDescriptor descriptor) {
        super(descriptor);
    }

    /**
     * Reads the entries at the given offset of the stream.
     */
    public void onEvent(ImageStream source, long offset) throws IOException {
        writeEntries(source, offset);
    }

    @Override
    public void writeDirectory(ImageStream stream, long offset) throws IOException {
        // Writing goes through onEvent, so a subclass that overrides onEvent changes what this
        // call does as well.
        onEvent(stream, offset);
    }
}
