package unnamed;

/**
 * A part of a file that stands at an order (its offset) and takes a rank (its length), as
 * {@link SortKey}; {@link SizeInfo} is the header of a TIFF file.
 */
public abstract class EventData extends SortKey {

    public EventData(int order, int rank) {
        // The offset becomes the order, and the length becomes the rank.
        super(order, rank);
    }
}
