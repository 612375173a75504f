package unnamed;

/**
 * The filter of one band, as a {@link PrecinctGrid} keeps them per cell: whether it is valid, and its coefficient
 * (data) type.
 */
public abstract class BandData {

    public abstract boolean isValid();

    /**
     * The coefficient type code; its meaning depends on the subclass.
     */
    public abstract int getCoefficient();
}
