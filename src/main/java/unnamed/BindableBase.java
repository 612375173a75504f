package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Dispatches property change events to attached listeners.
 * Lazily create helper for property support.
 *
 */
public class BindableBase {
    public final String propertyName;

    /**
     * Adds {@code PropertyChangeListener} to this object.
     *
     * @param listener Listener to be added.
     */
    public final void addListener(PropertyChangeListener listener)
    {
        if (listener == null) return;
        boolean isEmpty = !this.hasListeners();
        if (support == null)
            support = new PropertyChangeSupport(this);
        support.addPropertyChangeListener(listener);
        if (isEmpty) onFirstListenerAdded();
    }

    /**
     * Called when the first listener is added.
     */
    public void onFirstListenerAdded()
    {
    }

    public final void addNamedListener(String propertyName, PropertyChangeListener listener) {
        if (listener == null || propertyName == null ||
                propertyName.intern() != this.propertyName) return;

        boolean isEmpty = !this.hasListeners();
        if (support == null)
            support = new PropertyChangeSupport(this);
        support.addPropertyChangeListener(propertyName, listener);
        if (isEmpty) onFirstListenerAdded();
    }

    public final PropertyChangeListener[] getAllListeners() {
        if (support == null) return new PropertyChangeListener[0];
        return this.support.getPropertyChangeListeners();
    }

    public final void removeNamedListener(String propertyName, PropertyChangeListener listener) {
        if (listener == null || support == null || propertyName == null ||
                propertyName.intern() != this.propertyName) return;

        boolean isEmpty = this.hasListeners();
        this.support.removePropertyChangeListener(propertyName, listener);
        if (isEmpty && !this.hasListeners()) onLastListenerRemoved();
    }

    /**
     * Called when the last listener is removed.
     */
    public void onLastListenerRemoved () {}

    public final void removeListener(PropertyChangeListener listener)
    {
        if (listener == null || support == null) return;
        boolean isEmpty = this.hasListeners();
        this.support.removePropertyChangeListener(listener);
        if (isEmpty && !hasListeners()) onLastListenerRemoved();
    }

    public final boolean hasListeners()
    {
        // null support means no listeners
        if (support == null)
            return false;

        return support.getPropertyChangeListeners().length > 0;
    }

    /**
     * Report a bound property update to any registered listeners.
     * No event is fired if old and new are equal and non-null.
     *
     * @param oldValue The old value of the property.
     * @param newValue The new value of the property.
     */
    public final void firePropertyChange(Object oldValue, Object newValue)
    {
        if (this.support == null) return;
        // null support means no listeners
        this.support.firePropertyChange(propertyName, oldValue, newValue);
    }

    private PropertyChangeSupport support;

    public BindableBase(String propertyName)
    {
        assert propertyName != null;
        this.propertyName = propertyName.intern();
    }

    public final PropertyChangeListener[] getListeners(String propertyName)
    {
        if (this.support == null || propertyName == null || propertyName.intern() != this.propertyName)
            return new PropertyChangeListener[0];
        return this.support.getPropertyChangeListeners(propertyName);
    }
}
