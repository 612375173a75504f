package unnamed;

/**
 *  Holds a 16-byte GUID.
 */
public class Guid {
    /** Length of a UUID in bytes */
    public static final int SIZE = 16;

    /**
     * Creates and reads a Guid from the given buffer.
     * @param source the buffer to copy from
     * @param offset the offset into the raw data
     */
    public Guid(byte[] source, int offset) {
        loadSwapped(source, offset);
    }

    /**
     * Copies a GUID from the given buffer, swapping the byte order
     * of the first three fields.
     * @param from Source of a protocol UUID.
     * @param base the offset into the raw data
     * @return byte[] the value of this GUID
     */
    public byte[] loadSwapped(byte[] from, int base) {
        bytes = new byte[SIZE];

        bytes[0] = from[base + 3];
        bytes[1] = from[base + 2];
        bytes[2] = from[base + 1];
        bytes[3] = from[base + 0];

        bytes[4] = from[base + 5];
        bytes[5] = from[base + 4];

        bytes[6] = from[base + 7];
        bytes[7] = from[base + 6];

        for (int i = 8; i < SIZE; i++) {
            bytes[i] = from[i + base];
        }
        return bytes;
    }

    @Override
    public int hashCode() {
        return (new String(bytes)).hashCode();
    }

    /**
     * Creates a Guid and fills it with zeros.
     */
    public Guid() {
        bytes = new byte[SIZE];
        for (int i = 0; i < SIZE; i++) {
            bytes[i] = 0;
        }
    }

    /**
     * Returns the Guid as an array of octets.
     * @return the Guid as an array of octets.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Stores the Guid as an array of octets.
     * @param source the octets to copy
     */
    public void setBytes(byte[] source) {
        for (int i = 0; i < bytes.length; i++) {
            this.bytes[i] = source[i];
        }
    }

    /**
     * Returns the size of the Guid.
     * @return 16 is returned
     */
    public int size() {
        return SIZE;
    }

    /**
     * Formats the guid into something as "{4b324fc8-1670-01d3-1278-5a47bf6ee188}".
     * @return the guid in a standard format
     */
    @Override
    public String toString() {
        StringBuffer s = new StringBuffer(38);
        s.append('{');
        for (int i = 0; i < SIZE; i++) {
            s.append(Formatter3.formatByte(bytes[i]));
            /* Four-two-two style */
            switch (i) {
            case 3:
            case 5:
            case 7:
            case 9:
                s.append('-');
                break;
            }
        }
        s.append('}');
        return s.toString();
    }

    /**
     * Verifies size of supplied array and copies in Guid, swapping the byte order
     * of the first three fields back.
     * @param to buffer to copy Guid into
     * @param base the offset into the raw data
     * @exception ArrayStoreException is thrown if the buffer is shorter than the Guid
     */
    public void storeSwapped(byte[] to, int base) throws ArrayStoreException {
        if (to.length < SIZE) {
            throw new ArrayStoreException(
                HistogramFitter.unscramble("") +
                to.length + "");
        }

        to[base + 0] = bytes[3];
        to[base + 1] = bytes[2];
        to[base + 2] = bytes[1];
        to[base + 3] = bytes[0];

        to[base + 4] = bytes[5];
        to[base + 5] = bytes[4];

        to[base + 6] = bytes[7];
        to[base + 7] = bytes[6];

        for (int i = 8; i < SIZE; i++) {
            to[i + base] = bytes[i];
        }
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == null || !(otherObj instanceof Guid)) {
            return false;
        }
        Guid other = (Guid) otherObj;

        if (bytes.length != other.bytes.length) {
            return false;
        }

        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other.bytes[i]) {
                return false;
            }
        }

        return true;
    }

    public byte[] bytes;
}
