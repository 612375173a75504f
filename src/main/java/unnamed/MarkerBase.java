package unnamed;

/**
 * A token of a rectangle of cells on the expression's own sheet, read from its bounds and written
 * as its id and its bounds.
 */
public abstract class MarkerBase extends PackedRange {

    protected MarkerBase(DataReader in) {
        readBounds(in);
    }

    @Override
    public void writeTo(DataSink out) {
        // The first byte is the type code plus the token class. The bounds follow in the layout
        // that readBounds reads.
        out.writeByte(getTypeCode() + getTokenClass());
        writeBounds(out);
    }
}
