/*
 * Converts between raw bytes and values for a Layout: reading turns the bytes from copyBytes into
 * a String with the platform default charset, and writing accepts only a byte array or a String.
 */
package unnamed;

public class ByteArrayValueConverter extends Layout {

    public Object readValue(Handle handle) {
        return new String(this.copyBytes(handle));
    }

    public byte[] writeValue(Object value, int cs) throws WriteException {
        // A byte array is returned as is; a String becomes its default-charset bytes; any other
        // value, null included, ends in WriteException.
        if (value instanceof byte[]) {
            return (byte[]) ((byte[]) value);
        } else if (value instanceof String) {
            return ((String) value).getBytes();
        } else {
            throw new WriteException(FlagException.decode("") + value);
        }
    }

    public ByteArrayValueConverter(int tagType, String formatName) {
        super(tagType, 1, formatName);
    }

}
