package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chromosome ({@link Metric}) held as a fixed list of values. The list is checked by {@link #validate} when
 * the chromosome is made and cannot be changed afterwards.
 * <p>
 * The code names the list {@link #getValues} and {@link #getItems}, and its length {@link #getSize} and
 * {@link #size}.
 */
public abstract class AbstractValues<T> extends Metric {

    private final List<T> values;

    public AbstractValues(List<T> values) {
        try {
            // Checked before the copy, so an invalid list never becomes a chromosome; the checked
            // exception is rethrown unchecked.
            validate(values);
        } catch (ProbabilityRangeException e) {
            throw new IllegalArgumentException(e);
        }
        // Copied, then wrapped, so later changes to the caller's list do not reach this
        // chromosome.
        this.values = Collections.unmodifiableList(new ArrayList<T>(values));
    }

    /** Throws where the values do not make a valid chromosome of this kind. */
    public abstract void validate(List<T> values) throws ProbabilityRangeException;

    /** A new chromosome of this kind with the given values. */
    public abstract AbstractValues<T> fromList(List<T> values);

    public List<T> getValues() {
        return values;
    }

    public List<T> getItems() {
        return values;
    }

    public int getSize() {
        return values.size();
    }

    public int size() {
        return values.size();
    }
}
