package unnamed;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Map;

/**
 * A property of source objects reached through a path of bean or map properties: for the path {@code a.b.c} it
 * reads property {@code a} of the object that the source property gives for a source object (or of the source
 * object itself where there is no source property), {@code b} of that and {@code c} of that. For each source
 * object an entry ({@link PropertyBinding2}) follows the path and listens to each object on it; the static
 * methods are what the entries use.
 */
public abstract class PathProperty<S, V> extends PropertyAccessor<S, V> {

    private final PropertyAccessor<S, ?> sourceProperty;
    private final LinkedList<String> path = new LinkedList<String>();

    /**
     * @param sourceProperty the property that gives the object the path starts from, or null for the source object
     * @param path           the names of the properties, joined by dots
     */
    protected PathProperty(PropertyAccessor<S, ?> sourceProperty, String path) {
        // A null path is rejected. An empty path splits to one empty name and is rejected below.
        if (path == null) {
            throw new IllegalArgumentException();
        }
        // The limit of -1 keeps trailing empty names, so "a.b." and "a..b" are rejected instead of
        // being cut silently.
        for (String name : path.split("\\.", -1)) {
            // Blanks around names are dropped: " a . b " gives a and b.
            name = name.trim();
            if (name.length() == 0) {
                throw new IllegalArgumentException(path);
            }
            this.path.add(name.intern());
        }
        this.sourceProperty = sourceProperty;
    }

    /** The names of the properties on the path. */
    static LinkedList<String> getPath(PathProperty property) {
        // Returns the live list, not a copy.
        return property.path;
    }

    /** The property that gives the object the path starts from; null where the path starts at the source. */
    static PropertyAccessor getSourceTracker(PathProperty property) {
        return property.sourceProperty;
    }

    /** The value of a property that cannot be read. */
    static Object unreadable() {
        // A single shared marker, compared by identity throughout this class.
        return CellChangeEvent.UNSET;
    }

    /** Reports a problem with a path; as with {@link PropertyBinding}, nothing is reported. */
    static void log(String description, String solution) {
    }

    /**
     * The object the path starts from for a source object: the source object itself, or what the source property
     * gives for it ({@link #unreadable()} where it cannot be read).
     */
    static Object resolveSource(PathProperty property, Object source) {
        // Without a source property, the path starts at the source object itself.
        if (property.sourceProperty == null) {
            return source;
        }
        if (!property.sourceProperty.isReadable(source)) {
            return unreadable();
        }
        return property.sourceProperty.getValue(source);
    }

    /** The object that stands for {@code object} where its property {@code name} is read and listened to. */
    static Object getObservedObject(PathProperty property, Object object, String name) {
        Object delegate = BeanUtil.lookup(object, name);
        // Where the lookup finds nothing, the object itself is read and observed.
        return delegate == null ? object : delegate;
    }

    /** The value of property {@code name} of {@code object}, or {@link #unreadable()}. */
    static Object getProperty(PathProperty property, Object object, String name) {
        // A null or unreadable link makes every later link along the path unreadable too.
        if (object == null || object == unreadable()) {
            return unreadable();
        }
        // Maps are read by key without introspection, and a missing key gives null rather than
        // unreadable.
        if (object instanceof Map) {
            return ((Map) object).get(name);
        }
        object = getObservedObject(property, object, name);
        PropertyDescriptor descriptor = findProperty(object, name);
        Method read = descriptor == null ? null : descriptor.getReadMethod();
        // A property with no getter, or no property of that name, reads as unreadable.
        if (read == null) {
            return unreadable();
        }
        return invoke(read, object);
    }

    /** The type that property {@code name} of {@code object} can be set to, or null where it cannot be set. */
    static Object getWriter(PathProperty property, Object object, String name) {
        // A map accepts any value, so its writer type is Object.
        if (object instanceof Map) {
            return Object.class;
        }
        object = getObservedObject(property, object, name);
        PropertyDescriptor descriptor = findProperty(object, name);
        if (descriptor == null || descriptor.getWriteMethod() == null) {
            return null;
        }
        return descriptor.getPropertyType();
    }

    /** Listens to the changes of property {@code name} of {@code object} (a bean or an observable map). */
    static void addListener(PathProperty property, Object object, String name, PropertyBinding2 entry) {
        if (object == null || object == unreadable()) {
            return;
        }
        object = getObservedObject(property, object, name);
        // Observable maps take the entry directly. Plain maps cannot be observed, so nothing is
        // added for them. Beans need an event set whose listener type is PropertyChangeListener.
        if (object instanceof ListenerMap) {
            ((ListenerMap) object).addListener(entry);
        } else if (!(object instanceof Map)) {
            EventSetDescriptor event = findPropertyChangeEvents(object);
            if (event != null && event.getAddListenerMethod() != null) {
                invoke(event.getAddListenerMethod(), object, entry);
            }
        }
    }

    /** Stops listening to the changes of property {@code name} of {@code object}. */
    static void removeListener(PathProperty property, Object object, String name, PropertyBinding2 entry) {
        if (object == null || object == unreadable()) {
            return;
        }
        object = getObservedObject(property, object, name);
        if (object instanceof ListenerMap) {
            ((ListenerMap) object).removeListener(entry);
        } else if (!(object instanceof Map)) {
            EventSetDescriptor event = findPropertyChangeEvents(object);
            if (event != null && event.getRemoveListenerMethod() != null) {
                invoke(event.getRemoveListenerMethod(), object, entry);
            }
        }
    }

    /**
     * Tells the listeners of the entry's source object that its value or whether it can be set changed.
     *
     * @param wasWritable whether the value could be set before
     * @param oldValue    the value before
     */
    static void notifyChange(PathProperty property, boolean wasWritable, Object oldValue, PropertyBinding2 entry) {
        Object source = PropertyBinding2.getSource(entry);
        Constraint[] listeners = property.getConstraints(source);
        // With no listeners there is nobody to tell, so the comparison is skipped.
        if (listeners.length == 0) {
            return;
        }
        Object newValue = PropertyBinding2.getCurrent(entry);
        boolean writable = PropertyBinding2.hasPendingValue(entry);
        // The value counts as changed whenever either side is null or unreadable, even when both
        // are null. Only equal non-null values count as unchanged.
        boolean valueChanged = oldValue == unreadable() || newValue == unreadable() || oldValue == null
                || newValue == null || !oldValue.equals(newValue);
        boolean writableChanged = wasWritable != writable;
        // No event is sent unless the value or the writable state differs.
        if (!valueChanged && !writableChanged) {
            return;
        }
        property.dispatch(new CellChangeEvent(property, source, valueChanged, oldValue, newValue, writableChanged,
                writable));
    }

    private static PropertyDescriptor findProperty(Object object, String name) {
        // Linear search by name on every lookup.
        for (PropertyDescriptor descriptor : beanInfo(object).getPropertyDescriptors()) {
            if (descriptor.getName().equals(name)) {
                return descriptor;
            }
        }
        return null;
    }

    private static EventSetDescriptor findPropertyChangeEvents(Object object) {
        for (EventSetDescriptor descriptor : beanInfo(object).getEventSetDescriptors()) {
            // Returns the first event set whose listener type is PropertyChangeListener.
            if (descriptor.getListenerType() == PropertyChangeListener.class) {
                return descriptor;
            }
        }
        return null;
    }

    private static BeanInfo beanInfo(Object object) {
        try {
            // IGNORE_ALL_BEANINFO means only the class's own getters, setters and listener methods
            // are used, and any BeanInfo classes are ignored.
            return Introspector.getBeanInfo(object.getClass(), Introspector.IGNORE_ALL_BEANINFO);
        } catch (IntrospectionException e) {
            throw new BindingException(object.getClass().getName(), e);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            // Both failures are wrapped in BindingException. An InvocationTargetException carries
            // the invoked method's own exception as its cause.
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new BindingException(method.toString(), e);
        } catch (InvocationTargetException e) {
            throw new BindingException(method.toString(), e);
        }
    }
}
