/*
 * String record under type id 0x0207, read as an unsigned 16-bit character count, a flag byte and
 * then the characters, decoded as Unicode when the flag is nonzero and as compressed text
 * otherwise. setValue derives the flag again from the new text through ByteStringCodec.isWide, so
 * the flag follows the value. writeTo writes the length as a short and then the string.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

final public class StringSegment extends bq {
    public final static short TYPE_ID = 0x0207;
    private boolean unicode;
    private String value;

    public StringSegment(BinaryReader reader) {
        int stringLength = reader.readUShort();

        // Any nonzero flag byte counts as Unicode, not only 1.
        unicode = reader.readByte() != 0;
        if (unicode) {
            value = reader.readUnicodeString(stringLength);
        } else {
            value = reader.readCompressedString(stringLength);
        }
    }

    public void setValue(String value) {
        this.value = value;
        unicode = ByteStringCodec.isWide(value);
    }

    @Override
    public void writeTo(DataOutput output) {
        output.writeShort(value.length());
        output.writeString(value);
    }

    @Override
    public Object clone() {
        // Both fields are copied so the Unicode flag stays paired with its value; the String
        // reference is shared, and Strings are immutable.
        StringSegment theClone = new StringSegment();
        theClone.unicode = this.unicode;
        theClone.value = this.value;
        return theClone;
    }

    public StringSegment() {
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(BezierPatch.decode(""));
        sb.append(BufferBoundsException.F("")).append(value).append("\n");
        sb.append(BezierPatch.decode(""));
        return sb.toString();
    }

    public String getValue() {
        return value;
    }
}
