package unnamed;

/**
 * A record whose data is written through a {@link DataOutput}.
 */
public abstract class bq extends Record2 {

    public abstract void writeTo(DataOutput out);

    @Override
    public final void writeTo(DataSink out) {
        writeTo(new DataOutput(out));
    }

    @Override
    public final int getSize() {
        // The size comes from writing once into a DataOutput with no sink and taking its count, so
        // it matches writeTo.
        DataOutput counter = new DataOutput(null);
        writeTo(counter);
        return counter.getCount();
    }
}
