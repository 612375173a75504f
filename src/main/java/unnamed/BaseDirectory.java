package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A directory of image metadata: the values of its tags, each under the key its table of tags
 * ({@link RandomAccessSource}) gives, and the directories below it. A value is held as the file
 * gives it (bytes, a text, integers, floats or doubles) and read in the form asked for.
 * <p>
 * {@link #readBox} reads a TIFF image file directory (IFD) into it: the directory's entry
 * count, then for each entry its tag, type, count and the value or the offset of the value,
 * in the byte order of the stream; offsets are positions in the stream.
 * Directories of other layouts read themselves ({@link MetadataReader}).
 */
public class BaseDirectory {

    /** Sizes in bytes of one value of the TIFF types 1 to 12. */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    private final RandomAccessSource tagTable;
    private final Map<Object, Object> values = new LinkedHashMap<Object, Object>();
    private final List<BaseDirectory> directories = new ArrayList<BaseDirectory>();

    public BaseDirectory(RandomAccessSource tagTable) {
        this.tagTable = tagTable;
    }

    /** The table of the tags of this directory. */
    public RandomAccessSource getTagTable() {
        return tagTable;
    }

    /** Reads the directory at the offset of the stream, as {@link #readBox}. */
    public void read(ImageStream stream, long offset) throws IOException {
        readBox(stream, offset);
    }

    /** Reads the TIFF image file directory at the offset of the stream into this directory. */
    public void readBox(ImageStream stream, long offset) throws IOException {
        stream.seek(offset);
        int count = stream.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            int tag = stream.readUnsignedShort();
            int type = stream.readUnsignedShort();
            long n = stream.readUnsignedInt();
            long next = stream.getStreamPosition() + 4;
            if (type >= 1 && type < TYPE_SIZES.length && n <= Integer.MAX_VALUE / 8) {
                if (TYPE_SIZES[type] * n > 4) {
                    stream.seek(stream.readUnsignedInt());
                }
                values.put(Integer.valueOf(tag), readValue(stream, type, (int) n));
            }
            stream.seek(next);
        }
    }

    private static Object readValue(ImageStream stream, int type, int n) throws IOException {
        switch (type) {
            case 1: case 6: case 7: {
                byte[] bytes = new byte[n];
                stream.readFully(bytes);
                return bytes;
            }
            case 2: {
                byte[] chars = new byte[n];
                stream.readFully(chars);
                int end = 0;
                while (end < n && chars[end] != 0) {
                    end++;
                }
                return new String(chars, 0, end, StandardCharsets.ISO_8859_1);
            }
            case 11: {
                float[] floats = new float[n];
                stream.readFully(floats, 0, n);
                return floats;
            }
            case 12: {
                double[] doubles = new double[n];
                stream.readFully(doubles, 0, n);
                return doubles;
            }
            case 5: case 10: {
                double[] ratios = new double[n];
                for (int i = 0; i < n; i++) {
                    long num = type == 5 ? stream.readUnsignedInt() : stream.readInt();
                    long den = type == 5 ? stream.readUnsignedInt() : stream.readInt();
                    ratios[i] = (double) num / den;
                }
                return ratios;
            }
            default: {
                int[] ints = new int[n];
                for (int i = 0; i < n; i++) {
                    switch (type) {
                        case 3: ints[i] = stream.readUnsignedShort(); break;
                        case 8: ints[i] = stream.readShort(); break;
                        default: ints[i] = stream.readInt(); break;
                    }
                }
                return ints;
            }
        }
    }

    /** Adds an entry read from a file, with its value (none for a heap of its own). */
    public void addEntry(IfdEntry entry) {
        values.put(Integer.valueOf(entry.getTag()), entry.value);
    }

    /** Adds a directory below this one. */
    public void addDirectory(BaseDirectory directory) {
        directories.add(directory);
    }

    /** Whether the directory holds a value for the tag. */
    public boolean contains(Object key) {
        return values.containsKey(key);
    }

    /** Whether the directory holds a value for the tag, as {@link #contains}. */
    public boolean hasTag(Object key) {
        return contains(key);
    }

    /** The first of the tag's values as an integer. */
    public int getInt(Object key) {
        return getIntArray(key)[0];
    }

    /** The tag's values as integers (bytes without sign). */
    public int[] getIntArray(Object key) {
        Object value = valueOf(key);
        if (value instanceof int[]) {
            return (int[]) value;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int[] ints = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                ints[i] = bytes[i] & 0xFF;
            }
            return ints;
        }
        throw new IllegalArgumentException("Tag " + key + " holds no integers");
    }

    /** The tag's value as a text. */
    public String getString(Object key) {
        Object value = valueOf(key);
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.ISO_8859_1);
        }
        throw new IllegalArgumentException("Tag " + key + " holds no text");
    }

    /** The tag's value as bytes. */
    public byte[] getBytes(Object key) {
        Object value = valueOf(key);
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(StandardCharsets.ISO_8859_1);
        }
        throw new IllegalArgumentException("Tag " + key + " holds no bytes");
    }

    /** The first of the tag's values as a float. */
    public float getFloat(Object key) {
        return getFloatArray(key)[0];
    }

    /**
     * The tag's values as floats. Integers read from a file are the bits of floats (the
     * four-byte values of a heap entry hold either).
     */
    public float[] getFloatArray(Object key) {
        Object value = valueOf(key);
        if (value instanceof float[]) {
            return (float[]) value;
        }
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            float[] floats = new float[ints.length];
            for (int i = 0; i < ints.length; i++) {
                floats[i] = Float.intBitsToFloat(ints[i]);
            }
            return floats;
        }
        if (value instanceof double[]) {
            double[] doubles = (double[]) value;
            float[] floats = new float[doubles.length];
            for (int i = 0; i < doubles.length; i++) {
                floats[i] = (float) doubles[i];
            }
            return floats;
        }
        throw new IllegalArgumentException("Tag " + key + " holds no floats");
    }

    private Object valueOf(Object key) {
        if (!values.containsKey(key)) {
            throw new NoSuchElementException("No tag " + key);
        }
        Object value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("Tag " + key + " holds no value");
        }
        return value;
    }
}
