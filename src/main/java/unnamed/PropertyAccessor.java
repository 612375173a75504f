package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A property of source objects: its value, type and state, with the listeners registered per source object.
 */
public abstract class PropertyAccessor<S, V> {

    private final boolean ignoresSource;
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

    public abstract Class<? extends V> getType(S source);

    public abstract V getValue(S source);

    public abstract void setValue(S source, V value);

    /** whether the value can be got for the source */
    public abstract boolean isWritable(S source);

    /** whether the value can be set for the source */
    public abstract boolean isEnabledFor(S source);

    public void addConstraint(S source, Constraint constraint) {
        if (constraint == null) {
            return;
        }
        Object key = ignoresSource ? null : source;
        List<Constraint> list = constraints.get(key);
        if (list == null) {
            list = new ArrayList<Constraint>();
            constraints.put(key, list);
        }
        list.add(constraint);
    }

    public void removeConstraint(S source, Constraint constraint) {
        Object key = ignoresSource ? null : source;
        List<Constraint> list = constraints.get(key);
        if (list != null) {
            list.remove(constraint);
            if (list.isEmpty()) {
                constraints.remove(key);
            }
        }
    }

    public Constraint[] getConstraints(S source) {
        List<Constraint> list = constraints.get(ignoresSource ? null : source);
        return list == null ? new Constraint[0] : list.toArray(new Constraint[list.size()]);
    }

    protected void fireChange(CellChangeEvent event) {
        List<Constraint> list = constraints.get(ignoresSource ? null : event.getSourceObject());
        if (list == null) {
            return;
        }
        for (Constraint constraint : new ArrayList<Constraint>(list)) {
            constraint.handleEvent(event);
        }
    }
}
