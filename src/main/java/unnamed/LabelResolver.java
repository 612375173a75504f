package unnamed;

import java.io.InputStream;

/**
 * Reads the records of a stream one at a time, as {@link RecordFactory} makes them.
 */
public final class LabelResolver {
    private final BinaryReader reader;
    private final boolean includeContinuations;
    private Event[] pending = new Event[0];
    private int next;

    /**
     * @param includeContinuations whether continuation records (0x003C) are returned too
     */
    public LabelResolver(InputStream in, boolean includeContinuations) {
        this.reader = new BinaryReader(in);
        this.includeContinuations = includeContinuations;
    }

    /** The next record, or {@code null} at the end of the stream. */
    public Event nextRecord() {
        // Loops until a record passes the filter or the stream ends, so skipped records never end
        // the reading early.
        while (true) {
            if (next < pending.length) {
                Event record = pending[next++];
                // Null entries are always skipped; continuation records (CrossRefRecord's type
                // code) are skipped unless asked for.
                if (record != null && (includeContinuations || record.getTypeCode() != CrossRefRecord.TYPE_CODE)) {
                    return record;
                }
            } else if (reader.hasNextRecord()) {
                // The reader moves to the next record before the factory reads it; an empty array
                // just loops on to the following record.
                reader.nextRecord();
                pending = RecordFactory.createAll(reader);
                next = 0;
            } else {
                return null;
            }
        }
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
