package unnamed;

import java.lang.ref.WeakReference;

/**
 * An object that a {@link BindingProvider} made for a property, kept by {@link BeanUtil} for as long as
 * something else holds on to it.
 */
public class ProviderCacheEntry {

    private final String property;
    private final BindingProvider provider;
    private final WeakReference<Object> value;

    public ProviderCacheEntry(String property, BindingProvider provider, Object value) {
        this.property = property;
        this.provider = provider;
        // Only the made object is held weakly; the property and the provider are held strongly.
        this.value = new WeakReference<Object>(value);
    }

    /** The object made, or {@code null} once it is gone. */
    public Object getValue() {
        // Can become null at any time once nothing else holds the object, so read it once and
        // check the result.
        return value.get();
    }

    public BindingProvider getProvider() {
        return provider;
    }

    public String getProperty() {
        return property;
    }
}
