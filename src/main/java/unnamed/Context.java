package unnamed;

/**
 * What a {@link SegmentReader} does with the records it reads: hands each to its listener.
 */
public class Context {

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Hands the record to the listener.
     *
     * @return 0 to go on reading, another value to stop
     */
    public short handleEvent(Event event) throws LiteralsA {
        // Without a listener every record is passed over and reading goes on.
        if (listener == null) {
            return 0;
        }
        // The listener's return value decides whether the reader stops.
        return listener.handle(event);
    }
}
