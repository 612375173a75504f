package unnamed;

import java.util.List;

/**
 * A chromosome of bits (the integers 0 and 1). The code names its list {@link #getRepresentation}, its length
 * {@link #getLength} and the making of a new one {@link #newChromosome}.
 */
public abstract class BitChromosome extends AbstractValues<Integer> {

    /**
     * The values should be 0 or 1; nothing here checks them.
     */
    public BitChromosome(List<Integer> values) {
        super(values);
    }

    public List<Integer> getRepresentation() {
        return getValues();
    }

    public int getLength() {
        return getSize();
    }

    /**
     * Gives the result of fromList, typed as Metric.
     */
    public Metric newChromosome(List<Integer> values) {
        return fromList(values);
    }
}
