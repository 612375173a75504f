/*
 * Holds a 16-byte class identifier as one int, two 16-bit values and eight bytes. It can be read
 * from a BinaryReader, parsed from dashed hex text, written to a DataSink in the same field order
 * it is read, or printed back as dashed hex. Equality and hashing cover all four parts.
 */
package unnamed;

/**
 * A 16-byte class identifier.
 */
public final class TypeCode3 {
    private final int data1;
    private final int data2;
    private final int data3;
    private final byte[] data4;

    private TypeCode3(int data1, int data2, int data3, byte[] data4) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
    }

    public TypeCode3(BinaryReader in) {
        this.data1 = in.readInt();
        // Read as an unsigned short, so data2 and data3 stay within 0 to 65535. getLabel relies on
        // this to print exactly four hex digits for each.
        this.data2 = in.readUShort();
        this.data3 = in.readUShort();
        this.data4 = new byte[8];
        in.readFully(this.data4);
    }

    /** Parses the text form {@code XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}; missing digits count as 0. */
    public static TypeCode3 of(String text) {
        String hex = text.replace("-", "");
        byte[] b = new byte[16];
        // Reads only whole hex pairs, so bytes past the text's end stay 0 and a trailing odd digit
        // is ignored. A non-hex character makes parseInt throw NumberFormatException.
        for (int i = 0; i < b.length && 2 * i + 2 <= hex.length(); i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Joins the first four bytes high byte first. For example, "12345678-..." gives
        // 0x12345678.
        int d1 = (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | (b[3] & 0xFF);
        int d2 = (b[4] & 0xFF) << 8 | (b[5] & 0xFF);
        int d3 = (b[6] & 0xFF) << 8 | (b[7] & 0xFF);
        byte[] d4 = new byte[8];
        System.arraycopy(b, 8, d4, 0, 8);
        return new TypeCode3(d1, d2, d3, d4);
    }

    public String getLabel() {
        StringBuilder sb = new StringBuilder(36);
        sb.append(String.format("%08X-%04X-%04X-", data1, data2, data3));
        for (int i = 0; i < data4.length; i++) {
            // Puts the dash after the first two bytes of data4, which gives the 8-4-4-4-12
            // grouping.
            if (i == 2) {
                sb.append('-');
            }
            sb.append(String.format("%02X", data4[i] & 0xFF));
        }
        return sb.toString();
    }

    public void write(DataSink out) {
        // The write order matches the reading constructor, so a written value can be read back.
        out.writeInt(data1);
        out.writeShort(data2);
        out.writeShort(data3);
        out.write(data4);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypeCode3)) {
            return false;
        }
        TypeCode3 other = (TypeCode3) o;
        return data1 == other.data1 && data2 == other.data2 && data3 == other.data3
                && java.util.Arrays.equals(data4, other.data4);
    }

    @Override
    public int hashCode() {
        return data1 ^ data2 << 16 ^ data3 ^ java.util.Arrays.hashCode(data4);
    }
}
