/*
 * Resolves properties on Map bases by treating each property as a map key. Each operation claims
 * any Map base by flagging the context as resolved, and returns null, false or does nothing for
 * other bases so that other handlers can take them. Writes are refused when the resolver was built
 * read-only or when the map is a Collections.unmodifiableMap wrapper.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapPropertyResolver extends PropertyHandler {
    private boolean readOnly;
    /**
     * The runtime class of the JDK's unmodifiable wrapper. The checks compare classes exactly, so
     * only maps produced by Collections.unmodifiableMap match it.
     */
    private static Class<?> unmodifiableMapType = Collections
            .unmodifiableMap(new HashMap<Object, Object>()).getClass();

    public MapPropertyResolver() {
        readOnly = false;
    }

    public MapPropertyResolver(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public Class<?> getValueType(ResolverContext context, Object base) {
        // Any Map base reports Object, because values of any type may be stored under a key.
        return (base != null && base instanceof Map) ? Object.class : null;
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(
            ResolverContext context, Object base) {
        // Builds one descriptor per key, in the map's own iteration order. A null key gets a null
        // name and display name.
        if (base != null && base instanceof Map) {
            Iterator<Object> keys = ((Map<Object, Object>) base).keySet()
                    .iterator();
            List<FeatureDescriptor> list = new ArrayList<FeatureDescriptor>();
            Object key;
            FeatureDescriptor desc;
            while (keys.hasNext()) {
                key = keys.next();
                desc = new FeatureDescriptor();
                String keyStr = key == null ? null : key.toString();
                desc.setName(keyStr);
                desc.setDisplayName(keyStr);
                desc.setShortDescription("");
                desc.setExpert(false);
                desc.setHidden(false);
                desc.setPreferred(true);
                // Records the key's class, not the value's class; a null key records null.
                desc.setValue("type", key == null ? null : key.getClass());
                desc.setValue("resolvableAtDesignTime", Boolean.TRUE);
                list.add(desc);
            }
            return list.iterator();
        }
        return null;
    }

    @Override
    public Class<?> getType(ResolverContext context, Object base,
                            Object property) {
        // A null context is rejected before the base is checked, even when the base is not a Map.
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && base instanceof Map) {
            // Any Map base claims the property, even when no entry exists for the key.
            context.setResolved(true);
            return Object.class;
        }
        return null;
    }

    @Override
    public Object getValue(ResolverContext context, Object base,
                           Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && base instanceof Map) {
            context.setResolved(true);
            // A missing key gives null, which is indistinguishable from a key mapped to null.
            return ((Map<Object, Object>) base).get(property);
        }
        return null;
    }

    @Override
    public boolean isReadOnly(ResolverContext context, Object base,
                              Object property) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && base instanceof Map) {
            context.setResolved(true);
            Map<Object, Object> map = (Map<Object, Object>) base;
            // Example: a resolver built with readOnly false reports true for a map from
            // Collections.unmodifiableMap and false for a plain HashMap.
            return readOnly || map.getClass() == unmodifiableMapType;
        }
        return false;
    }

    @Override
    public void setValue(ResolverContext context, Object base,
                         Object property, Object value) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (base != null && base instanceof Map) {
            context.setResolved(true);
            Map<Object, Object> map = (Map<Object, Object>) base;
            // Uses the same test as isReadOnly, so setValue fails exactly where isReadOnly
            // reported true.
            if (readOnly || map.getClass() == unmodifiableMapType) {
                throw new ParserException();
            } else {
                map.put(property, value);
            }
        }
    }
}
