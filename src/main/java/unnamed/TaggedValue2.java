/*
 * A six-byte tagged value whose first byte is a kind code (empty, boolean, int or end) and whose
 * third byte holds the payload. Values can be unpacked from a long whose top two bytes are all
 * ones, or built with the static factories. writeTo emits the six bytes followed by 0xFFFF, which
 * matches the 64-bit layout that parse accepts.
 */
package unnamed;

import com.twelvemonkeys.io.StringArrayReader;

/**
 * An immutable tagged value of six bytes. The first byte is the kind
 * code, indicating what kind of value is being represented.
 */
public final class TaggedValue2 {

    public static final int KIND_EMPTY = 0;
    public static final int KIND_BOOL = 1;
    public static final int KIND_INT = 2;
    public static final int KIND_END = 3;

    private static final int KIND_LEGACY = 2;

    /** number of bytes in tagged values */
    private static final int SIZE = 6;

    /** mask the upper two bytes to see if a long is a tagged value */
    private static final long MASK = 0xffff000000000000L;

    public static TaggedValue2 parse(long raw) {
        // A long whose top 16 bits are not all set is not a tagged value, and null is returned
        // instead of an exception.
        if((raw & MASK) != MASK)
            return null;

        byte[] value = new byte[SIZE];

        long val = raw;

        // Bytes are taken lowest first: raw 0xFFFF000000010001L gives [1,0,1,0,0,0], a boolean
        // whose payload is true.
        for(int i = 0; i < SIZE; i++) {
            value[i] = (byte)val;
            val >>= 8;
        }

        // The kind byte is signed, so a kind byte of 0x80 or above becomes negative and falls to
        // the error case.
        switch(value[0]) {
            case KIND_EMPTY:
            case KIND_INT:
            case KIND_BOOL:
            case KIND_END:
                return new TaggedValue2(value);
            default:
                throw new DataException3(ObjectReader.decode("") + value[0] +
                                                      StringArrayReader.F(""));
        }
    }

    /**
     * bytes of the data of this value
     */
    private final byte[] bytes;

    private TaggedValue2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static TaggedValue2 nullValue() {
        return build(KIND_EMPTY, 0);
    }

    public static TaggedValue2 endMarker() {
        return build(KIND_END, 0);
    }

    public static TaggedValue2 ofBoolean(boolean flag) {
        return build(KIND_BOOL, flag ? 1 : 0);
    }

    public static TaggedValue2 ofInt(int value) {
        return build(KIND_INT, value);
    }

    public int getKind() {
        return bytes[0];
    }

    /**
     * The lengths are fixed per kind and do not come from SIZE.
     */
    public int getLength() {
        int kind = getKind();
        switch(kind) {
            case KIND_EMPTY:
                return 1;
            case KIND_INT:
                return 1 + 4;
            case KIND_BOOL:
                return 4;
            case KIND_END:
                return 1;
            default:
                throw new IllegalStateException(ObjectReader.decode("") + kind +
                                                      StringArrayReader.F(""));
        }
    }

    public boolean asBoolean() {
        if(getKind() != KIND_BOOL)
            throw new IllegalStateException(StringArrayReader.F("") +
                                                  describeKind());
        // Only byte 2 is checked, so any non-zero payload reads as true.
        return payloadByte() != 0;
    }

    public int asInt() {
        if(this.getKind() != KIND_INT)
            throw new IllegalStateException(ObjectReader.decode("") +
                                                  this.describeKind());
        // Only the low eight bits of the value given to ofInt are stored, and they come back
        // sign-extended.
        return payloadByte();
    }

    public String describe() {
        return describeKind() + ' ' + Formatter3.format(this.bytes);
    }

    private int payloadByte() {
        return bytes[2];
    }

    private String describeKind() {
        int kind = getKind();
        switch(kind) {
            case KIND_EMPTY:
                return ObjectReader.decode("");
            case KIND_INT:
                return IntFormatter.format(payloadByte());
            case KIND_BOOL:
                return payloadByte() == 0 ? StringArrayReader.F("") : ObjectReader.decode("");
            case KIND_END:
                return StringArrayReader.F("");
            default:
                return ObjectReader.decode("") + kind + StringArrayReader.F("");
        }
    }

    /**
     * The layout is kind at byte 0, zero at byte 1, the low byte of value at byte 2, and zeros
     * after that.
     */
    private static TaggedValue2 build(int kind, int value) {
        byte[] data = new byte[] { (byte)kind, 0, (byte)value, 0, 0, 0 };
        return new TaggedValue2(data);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName());
        sb.append('[').append(this.describeKind()).append(']');
        return sb.toString();
    }

    public void writeTo(DataSink out) {
        out.write(this.bytes);
        // The trailing 0xFFFF supplies the two marker bytes that parse requires in the upper half
        // of the long.
        out.writeShort(65535);
    }

}
