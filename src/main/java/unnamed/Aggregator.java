/*
 * Merges a collection of values into one value of the same type, and gives any single value a
 * numeric score.
 */
package unnamed;

import java.util.Collection;

public interface Aggregator<T> {

	public abstract T aggregate(Collection<T> values);

	public abstract double score(T value);

}
