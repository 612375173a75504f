/*
 * Reads one tag entry from an ImageInputStream once its tag id is set. Two ints give a length and
 * an offset. The id is split into its top two bits as flag bits, the next three as a data kind,
 * and the low fourteen as the plain id. With flag bits 0x4000 the values sit inline at the entry's
 * start; otherwise they are read at the offset plus the base offset from the constructor. toString
 * prints the name and kind, then either the values or the location fields.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class PictureTag extends ExifTag {
    private static final long serialVersionUID = -7884292603248658254L;

    private static final int GROUP_MASK       = 0xC000;
    private static final int VALUE_MASK       = 0x3FFF;

    private static final int KIND_MASK        = 0x3800;
    /**
     * Evaluates to 11, so shifting a kind right by it gives an index 0 to 7 into KIND_NAMES;
     * KIND_SHORTS 0x1000 gives 2.
     */
    private static final int KIND_SHIFT       = Integer.numberOfTrailingZeros(KIND_MASK);

    private static final int KIND_BYTES       = 0x0000;
    private static final int KIND_STRING      = 0x0800;
    private static final int KIND_SHORTS      = 0x1000;
    private static final int KIND_FLOATS      = 0x1800;
    private static final int KIND_CONTROL     = 0x2000;
    private static final int KIND_NESTED      = 0x2800;
    private static final int KIND_NESTED_ALT  = 0x3000;
    private static final int KIND_TEXT        = 0x3800;

    private int dataLength;
    private int baseOffset;
    private int dataOffset;
    private int flagBits;

    private static final String[] KIND_NAMES = new String[8];
    static {
    	PictureTag.KIND_NAMES[0] = NamedValueMap.decodeString((Object) "");
    	PictureTag.KIND_NAMES[1] = IntervalDistribution.xorStringChars("");
    	PictureTag.KIND_NAMES[2] = NamedValueMap.decodeString((Object) "");
    	PictureTag.KIND_NAMES[3] = IntervalDistribution.xorStringChars("");
    	PictureTag.KIND_NAMES[4] = NamedValueMap.decodeString((Object) "");
    	PictureTag.KIND_NAMES[5] = IntervalDistribution.xorStringChars("");
    	PictureTag.KIND_NAMES[6] = NamedValueMap.decodeString((Object) "");
    	PictureTag.KIND_NAMES[7] = IntervalDistribution.xorStringChars("");
    }

    public PictureTag(final TagDescriptor tagDescriptor, final int tagType, final int baseOffs) {
        super(tagDescriptor, tagType);
        baseOffset = baseOffs;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getBaseOffset() {
        return baseOffset;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public boolean isNested() {
        // Both nested kinds count, so toString prints their offset and length rather than values.
        return dataType == PictureTag.KIND_NESTED || dataType == PictureTag.KIND_NESTED_ALT;
    }

    // reads up to length bytes at offset, stopping once the given number of NUL characters is seen
    private String readString(final ImageInputStream input, final int offset, int length, int terminators) throws IOException {
        final StringBuffer buffer = new StringBuffer();
        boolean restorePosition = true;
        // The position is marked and later reset, so reading the string leaves the stream where it
        // was.
        input.mark();
        input.seek(offset);
        while (length-- > 0) {
            final char ch = (char) input.readByte();
            // Each NUL lowers the count, and NULs before the last are kept; with 2 terminators,
            // "A\0B\0" yields "A\0B".
            if (ch == '\0' && --terminators == 0) {
                break;
            }
            buffer.append(ch);
        }
        if (restorePosition) {
            input.reset();
        } else {
            input.skipBytes(4 - count);
        }
        return buffer.toString();
    }

	public void read(final ImageInputStream input) throws IOException {
        // The entry's starting position, where inline values are read.
        final int base = (int) input.getStreamPosition();

        dataLength = input.readInt();
        dataOffset = input.readInt();
        // For example, tag id 0x5805 splits into flag bits 0x4000, kind 0x1800 and id 0x1805.
        flagBits   = tagId & PictureTag.GROUP_MASK;
        dataType   = tagId & PictureTag.KIND_MASK;
        tagId &= PictureTag.VALUE_MASK;

        // Inline values fill the eight bytes from the entry start: eight signed bytes, four
        // unsigned shorts or two ints. Length and offset are zeroed, and a string kind reads
        // nothing here.
        if (flagBits == 0x4000) {
            dataLength = dataOffset = 0;
            switch (dataType) {
                case KIND_BYTES:
                    intValues = readSignedBytes(input, base, 8);
                    count = intValues.length;
                    // Keeps a byte copy beside the int values, each narrowed by a cast.
                    rawBytes = new byte[intValues.length];
                    for (int j = 0; j < rawBytes.length; j++) {
                        rawBytes[j] = (byte) intValues[j];
                    }
                    break;
                case KIND_SHORTS:
                    intValues = readUnsignedShorts(input, base, 4);
                    count = intValues.length;
                    break;
                case KIND_FLOATS:
                    intValues = readInts(input, base, 2);
                    count = intValues.length;
                    break;
            }
        }
        else {
            // Kinds other than bytes, string, shorts and floats leave the values unset.
            switch (dataType) {
                case KIND_BYTES:
                    intValues = readSignedBytes(input, dataOffset + baseOffset, dataLength);
                    count = intValues.length;
                    rawBytes = new byte[intValues.length];
                    for (int j = 0; j < rawBytes.length; j++) {
                        rawBytes[j] = (byte) intValues[j];
                    }
                    break;
                case KIND_STRING:
                    stringValue = readString(input, dataOffset + baseOffset, dataLength,
                                                 tagId == 2058 ? 2 : 1);
                    count = 1;
                    break;
                case KIND_SHORTS:
                    // Counts come from dividing the byte length, so a length of 10 gives five
                    // shorts or two ints, dropping leftover bytes.
                    intValues = readUnsignedShorts(input, dataOffset + baseOffset, dataLength / 2);
                    count = intValues.length;
                    break;
                case KIND_FLOATS:
                    intValues = readInts(input, dataOffset + baseOffset, dataLength / 4);
                    count = intValues.length;
                    floats = new float[count];
                    for (int j = 0; j < count; j++) {
                        // Each int is reinterpreted as an IEEE 754 bit pattern, not converted
                        // numerically.
                        floats[j] = Float.intBitsToFloat(intValues[j]);
                    }
                    break;
            }
        }
    }

    @Override
	@Nonnull
    public String toString() {
        // A tag the registry does not know is named by decoded text followed by its numeric id.
        String tagName = registry.getName(tagId);
        if (tagName == null) {
            tagName = NamedValueMap.decodeString((Object) "") + tagId;
        }
        final StringBuilder buffer = new StringBuilder(tagName);
         
        buffer.append(IntervalDistribution.xorStringChars(""));
        // dataType holds only kind bits after read, so the shift gives a valid index.
        buffer.append(PictureTag.KIND_NAMES[dataType >>> PictureTag.KIND_SHIFT]);
        if (count > 1) {
            buffer.append(NamedValueMap.decodeString((Object) "") + count +
                              IntervalDistribution.xorStringChars(""));
        }
        buffer.append(NamedValueMap.decodeString((Object) ""));
        // Control and nested kinds show offset, length and flag bits; the others append their
        // values.
        if (dataType == KIND_CONTROL || isNested()) {
            buffer.append(IntervalDistribution.xorStringChars(""));
            buffer.append(dataOffset);
            buffer.append(NamedValueMap.decodeString((Object) ""));
            buffer.append(dataLength);
            buffer.append(IntervalDistribution.xorStringChars(""));
            buffer.append(flagBits);
        }
        else {
            appendValue(buffer);
        }
        return buffer.toString();
    }
}
