package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * A field of a TIFF directory: its tag, its field type, the number of its values, the four bytes
 * that hold the value or its offset, the byte order, and the value's bytes when they stand apart.
 * The readers of the tree read these under several names: the number of values as {@code count},
 * {@code unitSize}, {@code rank} and {@code endianness}; the four bytes as {@code bytes},
 * {@code inlineData}, {@code start} and {@code valueOffset}; the tag as {@code descriptor},
 * {@code kind} and {@code source}; the field type as {@code fieldType}, {@code align} and
 * {@code target}. Each name holds the same value.
 */
public class Handle {
    private static final Layout BYTE = new ByteValueHandler(1, "Byte");
    private static final Layout SHORT = new IntegerTag(3, "Short");
    private static final Layout SBYTE = new ByteValueHandler(6, "SByte");
    private static final Layout UNDEFINED = new ByteValueHandler(7, "Undefined");
    private static final Layout SSHORT = new IntegerTag(8, "SShort");
    private static final Layout SLONG = new IntArrayParam(9, "SLong");
    private static final Layout DOUBLE = new DoubleArrayWriter();
    private static final Layout UNKNOWN = new ByteArrayConverter();

    /**
     * Only these keys are shared by keyOf. Any other tag gets a new Raw key.
     */
    private static final Key[] KNOWN_TAGS = {
        TagConstants.RANGE_START, TagConstants.RANGE_END, TagConstants.FIRST_STARTS, TagConstants.FIRST_ENDS,
        TagConstants.SECOND_STARTS, TagConstants.SECOND_ENDS, TagConstants.WIDTH_TAG, TagConstants.TILE_WIDTH_TAG,
        TagConstants.TILE_HEIGHT_TAG, TagConstants.FIRST_SUBDIRECTORY_TAG, TagConstants.SECOND_SUBDIRECTORY_TAG,
        TagConstants.THIRD_SUBDIRECTORY_TAG
    };

    public final int tag;
    public final Key descriptor;
    public final Key kind;
    public final Key source;
    public final Layout fieldType;
    public final Layout align;
    public final Layout target;
    public final int count;
    public final int unitSize;
    public final int rank;
    public final int endianness;
    public final byte[] bytes;
    public final byte[] inlineData;
    public final byte[] start;
    public final byte[] valueOffset;
    public final int byteOrder;
    /** The value's bytes when they do not fit in the four bytes of the field; read from the file. */
    public byte[] data;

    private final int offset;
    private int order = -1;

    /**
     * The offset is kept only for write, which reads detached value bytes from it. The directory
     * type is not kept.
     */
    public Handle(int tag, int directoryType, int type, int count, int offset, byte[] valueBytes, int byteOrder) {
        this.tag = tag;
        // fieldType is assigned before descriptor because keyOf is passed it.
        this.fieldType = layoutOf(type);
        this.align = fieldType;
        this.target = fieldType;
        this.descriptor = keyOf(tag, fieldType);
        this.kind = descriptor;
        this.source = descriptor;
        // The four names for the count all hold the same value.
        this.count = count;
        this.unitSize = count;
        this.rank = count;
        this.endianness = count;
        // The four names for the value bytes all refer to the same array.
        this.bytes = valueBytes;
        this.inlineData = valueBytes;
        this.start = valueBytes;
        this.valueOffset = valueBytes;
        this.offset = offset;
        this.byteOrder = byteOrder;
    }

    private static Layout layoutOf(int type) {
        // Type codes 5, 10, 11 and any code not listed here fall to UNKNOWN.
        switch (type) {
            case 1: return BYTE;
            case 2: return TagConstants.STRING_FORMAT;
            case 3: return SHORT;
            case 4: return TagConstants.INT_FORMAT;
            case 6: return SBYTE;
            case 7: return UNDEFINED;
            case 8: return SSHORT;
            case 9: return SLONG;
            case 12: return DOUBLE;
            default: return UNKNOWN;
        }
    }

    private static Key keyOf(int tag, Layout fieldType) {
        // This is a linear scan, and the first key with the tag wins.
        for (int i = 0; i < KNOWN_TAGS.length; i++) {
            if (KNOWN_TAGS[i].tag == tag) {
                return KNOWN_TAGS[i];
            }
        }
        // A new Raw is made on each call, so two handles of one unknown tag hold different key
        // objects.
        return new Raw(tag, fieldType);
    }

    public Object getValue() throws LookupException {
        // The value is read through the key, not through fieldType.
        return kind.readValue(this);
    }

    public int getIntValue() throws LookupException {
        // A value that is not a Number throws ClassCastException here.
        return ((Number) getValue()).intValue();
    }

    public int[] getIntValues() throws LookupException {
        Object value = getValue();
        if (value instanceof Number) {
            return new int[] { ((Number) value).intValue() };
        }
        if (value instanceof int[]) {
            // Gives a clone, so the caller cannot change the array the key returned.
            return (int[]) ((int[]) value).clone();
        }
        if (value instanceof byte[]) {
            byte[] values = (byte[]) value;
            int[] result = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                // Bytes are read unsigned, so (byte) -1 becomes 255.
                result[i] = 0xFF & values[i];
            }
            return result;
        }
        throw new LookupException("Not numbers: " + value);
    }

    /**
     * Never throws. A LookupException gives its message as the description instead.
     */
    public String getValueDescription() {
        try {
            Object value = getValue();
            if (value instanceof int[]) {
                return Arrays.toString((int[]) value);
            }
            if (value instanceof byte[]) {
                return Arrays.toString((byte[]) value);
            }
            if (value instanceof double[]) {
                return Arrays.toString((double[]) value);
            }
            // Values that are not arrays are formatted by the field type.
            return fieldType.valueToString(this);
        } catch (LookupException e) {
            return e.getMessage();
        }
    }

    public String getFirst() {
        return kind.getName();
    }

    public String getSecond() {
        return getValueDescription();
    }

    public int getOrder() {
        // This is -1 until setIndex is called.
        return order;
    }

    public void setIndex(int order) {
        this.order = order;
    }

    /** Reads the value's bytes from the file when they stand apart from the field. */
    public void write(DataSource2 file) throws LookupException, IOException {
        // A value that fits in the four bytes needs no read, and data is left as it is.
        if (fieldType.fitsInline(this)) {
            return;
        }
        // Reads getSize bytes at the stored offset and replaces any earlier data.
        data = file.readRange(offset, fieldType.getSize(this));
    }

    public void setSource(DataSource2 file) throws LookupException, IOException {
        // Does the same as write.
        write(file);
    }

    /** Forgets the value's bytes read from the file; {@link #write} reads them again. */
    public void reset() {
        data = null;
    }
}
