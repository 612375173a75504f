package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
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
 * <p>
 * {@link #readBox} reads a TIFF image file directory into it ({@link #writeEntries}); directories of
 * other layouts read themselves, as {@link MetadataReader} reads the heaps of a camera raw file and adds
 * their entries ({@link #addEntry}). A value is held as the file gives it and read in the form asked for.
 */
public class BaseDirectory implements Source, Serializable {

    private static final long serialVersionUID = 1L;

    private final TagDescriptor descriptor;
    /**
     * Keyed by Integer tag in insertion order, which getFields and toString follow; a repeated tag
     * replaces the value but keeps its first position.
     */
    private final Map<Object, ExifTag> fields = new LinkedHashMap<>();
    /**
     * Children by name in insertion order; a name put twice keeps the last child.
     */
    private final Map<String, Source> children = new LinkedHashMap<>();
    private final List<Source> subDirectories = new ArrayList<>();
    /**
     * Set only by writeEntries; both stay 0 until a directory is read.
     */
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
        // Drops the next-directory offset that writeEntries returns; this method neither follows
        // nor records it.
        writeDirectory(stream, offset);
    }

    /**
     * Reads the directory at the given offset.
     */
    public void writeDirectory(ImageStream stream, long offset) throws IOException {
        readBox(stream, offset);
    }

    /** Reads the TIFF image file directory at the offset of the stream into this directory. */
    public void readBox(ImageStream stream, long offset) throws IOException {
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
        // Seeks first, so the count is read at the given offset whatever the stream's position.
        stream.seek(offset);
        int count = stream.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            int tag = stream.readUnsignedShort();
            // The descriptor must also be a RandomAccessSource; any other kind throws
            // ClassCastException here.
            TiffField field = new TiffField((RandomAccessSource) descriptor, tag);
            field.readFrom(stream);
            // Invalid fields are left out but still counted in the size below.
            if (field.isValid()) {
                fields.put(Integer.valueOf(tag), field);
            }
        }
        // The count (2 bytes), each entry (12) and the next offset (4): five entries give 2 + 60 +
        // 4 = 66.
        size = 2 + 12L * count + 4;
        // Must follow the loop, since the next offset comes after the last entry; 0 ends the
        // chain.
        return stream.readUnsignedInt();
    }

    /**
     * Adds a sub-directory.
     */
    public void attachDirectory(Source directory) {
        // Kept in the order added; the same directory added twice appears twice.
        subDirectories.add(directory);
    }

    /** Adds a directory below this one, as {@link #attachDirectory}. */
    public void addDirectory(BaseDirectory directory) {
        attachDirectory(directory);
    }

    /**
     * Adds an entry read from a heap of a camera raw file, with its value (bytes, a text or integers; none
     * for a heap of its own, which the directory then holds without a value).
     */
    public void addEntry(IfdEntry entry) {
        PictureTag field = new PictureTag(descriptor, entry.getTag(), 0);
        // Keeps only bits 11 to 13 of the tag as the data type: tag 0x2805 gives 0x2800.
        field.dataType = entry.getTag() & 0x3800;
        Object value = entry.value;
        if (value instanceof byte[]) {
            field.rawBytes = (byte[]) value;
            field.count = field.rawBytes.length;
        } else if (value instanceof String) {
            field.stringValue = (String) value;
            field.count = 1;
        } else if (value instanceof int[]) {
            field.intValues = (int[]) value;
            field.count = field.intValues.length;
        }
        // Any other value, null included, sets no value; a field already held under this tag is
        // replaced.
        fields.put(Integer.valueOf(entry.getTag()), field);
    }

    /** The table of the tags of this directory, as {@link #getTagDescriptor}. */
    public TagDescriptor getTagTable() {
        return descriptor;
    }

    /**
     * @return the offsets of the sub-directories (SubIFDs), or null
     */
    public int[] getChildOffsets() {
        // Checked first, since readIntArray throws where the tag is absent.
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
        // The same tag as ICC_PROFILE below; checked first so an absent profile gives null instead
        // of an exception.
        return readBoolean(Integer.valueOf(34675)) ? readBytes(Integer.valueOf(34675)) : null;
    }

    /**
     * @return the bytes of the colour profile of the first sub-directory that holds one, or null
     */
    public byte[] getEmbeddedProfileBytes() {
        // Only sub-directories that are BaseDirectory are searched, one level deep and in the
        // order added.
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
            // A missing tag throws instead of giving null; check with readBoolean first.
            throw new NoSuchElementException(String.valueOf(key));
        }
        return field;
    }

    public boolean readBoolean(Object key) {
        // True even for a tag held without a value (a heap added by addEntry); reading its value
        // then throws IllegalArgumentException.
        return fields.containsKey(key);
    }

    /** Whether the directory holds the tag, as {@link #readBoolean}. */
    public boolean contains(Object key) {
        return readBoolean(key);
    }

    /** Whether the directory holds the tag, as {@link #readBoolean}. */
    public boolean hasTag(Object key) {
        return readBoolean(key);
    }

    /** Whether the directory holds the tag, as {@link #readBoolean}. */
    public boolean containsTag(Object key) {
        return readBoolean(key);
    }

    /**
     * @return the first of the tag's values as an integer (a rational cut to one, bytes without sign)
     */
    public int readInt(Object key) {
        ExifTag field = field(key);
        // Rationals are used only where there are no integers, truncated toward zero: 2.9 gives 2,
        // -2.9 gives -2.
        if (field.getInts() == null && field.getRationals() != null) {
            return (int) field.getRationals()[0].doubleValue();
        }
        // A field with an empty array throws ArrayIndexOutOfBoundsException here.
        return readIntArray(key)[0];
    }

    /** The first of the tag's values as an integer, as {@link #readInt}. */
    public int getInt(Object key) {
        return readInt(key);
    }

    /**
     * @return the tag's values as integers (bytes without sign)
     */
    public int[] readIntArray(Object key) {
        ExifTag field = field(key);
        if (field.getInts() != null) {
            return field.getInts();
        }
        if (field.rawBytes != null) {
            int[] ints = new int[field.rawBytes.length];
            for (int i = 0; i < ints.length; i++) {
                // Masked so that byte 0xFF gives 255, not -1.
                ints[i] = field.rawBytes[i] & 0xFF;
            }
            return ints;
        }
        // Rationals, floats and texts are not turned into integers here.
        throw new IllegalArgumentException("Tag " + key + " holds no integers");
    }

    /** The tag's values as integers, as {@link #readIntArray}. */
    public int[] getIntArray(Object key) {
        return readIntArray(key);
    }

    /**
     * @return the tag's value as bytes (integers cut to bytes, a text in ISO-8859-1)
     */
    public byte[] readBytes(Object key) {
        ExifTag field = field(key);
        byte[] bytes = field.getBytes();
        // Bytes first, then integers, then text; the first form present wins.
        if (bytes != null) {
            return bytes;
        }
        if (field.getInts() != null) {
            int[] ints = field.getInts();
            bytes = new byte[ints.length];
            for (int i = 0; i < ints.length; i++) {
                // Keeps the low eight bits: 300 gives 44.
                bytes[i] = (byte) ints[i];
            }
            return bytes;
        }
        if (field.getString() != null) {
            // Chars up to 0xFF map one to one; any other char becomes '?'.
            return field.getString().getBytes(StandardCharsets.ISO_8859_1);
        }
        throw new IllegalArgumentException("Tag " + key + " holds no bytes");
    }

    /** The tag's value as bytes, as {@link #readBytes}. */
    public byte[] getBytes(Object key) {
        return readBytes(key);
    }

    /**
     * @return the tag's value as a text (bytes in ISO-8859-1)
     */
    public String readString(Object key) {
        ExifTag field = field(key);
        if (field.getString() != null) {
            return field.getString();
        }
        if (field.rawBytes != null) {
            // ISO-8859-1 maps each byte to the char of the same value, so no byte is lost.
            return new String(field.rawBytes, StandardCharsets.ISO_8859_1);
        }
        throw new IllegalArgumentException("Tag " + key + " holds no text");
    }

    /** The tag's value as a text, as {@link #readString}. */
    public String getString(Object key) {
        return readString(key);
    }

    /** The first of the tag's values as a float, as {@link #getFloatArray}. */
    public float getFloat(Object key) {
        // Throws where the tag holds no values.
        return getFloatArray(key)[0];
    }

    /**
     * The tag's values as floats. Integers read from a heap are the bits of floats (the four-byte values
     * of a heap entry hold either); rationals give their values.
     */
    public float[] getFloatArray(Object key) {
        ExifTag field = field(key);
        if (field.getFloats() != null) {
            return field.getFloats();
        }
        if (field.getInts() != null) {
            int[] ints = field.getInts();
            float[] floats = new float[ints.length];
            for (int i = 0; i < ints.length; i++) {
                // The bits are reinterpreted, not converted: 0x3F800000 gives 1.0f, while the
                // integer 1 gives a tiny denormal.
                floats[i] = Float.intBitsToFloat(ints[i]);
            }
            return floats;
        }
        if (field.getRationals() != null) {
            // Rationals are converted by value, through readFloatArray.
            return readFloatArray(key);
        }
        throw new IllegalArgumentException("Tag " + key + " holds no floats");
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
            // The field is expected to hold rationals or integers; integers convert exactly.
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
        // Goes through doubles, then narrows each value to float.
        double[] values = readDoubleArray(key);
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = (float) values[i];
        }
        return floats;
    }

    public TagValue readTagValue(Object key) {
        // Only the first value is used.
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

    // The members the image readers call, each on a tag of TIFF 6.0 or EXIF 2.2. Where the code does not
    // say which tag it means (layout, format, type, property, extra property), the javadoc names the tag
    // it was taken to be.

    private static final Integer NEW_SUBFILE_TYPE = Integer.valueOf(254);
    private static final Integer IMAGE_WIDTH = Integer.valueOf(256);
    private static final Integer IMAGE_LENGTH = Integer.valueOf(257);
    private static final Integer BITS_PER_SAMPLE = Integer.valueOf(258);
    private static final Integer PHOTOMETRIC_INTERPRETATION = Integer.valueOf(262);
    private static final Integer MAKE = Integer.valueOf(271);
    private static final Integer MODEL = Integer.valueOf(272);
    private static final Integer STRIP_OFFSETS = Integer.valueOf(273);
    private static final Integer ORIENTATION = Integer.valueOf(274);
    private static final Integer X_RESOLUTION = Integer.valueOf(282);
    private static final Integer Y_RESOLUTION = Integer.valueOf(283);
    private static final Integer RESOLUTION_UNIT = Integer.valueOf(296);
    private static final Integer DATE_TIME = Integer.valueOf(306);
    private static final Integer TILE_WIDTH = Integer.valueOf(322);
    private static final Integer TILE_LENGTH = Integer.valueOf(323);
    private static final Integer TILE_OFFSETS = Integer.valueOf(324);
    private static final Integer JPEG_OFFSET = Integer.valueOf(513);
    private static final Integer JPEG_LENGTH = Integer.valueOf(514);
    private static final Integer XMP = Integer.valueOf(700);
    private static final Integer EXIF_IFD = Integer.valueOf(34665);
    private static final Integer ICC_PROFILE = Integer.valueOf(34675);
    private static final Integer GPS_IFD = Integer.valueOf(34853);
    private static final Integer MAKER_NOTE = Integer.valueOf(37500);
    private static final Integer PIXEL_X_DIMENSION = Integer.valueOf(40962);
    private static final Integer PIXEL_Y_DIMENSION = Integer.valueOf(40963);
    private static final Integer INTEROPERABILITY_IFD = Integer.valueOf(40965);
    private static final Integer DEFAULT_SCALE = Integer.valueOf(50718);
    private static final Integer DEFAULT_CROP_ORIGIN = Integer.valueOf(50719);
    private static final Integer DEFAULT_CROP_SIZE = Integer.valueOf(50720);
    private static final Integer PRIVATE_DATA = Integer.valueOf(50740);

    private long readOffset(Object key) {
        // The int is read as unsigned 32 bits: -1 gives 4294967295.
        return readInt(key) & 0xFFFFFFFFL;
    }

    /**
     * @return whether no field was read
     */
    public boolean isInvalid() {
        return fields.isEmpty();
    }

    /**
     * @return the kind of image the directory describes (its new subfile type; 0 if it has none)
     */
    public Kind getKind() {
        // An absent tag counts as 0, which isPrimaryImage takes as full resolution.
        return Kind.fromCode(readBoolean(NEW_SUBFILE_TYPE) ? readInt(NEW_SUBFILE_TYPE) : 0);
    }

    /**
     * @return whether the directory describes a full-resolution image (its new subfile type is even)
     */
    public boolean isPrimaryImage() {
        // Tests bit 0 only: 0 and 2 are primary, 1 and 3 are reduced.
        return (getKind().getValue() & 1) == 0;
    }

    /**
     * @return whether the directory describes a reduced-resolution image
     */
    public boolean isSecondary() {
        return !isPrimaryImage();
    }

    /**
     * @return whether the directory points at image data (strips or a JPEG)
     */
    public boolean hasImageData() {
        // Either strip offsets or a JPEG offset is enough.
        return readBoolean(STRIP_OFFSETS) || readBoolean(JPEG_OFFSET);
    }

    /** Whether the directory points at image data, as {@link #hasImageData}. */
    public boolean hasImageTag() {
        return hasImageData();
    }

    /**
     * @return whether the directory's image is a JPEG stream (it has a JPEG offset)
     */
    public boolean isEncoded() {
        return readBoolean(JPEG_OFFSET);
    }

    /**
     * @return the offset of the directory's JPEG stream
     */
    public long getByteOffset() {
        return readOffset(JPEG_OFFSET);
    }

    /**
     * @return the length of the directory's JPEG stream
     */
    public int getByteCount() {
        // Read as a signed int, so lengths above 2^31 - 1 come out negative.
        return readInt(JPEG_LENGTH);
    }

    /**
     * @return the directory held as its child under the (hidden) name the readers give it, or null
     */
    public Source getSource() {
        return getChild("");
    }

    /**
     * @return whether the directory holds private data (DNGPrivateData)
     */
    public boolean hasExifBlock() {
        return readBoolean(PRIVATE_DATA);
    }

    public byte[] getExifBytes() {
        return readBytes(PRIVATE_DATA);
    }

    /**
     * @return the camera maker, or null
     */
    public String getMake() {
        return readBoolean(MAKE) ? readString(MAKE) : null;
    }

    /**
     * @return the camera model, or null
     */
    public String getModel() {
        return readBoolean(MODEL) ? readString(MODEL) : null;
    }

    public int getWidth() {
        return readInt(IMAGE_WIDTH);
    }

    public int getHeight() {
        return readInt(IMAGE_LENGTH);
    }

    public int getImageWidth() {
        return readInt(IMAGE_WIDTH);
    }

    public int getImageLength() {
        return readInt(IMAGE_LENGTH);
    }

    public boolean hasBitsPerSample() {
        return readBoolean(BITS_PER_SAMPLE);
    }

    public int[] getBitsPerSample() {
        return readIntArray(BITS_PER_SAMPLE);
    }

    public boolean hasPhotometricInterpretation() {
        return readBoolean(PHOTOMETRIC_INTERPRETATION);
    }

    public Integer getPhotometricInterpretation() {
        return Integer.valueOf(readInt(PHOTOMETRIC_INTERPRETATION));
    }

    public boolean hasXResolution() {
        return readBoolean(X_RESOLUTION);
    }

    public boolean hasYResolution() {
        return readBoolean(Y_RESOLUTION);
    }

    public Rational getXResolution() {
        // Only the first value is used; the Rational is rebuilt from its double value.
        return new Rational(readDoubleArray(X_RESOLUTION)[0]);
    }

    public Rational getYResolution() {
        return new Rational(readDoubleArray(Y_RESOLUTION)[0]);
    }

    public boolean hasResolutionUnit() {
        return readBoolean(RESOLUTION_UNIT);
    }

    public Integer getResolutionUnit() {
        return Integer.valueOf(readInt(RESOLUTION_UNIT));
    }

    public boolean hasOrientation() {
        return readBoolean(ORIENTATION);
    }

    public TextEncoding getOrientation() {
        return TextEncoding.fromCode(readInt(ORIENTATION));
    }

    /**
     * @return whether the directory gives the scale of the pixels (DNG DefaultScale)
     */
    public boolean hasScale() {
        return readBoolean(DEFAULT_SCALE);
    }

    /**
     * @return the horizontal and vertical scale of the pixels (DNG DefaultScale)
     */
    public NumberElement[] getScaledDimensions() {
        return readNumbers(DEFAULT_SCALE);
    }

    /**
     * @return the left and top of the part of the image that is shown (DNG DefaultCropOrigin)
     */
    public NumberElement[] getOffsets() {
        return readNumbers(DEFAULT_CROP_ORIGIN);
    }

    /**
     * @return the width and height of the part of the image that is shown (DNG DefaultCropSize)
     */
    public NumberElement[] getDimensions() {
        return readNumbers(DEFAULT_CROP_SIZE);
    }

    /** The tag's values as numbers: rationals as given, integers over one. */
    private NumberElement[] readNumbers(Object key) {
        ExifTag field = field(key);
        if (field.getRationals() != null) {
            // Rationals are returned as held; an integer n becomes n/1, e.g. 3 gives 3/1.
            return field.getRationals();
        }
        int[] ints = readIntArray(key);
        NumberElement[] numbers = new NumberElement[ints.length];
        for (int i = 0; i < ints.length; i++) {
            numbers[i] = new NumberElement(ints[i], 1);
        }
        return numbers;
    }

    public boolean hasDateTime() {
        return readBoolean(DATE_TIME);
    }

    public String getDateTime() {
        return readString(DATE_TIME);
    }

    /**
     * @return whether the directory gives the size in pixels (EXIF PixelXDimension and PixelYDimension)
     */
    public boolean hasLayoutInfo() {
        // Both tags must be present; either one alone gives false.
        return readBoolean(PIXEL_X_DIMENSION) && readBoolean(PIXEL_Y_DIMENSION);
    }

    public Dimension getLayoutInfo() {
        return new Dimension(readInt(PIXEL_X_DIMENSION), readInt(PIXEL_Y_DIMENSION));
    }

    /**
     * @return whether the directory gives the bits of each sample (BitsPerSample)
     */
    public boolean hasFormatInfo() {
        return readBoolean(BITS_PER_SAMPLE);
    }

    public int[] getFormatInfo() {
        return readIntArray(BITS_PER_SAMPLE);
    }

    /**
     * @return whether the directory gives the colour type (PhotometricInterpretation)
     */
    public boolean hasTypeInfo() {
        return readBoolean(PHOTOMETRIC_INTERPRETATION);
    }

    public TagEnum262 getTypeInfo() {
        return TagEnum262.fromCode(readInt(PHOTOMETRIC_INTERPRETATION));
    }

    /**
     * @return whether the directory holds a colour profile (InterColorProfile)
     */
    public boolean hasProperty() {
        return readBoolean(ICC_PROFILE);
    }

    public byte[] getProperty() {
        return readBytes(ICC_PROFILE);
    }

    /**
     * @return whether the directory holds XMP data
     */
    public boolean hasExtraProperty() {
        return readBoolean(XMP);
    }

    public byte[] getExtraProperty() {
        return readBytes(XMP);
    }

    public boolean isTiled() {
        // Only the tile width is checked; getTileLength still throws where the length is absent.
        return readBoolean(TILE_WIDTH);
    }

    public int getTileWidth() {
        return readInt(TILE_WIDTH);
    }

    public int getTileLength() {
        return readInt(TILE_LENGTH);
    }

    /**
     * @return the offsets of the tiles
     */
    public long[] getTileInfo() {
        int[] offsets = readIntArray(TILE_OFFSETS);
        long[] values = new long[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            // Masked to unsigned, so offsets past 2 GiB stay positive.
            values[i] = offsets[i] & 0xFFFFFFFFL;
        }
        return values;
    }

    /**
     * @return whether the directory points at an EXIF directory
     */
    public boolean hasSubIfd() {
        return readBoolean(EXIF_IFD);
    }

    public long getSubIfdOffset() {
        return readOffset(EXIF_IFD);
    }

    /**
     * @return whether the directory points at an interoperability directory
     */
    public boolean hasNestedIfd() {
        return readBoolean(INTEROPERABILITY_IFD);
    }

    public long getNestedIfdOffset() {
        return readOffset(INTEROPERABILITY_IFD);
    }

    /**
     * @return whether the directory points at a GPS directory
     */
    public boolean hasSecondaryIfd() {
        return readBoolean(GPS_IFD);
    }

    public long getSecondaryIfdOffset() {
        return readOffset(GPS_IFD);
    }

    /**
     * @return whether the directory holds a maker note, which the reader reads as a directory of its own
     */
    public boolean needsImageSource() {
        return readBoolean(MAKER_NOTE);
    }

    /**
     * @return the offset of the maker note
     */
    public int getImageOffset() {
        // Read as a signed int, while the directory offsets above are masked to unsigned.
        return readInt(MAKER_NOTE);
    }

    @Override
    public Source getChild(String name) {
        // getChild and get look up the same map; an unknown name gives null.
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
        // The names in insertion order.
        return children.keySet().toArray(new String[0]);
    }

    @Override
    public Collection<Source> getSubDirectories() {
        // The live list, not a copy; changes made through it show in this directory.
        return subDirectories;
    }

    @Override
    public Source getNext() {
        return next;
    }

    @Override
    public Collection<MetadataField> getFields() {
        // A new list on each call, wrapping each field in a new MetadataField.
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
        // The class name and offset, then each field in the order read, e.g. "BaseDirectory@8"
        // followed by the fields.
        text.append('@').append(offset);
        for (ExifTag field : fields.values()) {
            text.append(' ').append(field);
        }
        return text.toString();
    }
}
