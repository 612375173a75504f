package unnamed;

/**
 * A token of an encoded expression.
 */
public abstract class Item {

    public abstract void writeTo(DataSink out);
}
