package unnamed;

/**
 * A value converter.
 *
 * @param <T> The type expected to convert from.
 */
public abstract class Converter2<T> {

    /**
     * Creates a {@link TaggedValue} for the given <code>value</code>.
     *
     * @param value The value.
     * @return The converted value.
     */
    public abstract TaggedValue convert(T value);
}
