package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of a text, in UTF-8.
 */
public final class TextBytes {

    private TextBytes() {
    }

    public static byte[] toBytes(String text) {
        // A null text gives null rather than throwing; others encode as UTF-8.
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
