package unnamed;

/**
 * Base of the scanners that find where a text of a given encoding ends in a byte buffer; a
 * scanner whose encoding is told by the data itself (a byte order mark) is made with none.
 * Nothing in the tree reads the encoding back, so it keeps none.
 */
public abstract class TextScanner {
    /**
     * May be null for scanners told by a byte order mark; the value is dropped.
     */
    protected TextScanner(String encoding) {
    }
}
