/*
 * Keeps one bound property value up to date and reports changes to its PropertyBinding registry.
 * The constructor resolves the target and runs reload. reload evaluates the accessor against that
 * target, records the value, whether it is editable and its type, and rebinds to the property
 * references the evaluation reported. Change callbacks from property listeners, map listeners and
 * cell events lead back to reload. The registry is then notified with the previous value and
 * editable flag. The registry reads and drives the private state through the static accessors at
 * the end.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PropertyBinding3 implements PropertyChangeListener, MapListener, Constraint {

    /**
     * The access argument is not used; this only forwards to the private constructor.
     */
    public PropertyBinding3(PropertyBinding binding, Object bindingKey, PropertyBindingAccess access) {
        this(binding, bindingKey);
    }

    private PropertyBinding3(PropertyBinding binding, Object bindingKey) {
        registry = binding;
        key = bindingKey;

        // Registers as a constraint under the key only when the binding has a source.
        if (PropertyBinding.getSource(binding) != null) {
            PropertyBinding.getSource(binding).addConstraint(bindingKey, this);
        }

        // The listener set must exist before reload, which moves it into previousListeners and
        // iterates it.
        currentListeners = new HashSet(1);

        resolveValue();

        reload();
    }

    /**
     * Ignores cell events that are not value changes. The old value and editable flag are captured
     * before the target is resolved again and reloaded, so the registry receives what was there
     * before the change.
     */
    public void handleEvent(CellChangeEvent event) {
        if (!event.isValueChange())
            return;
        applyState(0);
        Object previousValue = value;
        boolean oldConstraint = editable;
        resolveValue();
        reload(); // repull stored value
        PropertyBinding.notifyChange(registry, oldConstraint, previousValue, this);
    }

    /**
     * All three map callbacks go to fireIfBound, and only when the changed property is a String;
     * other key types are dropped.
     */
    public void onPropertyChange(ListenerMap map, Object property, Object newValue) {
        if (property instanceof String)
            fireIfBound(map, (String) property);
    }

    public void onPropertyChangeSource(ListenerMap map, Object property) {
        if (property instanceof String)
            fireIfBound(map, (String) property);
    }

    public void onPropertyChangeFrom(ListenerMap map, Object property, Object oldValue) {
        if (property instanceof String)
            fireIfBound(map, (String) property);
    }

    public void propertyChange(PropertyChangeEvent event) {
        fireIfBound(event.getSource(), event.getPropertyName());
    }

    private void resolveValue() {
        resolvedValue = PropertyBinding.getResolved(registry, key, true);
    }

    /**
     * Swaps the listener sets: the old current set becomes previousListeners and a new, empty
     * current set is sized like it. previousListeners is cleared again at the end.
     */
    private void reload() {
        previousListeners = currentListeners;
        currentListeners = new HashSet(previousListeners.size());
        List listeners = null;
        try {
            // The accessor is shared through the registry, so its target is set only for this
            // evaluation and reset to null in the finally block, even when evaluation throws.
            PropertyBinding.getAccessor(registry).setTarget(PropertyBinding.getResolved(registry, key, true));
            ValueBundle result = PropertyBinding.getAccessor(registry).evaluate(PropertyBinding.getPathResolver(registry), true);
            // On FAILURE the value becomes the registry's null marker, which isValueSet checks by
            // identity; it is not editable and has no type.
            if (result.getType() == ResultCode.FAILURE) {
                PropertyBinding.report(StringDecoder.decodeString((Object) ""), XorStringDecoder.reverseXorString(""));
                value = PropertyBinding.getNullMarker();
                editable = false;
                valueType = null;
            } else {
                value = result.getValue();
                // The value type is only fetched when the property is writable; otherwise it stays
                // null.
                editable = !PropertyBinding.getAccessor(registry).isReadOnly(PropertyBinding.getPathResolver(registry));
                valueType = editable ? PropertyBinding.getAccessor(registry).getValueType(PropertyBinding.getPathResolver(registry)) : null;
            }
            // The result's items are the property references this value depends on; each is bound
            // to this listener below.
            listeners = result.getItems();
        } catch (DecodeException e) {
            // A DecodeException is rethrown wrapped, with the accessor and key in the message.
            throw new WrappedException2(StringDecoder.decodeString((Object) "") + PropertyBinding.getAccessor(registry) + XorStringDecoder.reverseXorString("") + key, e);
        } finally {
            PropertyBinding.getAccessor(registry).setTarget(null);
        }
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            PropertyRef ref = (PropertyRef) iterator.next();
            PropertyBinding.bind(registry, ref, this);
        }
        // Every entry left over from before this reload is passed to attachListenerEntry with this
        // binding.
        for (Iterator iterator = previousListeners.iterator(); iterator.hasNext();) {
            InternedKey entry = (InternedKey) iterator.next();
            PropertyBinding.attachListenerEntry(registry, entry, this);
        }
        previousListeners = null;
    }

    /**
     * Hands each current entry to attachListenerEntry and removes the key's constraint from the
     * source. It then drops the value, the target and the listener set, so the instance should not
     * be reloaded afterwards.
     */
    private void unbind() {
        for (Iterator iterator = currentListeners.iterator(); iterator.hasNext();) {
            InternedKey entry = (InternedKey) iterator.next();
            PropertyBinding.attachListenerEntry(registry, entry, this);
        }
        if (PropertyBinding.getSource(registry) != null)
            PropertyBinding.getSource(registry).removeConstraint(key, this);
        resolvedValue = null;
        currentListeners = null;
        value = null;
    }

    /**
     * Does nothing while the registry has set updating. The name is interned because entries are
     * matched by reference (==) on both source and name. A null name matches any property of that
     * source. At most one reload runs per event.
     */
    private void fireIfBound(Object source, String propertyName) {
        if (updating)
            return;
        if (propertyName != null)
            propertyName = propertyName.intern();
        for (Iterator i = currentListeners.iterator(); i.hasNext();) {
            InternedKey entry = (InternedKey) i.next();
            if (entry.getValue() == source && (propertyName == null || entry.getName() == propertyName)) {
                fireChange();
                break;
            }
        }
    }

    /**
     * Like handleEvent but without resolving the target again: only the accessor is re-evaluated
     * against the current target.
     */
    private void fireChange() {
        applyState(1);
        Object copy = value;
        boolean old = editable;
        reload();
        PropertyBinding.notifyChange(registry, old, copy, this);
    }

    private void applyState(int state) {
    }

    /**
     * True unless the last reload failed and stored the null marker.
     */
    private boolean isValueSet() {
        return value != PropertyBinding.getNullMarker();
    }

    public final PropertyBinding registry;
    private Set<InternedKey> previousListeners;
    private Set<InternedKey> currentListeners;
    private boolean editable;
    private Class<?> valueType;
    private Object resolvedValue;
    private boolean updating;
    private Object value;
    private Object key;

    public static Object getValue(PropertyBinding3 binding) {
        return binding.value;
    }

    public static boolean isValueSetOf(PropertyBinding3 binding) {
        return binding.isValueSet();
    }

    public static Set getPreviousListeners(PropertyBinding3 binding) {
        return binding.previousListeners;
    }

    public static Set getCurrentListeners(PropertyBinding3 binding) {
        return binding.currentListeners;
    }

    public static void refresh(PropertyBinding3 binding) {
        binding.reload();
    }

    public static void notifyState(PropertyBinding3 binding, int state) {
        binding.applyState(state);
    }

    public static void dispose(PropertyBinding3 binding) {
        binding.unbind();
    }

    public static Class getValueType(PropertyBinding3 binding) {
        return binding.valueType;
    }

    /**
     * Returns the flag it was given, so a caller can set and test it in one expression.
     */
    public static boolean setUpdating(PropertyBinding3 binding, boolean updating) {
        binding.updating = updating;
        return updating;
    }

    public static boolean isEditable(PropertyBinding3 binding) {
        return binding.editable;
    }

    public static Object getKey(PropertyBinding3 binding) {
        return binding.key;
    }
}
