/*
 * Parses hexadecimal tokens into bytes, one per token; blank text yields an empty array.
 */
package unnamed;

/**
 * Reads bytes written as hexadecimal pairs separated by white space.
 */
public final class CryptoCodec {

    private CryptoCodec() {
    }

    public static byte[] decodeKey(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return new byte[0];
        }
        String[] parts = trimmed.split("\\s+");
        byte[] result = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Example: "0a ff" gives 10 and -1, since 255 narrows to a signed byte.
            result[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return result;
    }
}
