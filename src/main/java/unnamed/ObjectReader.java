package unnamed;

import java.util.List;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * <p>
 * An instance reads a list of records in order from a start index, as the link table
 * ({@link TagDirectory3}) reads the records of a workbook.
 */
public final class ObjectReader {
    private final List records;
    private final int start;
    private int index;

    public ObjectReader(List records, int start) {
        this.records = records;
        this.start = start;
        this.index = start;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    /** The class of the next record, or null at the end of the list. */
    public Class peekType() {
        // Peeking does not advance; the next readObject returns this same record.
        if (index >= records.size()) {
            return null;
        }
        return records.get(index).getClass();
    }

    /** The next record, or null at the end of the list. */
    public Event readObject() {
        if (index >= records.size()) {
            return null;
        }
        // A record that is not an Event throws ClassCastException here, after the index has
        // advanced.
        return (Event) records.get(index++);
    }

    /** The number of records read. */
    public int readCount() {
        // Counted from the start index: a reader started at 5 that has read 3 records gives 3.
        return index - start;
    }
}
