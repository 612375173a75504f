package unnamed;

/**
 * The {@link Sample} that a {@link QuadEdge} keeps as its origin and destination, and gives as its data with
 * the extent ({@link NodeExtent}) that the nodes built over it read. A maker-note page
 * ({@link Page#getSample()}) gives one as its measured sample: whether it is usable, its value, its code, the
 * bounds of the area measured (four values) and the low, middle and high levels found there.
 */
public interface Sample2 extends Sample, NodeExtent {

    /**
     * Tells whether the measured sample is usable at all.
     */
    boolean isValid();

    double getValue();

    int getCode();

    /**
     * This is an array, and nothing here says it is a copy, so callers should not write to it.
     */
    int[] getBounds();

    double getLow();

    double getMid();

    double getHigh();
}
