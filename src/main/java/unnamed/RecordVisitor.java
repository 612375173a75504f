package unnamed;

/**
 * Receives the records (events) written one after another ({@link BufferVisitor}).
 */
public interface RecordVisitor {

    void write(Event event);
}
