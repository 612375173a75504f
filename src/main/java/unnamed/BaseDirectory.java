package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A directory of tags read from a TIFF stream (an IFD): the fields by tag, the child directories by name,
 * the sub-directories and the next directory of the chain. The values are read by the keys that a
 * {@link TagDescriptor} hands out for its tags.
 */
public class BaseDirectory implements Source, Serializable {

    private static final long serialVersionUID = 1L;

    private final TagDescriptor descriptor;
    private final Map<Object, ExifTag> fields = new LinkedHashMap<>();
    private final Map<String, Source> children = new LinkedHashMap<>();
    private final List<Source> subDirectories = new ArrayList<>();
    private long offset;
    private long size;

    /** The next directory of the chain. */
    public BaseDirectory next;

    public BaseDirectory() {
        this(TagDescriptor.of(""));
    }

    public BaseDirectory(TagDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public void read(ImageStream stream, long offset) throws IOException {
        writeDirectory(stream, offset);
    }

    /**
     * Reads the directory at the given offset.
     */
    public void writeDirectory(ImageStream stream, long offset) throws IOException {
        writeEntries(stream, offset);
    }

    /**
     * Reads the entries of the directory at the given offset: their count, then twelve bytes each (tag, type,
     * count and the value or the offset of the value).
     *
     * @return the offset of the next directory, 0 at the end of the chain
     */
    public long writeEntries(ImageStream stream, long offset) throws IOException {
        this.offset = offset;
        stream.seek(offset);
        int count = stream.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            int tag = stream.readUnsignedShort();
            TiffField field = new TiffField((RandomAccessSource) descriptor, tag);
            field.readFrom(stream);
            if (field.isValid()) {
                fields.put(Integer.valueOf(tag), field);
            }
        }
        size = 2 + 12L * count + 4;
        return stream.readUnsignedInt();
    }

    /**
     * Adds a sub-directory.
     */
    public void attachDirectory(Source directory) {
        subDirectories.add(directory);
    }

    /**
     * @return the offsets of the sub-directories (SubIFDs), or null
     */
    public int[] getChildOffsets() {
        return readBoolean(Integer.valueOf(330)) ? readIntArray(Integer.valueOf(330)) : null;
    }

    /**
     * @return the number of fields read
     */
    public int readIntValue() {
        return fields.size();
    }

    /**
     * @return the bytes of the colour profile of this directory, or null
     */
    public byte[] getProfileBytes() {
        return readBoolean(Integer.valueOf(34675)) ? readBytes(Integer.valueOf(34675)) : null;
    }

    /**
     * @return the bytes of the colour profile of the first sub-directory that holds one, or null
     */
    public byte[] getEmbeddedProfileBytes() {
        for (Source directory : subDirectories) {
            if (directory instanceof BaseDirectory) {
                byte[] bytes = ((BaseDirectory) directory).getProfileBytes();
                if (bytes != null) {
                    return bytes;
                }
            }
        }
        return null;
    }

    private ExifTag field(Object key) {
        ExifTag field = fields.get(key);
        if (field == null) {
            throw new NoSuchElementException(String.valueOf(key));
        }
        return field;
    }

    public boolean readBoolean(Object key) {
        return fields.containsKey(key);
    }

    public int readInt(Object key) {
        ExifTag field = field(key);
        if (field.getInts() != null) {
            return field.getInts()[0];
        }
        return (int) field.getRationals()[0].doubleValue();
    }

    public int[] readIntArray(Object key) {
        return field(key).getInts();
    }

    public byte[] readBytes(Object key) {
        return field(key).getBytes();
    }

    public String readString(Object key) {
        return field(key).getString();
    }

    public double[] readDoubleArray(Object key) {
        ExifTag field = field(key);
        double[] values;
        if (field.getRationals() != null) {
            values = new double[field.getRationals().length];
            for (int i = 0; i < values.length; i++) {
                values[i] = field.getRationals()[i].doubleValue();
            }
        } else {
            values = new double[field.getInts().length];
            for (int i = 0; i < values.length; i++) {
                values[i] = field.getInts()[i];
            }
        }
        return values;
    }

    public float[] readFloatArray(Object key) {
        ExifTag field = field(key);
        if (field.getFloats() != null) {
            return field.getFloats();
        }
        double[] values = readDoubleArray(key);
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = (float) values[i];
        }
        return floats;
    }

    public TagValue readTagValue(Object key) {
        return TagValue.of(readInt(key));
    }

    public TagValue[] readTagValues(Object key) {
        int[] codes = readIntArray(key);
        TagValue[] values = new TagValue[codes.length];
        for (int i = 0; i < codes.length; i++) {
            values[i] = TagValue.of(codes[i]);
        }
        return values;
    }

    @Override
    public Source getChild(String name) {
        return children.get(name);
    }

    @Override
    public Source get(String name) {
        return children.get(name);
    }

    @Override
    public void put(String name, Source child) {
        children.put(name, child);
    }

    @Override
    public String[] getChildNames() {
        return children.keySet().toArray(new String[0]);
    }

    @Override
    public Collection<Source> getSubDirectories() {
        return subDirectories;
    }

    @Override
    public Source getNext() {
        return next;
    }

    @Override
    public Collection<MetadataField> getFields() {
        List<MetadataField> list = new ArrayList<>();
        for (ExifTag field : fields.values()) {
            list.add(new MetadataField(field));
        }
        return list;
    }

    @Override
    public TagDescriptor getTagDescriptor() {
        return descriptor;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        text.append('@').append(offset);
        for (ExifTag field : fields.values()) {
            text.append(' ').append(field);
        }
        return text.toString();
    }
}
