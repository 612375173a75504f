package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A {@link TypeAdapter} over another one that gives the readers' defaults for what the other leaves out: the
 * source to read ({@link Directory2#KEY}).
 */
public class TypeAdapterWrapper extends TypeAdapter {

    /**
     * Filled once in the static block and only read afterwards. The key is the exact requested
     * class, so a request for a subclass or an interface finds no default.
     */
    private static final Map<Class<?>, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(Directory2.class, Directory2.KEY);
    }

    @Nonnull
    private final TypeAdapter adapter;

    public TypeAdapterWrapper(@Nonnull final TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> T get(final Class<T> type) throws AdaptException {
        // Only an AdaptException falls back to a default. Any other exception from the wrapped
        // adapter passes through unchanged.
        try {
            return adapter.get(type);
        } catch (AdaptException e) {
            final Object fallback = DEFAULTS.get(type);
            // A type with no default rethrows the wrapped adapter's own exception.
            if (fallback == null) {
                throw e;
            }
            return type.cast(fallback);
        }
    }

    @Override
    public String describe() {
        return adapter.describe();
    }
}
