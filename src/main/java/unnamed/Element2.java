package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of a source object's property to a target object's property. Subclasses decide when
 * values are copied; this class copies them and keeps the result of the last copy.
 * <p>
 * It tells its {@link ChangeListener2}s (added with {@link #attach}) when it is bound or unbound, when
 * a copy is done or fails and when its source or target property changes. While it copies a value it
 * does not hear the change that the copy makes.
 * <p>
 * Some members go under more than one name: {@link #bind} is also {@link #dispose} and
 * {@link #applyChanges}, {@link #unbind} also {@link #reset} and {@link #clearState}; whether it is
 * bound is {@link #isAttached} or {@link #isReadable}, whether its owner binds it {@link #isDisposed};
 * the source property is {@link #getSourceAccessor} or {@link #getKey}, the target property
 * {@link #getTargetAccessor} or {@link #getAccessor}; {@link #updateValue} sets the source object
 * like {@link #setData}.
 */
public abstract class Element2<SS, SV, TS, TV> {

    private SS sourceObject;
    private PropertyAccessor<SS, SV> sourceAccessor;
    private final TS targetObject;
    private PropertyAccessor<TS, TV> targetAccessor;
    private final String name;
    private boolean bound;
    private boolean managed;
    private boolean extraSet;
    private TV extra;
    private Result lastResult;
    private Object type;
    private Object flags;
    private boolean ignoreChange;
    private List<ChangeListener2> listeners;

    private final Constraint sourceListener = new Constraint() {
        public void handleEvent(CellChangeEvent event) {
            // Changes made by this binding's own copy are dropped, so a copy never triggers a copy
            // back.
            if (!ignoreChange) {
                sourceChanged(event);
            }
        }
    };

    private final Constraint targetListener = new Constraint() {
        public void handleEvent(CellChangeEvent event) {
            if (!ignoreChange) {
                targetChanged(event);
            }
        }
    };

    /**
     * Returns text.toString(); a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String text(Object text) {
        return text.toString();
    }

    protected Element2(SS sourceObject, PropertyAccessor<SS, SV> sourceAccessor, TS targetObject,
            PropertyAccessor<TS, TV> targetAccessor, String name) {
        // Both accessors are required. The source and target objects may be null.
        if (sourceAccessor == null || targetAccessor == null) {
            throw new IllegalArgumentException();
        }
        this.sourceObject = sourceObject;
        this.sourceAccessor = sourceAccessor;
        this.targetObject = targetObject;
        this.targetAccessor = targetAccessor;
        this.name = name;
    }

    /** Called when the binding starts, before it listens to the changes of its properties. */
    protected abstract void onStart();

    /** Called when the binding stops. */
    protected abstract void onReset();

    /** The source property changed. */
    protected void onUpdate(CellChangeEvent event) {
    }

    /** The target property changed. */
    protected void onChange(CellChangeEvent event) {
    }

    private void sourceChanged(CellChangeEvent event) {
        for (ChangeListener2 listener : listenerList()) {
            // Listeners hear a source change through onRemoveDetail before the subclass hook runs.
            listener.onRemoveDetail(this, event);
        }
        onUpdate(event);
    }

    private void targetChanged(CellChangeEvent event) {
        for (ChangeListener2 listener : listenerList()) {
            listener.onUpdateDetail(this, event);
        }
        onChange(event);
    }

    public static boolean isIgnoringEvents(Element2 element) {
        return element.ignoreChange;
    }

    public static PropertyAccessor getCurrentRow(Element2 element) {
        return element.sourceAccessor;
    }

    public static Object getCurrentColumn(Element2 element) {
        return element.sourceObject;
    }

    public static void handleSameCell(Element2 element, CellChangeEvent event) {
        element.sourceChanged(event);
    }

    public static void handleOtherCell(Element2 element, CellChangeEvent event) {
        element.targetChanged(event);
    }

    // ---- listeners

    public final void attach(ChangeListener2 listener) {
        if (listener == null) {
            return;
        }
        // The list is created on the first listener, so a binding without listeners holds none.
        if (listeners == null) {
            listeners = new ArrayList<ChangeListener2>();
        }
        listeners.add(listener);
    }

    public final void detach(ChangeListener2 listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    private List<ChangeListener2> listenerList() {
        // Notification iterates over a copy, so a listener may attach or detach during a
        // notification.
        return listeners == null ? new ArrayList<ChangeListener2>() : new ArrayList<ChangeListener2>(listeners);
    }

    public final void bind() {
        // Binding twice throws, as does unbinding an unbound binding.
        if (bound) {
            throw new IllegalStateException();
        }
        // bound is set before onStart, so onStart cannot call the setters; checkUnbound would
        // throw.
        bound = true;
        onStart();
        // Listening starts only after onStart, so changes made in onStart are not heard.
        sourceAccessor.addConstraint(sourceObject, sourceListener);
        targetAccessor.addConstraint(targetObject, targetListener);
        for (ChangeListener2 listener : listenerList()) {
            // Listeners hear the bind through onDeactivated.
            listener.onDeactivated(this);
        }
    }

    public final void dispose() {
        bind();
    }

    public final void applyChanges() {
        bind();
    }

    public final void unbind() {
        if (!bound) {
            throw new IllegalStateException();
        }
        // onReset runs while the binding still counts as bound. The listeners are then removed in
        // the reverse order of bind.
        onReset();
        targetAccessor.removeConstraint(targetObject, targetListener);
        sourceAccessor.removeConstraint(sourceObject, sourceListener);
        bound = false;
        for (ChangeListener2 listener : listenerList()) {
            // Listeners hear the unbind through onActivated.
            listener.onActivated(this);
        }
    }

    public final void reset() {
        unbind();
    }

    public final void clearState() {
        unbind();
    }

    /** Whether the binding is bound. */
    public final boolean isAttached() {
        return bound;
    }

    public final boolean isReadable() {
        return bound;
    }

    /** Whether the owner of the binding binds it (it is not bound on its own). */
    public final boolean isDisposed() {
        return managed;
    }

    public String getName() {
        return name;
    }

    public final TS getBoundValue() {
        return targetObject;
    }

    public final PropertyAccessor<SS, SV> getSourceAccessor() {
        return sourceAccessor;
    }

    public final PropertyAccessor<SS, SV> getKey() {
        return sourceAccessor;
    }

    public final void setSourceAccessor(PropertyAccessor<SS, SV> sourceAccessor) {
        // Accessors, source object, extra value, type and flags change only while unbound.
        checkUnbound();
        this.sourceAccessor = sourceAccessor;
    }

    public final PropertyAccessor<TS, TV> getTargetAccessor() {
        return targetAccessor;
    }

    public final PropertyAccessor<TS, TV> getAccessor() {
        return targetAccessor;
    }

    public final void setTargetAccessor(PropertyAccessor<TS, TV> targetAccessor) {
        checkUnbound();
        this.targetAccessor = targetAccessor;
    }

    /** Sets the source object. */
    public final void setData(SS sourceObject) {
        checkUnbound();
        this.sourceObject = sourceObject;
    }

    public final void updateValue(SS sourceObject) {
        setData(sourceObject);
    }

    /** Marks the binding as bound by its owner. */
    protected final void setFlag(boolean managed) {
        this.managed = managed;
    }

    /** Whether a value for the target is set for when the source cannot be read. */
    public final boolean isActive() {
        return extraSet;
    }

    /** The value for the target when the source cannot be read. */
    public final TV getExtra() {
        return extra;
    }

    public final void setExtra(TV extra) {
        checkUnbound();
        this.extra = extra;
        this.extraSet = true;
    }

    /** The converter of values that this binding keeps. */
    public Object getType() {
        return type;
    }

    public final void setType(Object type) {
        checkUnbound();
        this.type = type;
    }

    /** The validator of values that this binding keeps. */
    public final Object getFlags() {
        return flags;
    }

    public final void setFlags(Object flags) {
        checkUnbound();
        this.flags = flags;
    }

    /** Removes the value for when the source cannot be read. */
    public final void clear() {
        checkUnbound();
        // Clears the flag as well, so compute no longer falls back to a value.
        this.extra = null;
        this.extraSet = false;
    }

    private void checkUnbound() {
        if (bound) {
            throw new IllegalStateException();
        }
    }

    /**
     * Reads the source value for the target.
     */
    public final Outcome compute() {
        // For an unreadable source the set extra value stands in; without one, Result.pending() is
        // handed on as the value.
        if (!sourceAccessor.isReadable(sourceObject)) {
            return extraSet ? new Outcome((Object) extra, null) : new Outcome(Result.pending(), null);
        }
        return new Outcome((Object) sourceAccessor.getValue(sourceObject), null);
    }

    /**
     * Copies the source value to the target.
     *
     * @return null on success, else the failure
     */
    @SuppressWarnings("unchecked")
    public final Result readRight() {
        // For a disabled target nothing is copied, and the non-null empty result counts as a
        // failure.
        if (!targetAccessor.isEnabledFor(targetObject)) {
            return Result.empty();
        }
        Outcome outcome = compute();
        if (outcome.isFailure()) {
            return outcome.getResult();
        }
        // The target listener drops the change this sets off. finally clears the flag even when
        // setValue throws.
        ignoreChange = true;
        try {
            targetAccessor.setValue(targetObject, (TV) outcome.getValue());
        } catch (ClassCastException e) {
            return Result.failure(e);
        } finally {
            ignoreChange = false;
        }
        return null;
    }

    /**
     * Copies the target value to the source.
     *
     * @return null on success, else the failure
     */
    @SuppressWarnings("unchecked")
    public final Result readLeft() {
        if (!sourceAccessor.isEnabledFor(sourceObject)) {
            // A disabled source and an unreadable target both give non-null results, so the notify
            // methods report them as failures.
            return Result.cancelled();
        }
        if (!targetAccessor.isReadable(targetObject)) {
            return Result.completed();
        }
        ignoreChange = true;
        try {
            sourceAccessor.setValue(sourceObject, (SV) targetAccessor.getValue(targetObject));
        } catch (ClassCastException e) {
            return Result.failure(e);
        } finally {
            ignoreChange = false;
        }
        return null;
    }

    public final void readRightAndNotify() {
        Result result = readRight();
        if (result == null) {
            notifyResolved();
        } else {
            notifyFailed(result);
        }
    }

    public final void readLeftAndNotify() {
        Result result = readLeft();
        if (result == null) {
            notifyResolved();
        } else {
            notifyFailed(result);
        }
    }

    protected final void notifyResolved() {
        // Success clears the last result and a failure stores it, so lastResult always reflects
        // the latest copy.
        lastResult = null;
        for (ChangeListener2 listener : listenerList()) {
            listener.onUpdate(this);
        }
    }

    protected final void notifyFailed(Result result) {
        lastResult = result;
        for (ChangeListener2 listener : listenerList()) {
            listener.onResult(this, result);
        }
    }

    public String describe() {
        return getClass().getName() + " [" + name + ", " + sourceObject + ", " + sourceAccessor + ", "
                + targetObject + ", " + targetAccessor + ", " + bound + ", " + managed + "]";
    }
}
