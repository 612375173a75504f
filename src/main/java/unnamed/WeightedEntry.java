package unnamed;

/**
 * An entry of a {@link WeightedList}: an object and its weight.
 *
 * @param <T> type of the object
 */
public class WeightedEntry<T> {

    public final T value;

    /**
     * Both fields are final, so an entry is never reassigned after construction.
     */
    public final int weight;

    public WeightedEntry(T value, int weight) {
        this.value = value;
        this.weight = weight;
    }
}
