package unnamed;

/**
 * The keyword and the text of a compressed text chunk (KeyValueChunk).
 */
public class KeyValueEntry extends KeyValue {

    public KeyValueEntry(String key, String value) {
        // Adds no state; the keyword and text are held as KeyValue holds them.
        super(key, value);
    }
}
