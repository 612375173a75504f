package unnamed;

/**
 * The page settings of a sheet, which hold the text of its header or footer ({@link RawText}).
 */
public class GroupTag {
    private RawText text;

    public RawText getText() {
        return text;
    }

    /**
     * Null is kept as given, and getText then returns null.
     */
    public void setText(RawText text) {
        this.text = text;
    }
}
