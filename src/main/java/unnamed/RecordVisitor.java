package unnamed;

/**
 * Receives the records (events) written one after another ({@link BufferVisitor}); not the {@link Visitor} of
 * consumers. The code calls no member through this type.
 */
public interface RecordVisitor {
}
