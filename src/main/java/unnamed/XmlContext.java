package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * How xmp data is written: encoding, line breaks and indentation.
 */
public class XmlContext {
    private boolean utf16;
    /**
     * By default each element goes on its own line, with two spaces per level.
     */
    private boolean pretty = true;
    private String prefix = "  ";
    private boolean prepare;

    /** With true, the bytes are written in UTF-16 (big-endian) instead of UTF-8. */
    public void setEnabled(boolean enabled) {
        this.utf16 = enabled;
    }

    public String getEncoding() {
        // Gives "UTF-16BE" or "UTF-8", the charset name XmlWriter passes to getBytes; UTF-16BE
        // writes no byte order mark.
        return (utf16 ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_8).name();
    }

    /** Whether the properties are put in order before writing. */
    public boolean shouldPrepare() {
        return prepare;
    }

    /** Sets the indentation of one level. */
    public XmlContext withPrefix(String prefix) {
        // The prefix is used only when pretty is on, repeated once per nesting level; returns this
        // for chaining.
        this.prefix = prefix;
        return this;
    }

    /** With true, each element goes on its own line, indented by its level. */
    public void setPretty(boolean pretty) {
        this.pretty = pretty;
    }

    String getPrefix() {
        return prefix;
    }

    boolean isPretty() {
        return pretty;
    }
}
