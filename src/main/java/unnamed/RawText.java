package unnamed;

/**
 * The text of a header or footer, as its record holds it (with its formatting tags).
 */
public class RawText {
    /**
     * Held as given, formatting tags included; nothing is parsed here.
     */
    private String value;

    public RawText(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
