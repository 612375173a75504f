/*
 * Marks the end of a list of elements: reading accepts only a size of 0, and writing emits two
 * zero shorts with no data.
 */
package unnamed;

/**
 * The empty element that ends a list of {@link ElementData}.
 */
public final class NullRecord extends ElementData {

    public NullRecord() {
    }

    public NullRecord(DataReader in, int size) {
        // Any nonzero size is rejected, since this element carries no data.
        if (size != 0) {
            throw new DataException3("Unexpected size (" + size + ")");
        }
    }

    @Override
    public boolean isAligned() {
        return true;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(0);
        out.writeShort(0);
    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public Object clone() {
        return new NullRecord();
    }
}
