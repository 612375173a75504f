package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

/**
 * Hands out objects by their type: the read parameters of the raw image readers ({@link ObjectReadParam}) carry
 * their settings as objects of different types.
 */
public abstract class TypeAdapter {

    /**
     * @return the object of the given type
     * @throws AdaptException if there is none
     */
    @Nonnull
    public abstract <T> T get(@Nonnull Class<T> type) throws AdaptException;

    /** @return a text that lists the objects held */
    @Nonnull
    public abstract String describe();

    /** @return the object of the given type, or the fallback if there is none */
    public <T> T lookup(@Nonnull final Class<T> type, final T fallback) {
        // Only AdaptException turns into the fallback; other exceptions from get pass through.
        try {
            return get(type);
        } catch (AdaptException e) {
            return fallback;
        }
    }

    /** @return an adapter that hands out the given objects; for a type that several have, the first */
    @Nonnull
    public static TypeAdapter of(@Nonnull final Object... values) {
        // Cloned, so later changes to the caller's array leave the adapter as it was.
        final Object[] held = values.clone();
        return new TypeAdapter() {
            @Override
            public <T> T get(final Class<T> type) throws AdaptException {
                // The first match in argument order wins, and a subtype matches a request for its
                // supertype.
                for (Object value : held) {
                    if (type.isInstance(value)) {
                        return type.cast(value);
                    }
                }
                // Null values never match isInstance, so they are never handed out.
                throw new AdaptException(type);
            }

            @Override
            public String describe() {
                return Arrays.toString(held);
            }
        };
    }
}
