package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * The bean properties of one class, by name.
 */
public final class ClassProperties {
    private final Map<String, PropertyAccessor2> properties = new HashMap<String, PropertyAccessor2>();

    public ClassProperties(Class<?> beanClass) {
        PropertyDescriptor[] descriptors;
        try {
            descriptors = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            // An introspection failure comes out unchecked as a DecodeException that wraps the
            // cause.
            throw new DecodeException(e);
        }
        for (int i = 0; i < descriptors.length; i++) {
            // getBeanInfo without a stop class also lists the class property inherited from
            // Object.
            properties.put(descriptors[i].getName(), new PropertyAccessor2(beanClass, descriptors[i]));
        }
    }

    /**
     * The property of the given name.
     *
     * @throws IndexException when the class has no such property
     */
    public PropertyAccessor2 getProperty(String name) {
        PropertyAccessor2 property = properties.get(name);
        // A null from the map can only mean an unknown name, because no null value is ever put.
        if (property == null) {
            throw new IndexException(name);
        }
        return property;
    }
}
