package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A property of source objects: its value, type and state, with the listeners registered per source object.
 * <p>
 * The properties answer some questions under one of several names, and each of these names reaches the next,
 * so a property that answers under one of them answers under all: its type as {@link #getType} or
 * {@link #getValueType}; whether the value can be got as {@link #isReadable}, {@link #hasValue} or
 * {@link #isBound}; whether it can be set as {@link #isEnabledFor}, {@link #isEnabled} or {@link #isReadOnly}.
 * The listeners of a source object are added with {@link #addConstraint} (which reaches
 * {@link #bindAttribute}), removed with {@link #removeConstraint} ({@link #unbindAttribute}) and listed by
 * {@link #getConstraints} ({@link #getAttributes}). When a source object gets its first listener the property
 * hears of it through {@link #register}, when it loses its last through {@link #unbind}.
 */
public abstract class PropertyAccessor<S, V> {

    private final boolean ignoresSource;
    /**
     * Identity keys: source objects that are equal() still get separate lists. With ignoresSource,
     * every listener is filed under the null key.
     */
    private final Map<Object, List<Constraint>> constraints = new IdentityHashMap<Object, List<Constraint>>();

    protected PropertyAccessor() {
        this(false);
    }

    /**
     * @param ignoresSource true if the property is the same for all source objects
     */
    protected PropertyAccessor(boolean ignoresSource) {
        this.ignoresSource = ignoresSource;
    }

    public abstract V getValue(S source);

    public abstract void setValue(S source, V value);

    // ---- the type

    public Class<? extends V> getType(S source) {
        // A subclass overrides getType or getValueType; overriding neither makes the two call each
        // other until the stack overflows.
        return getValueType(source);
    }

    public Class<? extends V> getValueType(S source) {
        return getType(source);
    }

    // ---- whether the value can be got for the source

    public boolean isReadable(S source) {
        // A subclass overrides one of isReadable, hasValue and isBound, or the three calls go
        // round until the stack overflows.
        return hasValue(source);
    }

    public boolean hasValue(S source) {
        return isBound(source);
    }

    public boolean isBound(S source) {
        return isReadable(source);
    }

    // ---- whether the value can be set for the source

    public boolean isEnabledFor(S source) {
        // A subclass overrides one of these three, or the calls go round until the stack
        // overflows.
        return isEnabled(source);
    }

    public boolean isEnabled(S source) {
        return isReadOnly(source);
    }

    public boolean isReadOnly(S source) {
        return isEnabledFor(source);
    }

    // ---- listeners

    public void addConstraint(S source, Constraint constraint) {
        bindAttribute(source, constraint);
    }

    public void bindAttribute(S source, Constraint constraint) {
        // A null listener is ignored rather than stored.
        if (constraint == null) {
            return;
        }
        Object key = ignoresSource ? null : source;
        List<Constraint> list = constraints.get(key);
        // register runs only when the list for this key is created. Under ignoresSource that
        // happens once, with whichever source came first.
        boolean first = list == null;
        if (first) {
            list = new ArrayList<Constraint>();
            constraints.put(key, list);
        }
        // Duplicates are kept: a listener added twice is called twice and has to be removed twice.
        list.add(constraint);
        if (first) {
            register(source);
        }
    }

    public void removeConstraint(S source, Constraint constraint) {
        unbindAttribute(source, constraint);
    }

    public void unbindAttribute(S source, Constraint constraint) {
        Object key = ignoresSource ? null : source;
        List<Constraint> list = constraints.get(key);
        // unbind runs only when this removal empties the list; removing a listener that is not
        // there does nothing.
        if (list != null && list.remove(constraint) && list.isEmpty()) {
            constraints.remove(key);
            unbind(source);
        }
    }

    public Constraint[] getConstraints(S source) {
        return getAttributes(source);
    }

    public Constraint[] getAttributes(S source) {
        List<Constraint> list = constraints.get(ignoresSource ? null : source);
        // A fresh array, so changing it leaves the registered listeners as they are.
        return list == null ? new Constraint[0] : list.toArray(new Constraint[list.size()]);
    }

    /** The source object got its first listener. */
    protected void register(S source) {
    }

    /** The source object lost its last listener. */
    protected void unbind(S source) {
    }

    protected void fireChange(CellChangeEvent event) {
        List<Constraint> list = constraints.get(ignoresSource ? null : event.getSourceObject());
        if (list == null) {
            return;
        }
        // Iterates a copy, so a listener may add or remove listeners during delivery without a
        // ConcurrentModificationException.
        for (Constraint constraint : new ArrayList<Constraint>(list)) {
            constraint.handleEvent(event);
        }
    }

    protected void dispatch(CellChangeEvent event) {
        fireChange(event);
    }
}
