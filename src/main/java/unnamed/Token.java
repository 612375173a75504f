/*
 * Works on one bit field of an int, defined by a mask. The constructor finds the field's shift
 * from the mask's lowest set bit. The methods test, set, clear, extract or replace that field, and
 * the short and byte variants narrow the int result. The static string helpers stand apart and do
 * not use the mask.
 */
package unnamed;

public class Token {

    private final int mask;
    private final int shift;

    /**
     * The narrowing casts keep only the low 16 or 8 bits, so mask bits above those have no effect
     * in the short and byte variants.
     */
    public short setBitsShort(final short value) {
        return ((short) setBits(value));
    }

    public int merge(final int value, final int field) {
        // Clears the field, then ORs in the new field shifted into place and masked so that extra
        // bits cannot spill over. With mask 0xF0, value 0x1234 and field 0xA, the result is
        // 0x12A4.
        return (((value & (-1 ^ mask))) | ((field <<
            shift) & mask));
    }

    public byte applyByte(final byte value,
        final boolean set) {
        return set ? setBitsByte(value) : clearByte(value);
    }

    public boolean allSet(final int value) {
        return (value & mask) == mask;
    }

    public int extract(final int value) {
        // With mask 0xF0, the value 0x1234 gives 0x30 >> 4 = 3. A mask that includes the sign bit
        // gives a negative result, because the shift is arithmetic.
        return mask(value) >> shift;
    }

    public int mask(final int value) {
        return (value & mask);
    }

    public int setBits(final int value) {
        return (value | mask);
    }

    public short mergeShort(final short value, final short field) {
        return ((short) merge(value, field));
    }

    public short applyShort(final short value,
        final boolean set) {
        return set ? setBitsShort(value) : clearShort(value);
    }

    public short maskShort(final short value) {
        return ((short) mask(value));
    }

    public Token(final int mask) {
        this.mask = mask;
        int shiftCount = 0;
        int bits = mask;
        // The shift is the position of the lowest set bit of the mask.
        if (bits != 0) {
            while ((bits & 1) == 0) {
                ++shiftCount;
                bits >>= 1;
            }
        }
        shift = shiftCount;
    }

    /** Decodes a hidden text; the texts are blank, so it returns it as given. */
    public static String decode(Object text) {
        // A null text throws NullPointerException.
        return text.toString();
    }

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String unscrambleString(Object value) {
        int seed = (3 ^ 5) << 3 ^ 2;
        value = ((String) value);
        int length = ((String) value).length();
        char[] chars = new char[length];
        int oddKey = 4 << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;
        int evenKey = (3 ^ 5) << 4 ^ 2 << 1;
        // Uses the same alternation from the end as ArchiveExtractor.unscrambleString, but with
        // different keys, so the two helpers give different results for the same input.
        while ((index >= 0)) {
            chars[index] = ((char) (((String) value).charAt(index--) ^ evenKey));
            // For an odd length this stops after the evenKey step at index 0, before index -1 is
            // read.
            if (index < 0) {
                break;
            }
            chars[index] = ((char) (((String) value).charAt(index--) ^ oddKey));
        }

        return (new String(chars));
    }

    public short clearShort(final short value) {
        return ((short) clear(value));
    }

    public short extractShort(final short value) {
        return ((short) extract(value));
    }

    public int setOrClear(final int value, final boolean set) {
        return set ? setBits(value) : clear(value);
    }

    public int clear(final int value) {
        // -1 ^ mask is the bitwise complement of the mask.
        return ((value & (-1 ^ mask)));
    }

    public byte clearByte(final byte value) {
        return ((byte) clear(value));
    }

    public boolean anySet(final int value) {
        return ((value & mask) != 0);
    }

    public byte setBitsByte(final byte value) {
        return ((byte) setBits(value));
    }
}
