package unnamed;

import java.io.IOException;

/**
 * A directory of one tag set (EXIF, IPTC, ...): its values are read by the keys its tag set hands out.
 * Reading it at an offset is an event that a subclass may ignore.
 */
public class Directory3 extends BaseDirectory {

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
        onEvent(stream, offset);
    }

    public boolean hasTag(Object key) {
        return readBoolean(key);
    }

    public boolean containsTag(Object key) {
        return readBoolean(key);
    }

    public int getInt(Object key) {
        return readInt(key);
    }

    public int[] getIntArray(Object key) {
        return readIntArray(key);
    }

    public String getString(Object key) {
        return readString(key);
    }
}
