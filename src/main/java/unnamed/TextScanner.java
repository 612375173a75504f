package unnamed;

/**
 * Base of the scanners that find where a text of a given encoding ends in a byte buffer; a
 * scanner whose encoding is told by the data itself (a byte order mark) is made with none.
 */
public abstract class TextScanner {
    protected final String encoding;

    protected TextScanner(String encoding) {
        this.encoding = encoding;
    }
}
