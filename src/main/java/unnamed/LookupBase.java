package unnamed;

/**
 * A palette: the colour values that the lookups of its subclasses give the index of.
 */
public abstract class LookupBase {
    protected final int[] values;

    protected LookupBase(int[] values) {
        // The array is held, not copied, so subclasses share it with the caller.
        this.values = values;
    }
}
