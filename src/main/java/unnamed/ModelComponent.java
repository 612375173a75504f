package unnamed;

/**
 * A bound property of a component whose value a {@link SyncListener} keeps: on each change the listener
 * stores the component's current value and reports the old and the new one.
 */
public abstract class ModelComponent extends BindableBase {

    private Object model;

    protected ModelComponent(String propertyName) {
        super(propertyName);
    }

    /** The value last stored. */
    public static Object modelOf(ModelComponent component) {
        // Null until setModelOf first stores a value.
        return component.model;
    }

    /**
     * Returns the stored value so storing and using it fit in one expression; no change event is
     * fired here.
     */
    public static Object setModelOf(ModelComponent component, Object model) {
        component.model = model;
        return model;
    }

    /** The component's value now. */
    public abstract Object currentModel();

    /** Reports the change of the value to the listeners. */
    public void modelChanged(Object oldModel, Object newModel) {
        firePropertyChange(oldModel, newModel);
    }
}
