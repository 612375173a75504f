package unnamed;

/**
 * Binding of a source object's property to a target object's property. Subclasses decide when
 * values are copied; this class copies them and keeps the result of the last copy.
 */
public abstract class Element2<SS, SV, TS, TV> {

    private final SS sourceObject;
    private final PropertyAccessor<SS, SV> sourceAccessor;
    private final TS targetObject;
    private final PropertyAccessor<TS, TV> targetAccessor;
    private final String name;
    private boolean bound;
    private Result lastResult;

    private final Constraint sourceListener = new Constraint() {
        public void handleEvent(CellChangeEvent event) {
            onUpdate(event);
        }
    };

    private final Constraint targetListener = new Constraint() {
        public void handleEvent(CellChangeEvent event) {
            onChange(event);
        }
    };

    public static String decode(Object text) {
        return text.toString();
    }

    protected Element2(SS sourceObject, PropertyAccessor<SS, SV> sourceAccessor, TS targetObject,
            PropertyAccessor<TS, TV> targetAccessor, String name) {
        if (sourceAccessor == null || targetAccessor == null) {
            throw new IllegalArgumentException();
        }
        this.sourceObject = sourceObject;
        this.sourceAccessor = sourceAccessor;
        this.targetObject = targetObject;
        this.targetAccessor = targetAccessor;
        this.name = name;
    }

    /** Called when the binding starts. */
    protected abstract void onStart();

    /** Called when the binding stops. */
    protected abstract void onReset();

    /** The source property changed. */
    protected void onUpdate(CellChangeEvent event) {
    }

    /** The target property changed. */
    protected void onChange(CellChangeEvent event) {
    }

    public final void bind() {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        sourceAccessor.addConstraint(sourceObject, sourceListener);
        targetAccessor.addConstraint(targetObject, targetListener);
        onStart();
    }

    public final void unbind() {
        if (!bound) {
            throw new IllegalStateException();
        }
        onReset();
        targetAccessor.removeConstraint(targetObject, targetListener);
        sourceAccessor.removeConstraint(sourceObject, sourceListener);
        bound = false;
    }

    public final boolean isBound() {
        return bound;
    }

    public final TS getBoundValue() {
        return targetObject;
    }

    public final PropertyAccessor<SS, SV> getSourceAccessor() {
        return sourceAccessor;
    }

    public final PropertyAccessor<TS, TV> getTargetAccessor() {
        return targetAccessor;
    }

    /** The result of the last copy: null if it succeeded. */
    public final Result getLastResult() {
        return lastResult;
    }

    /**
     * Reads the source value for the target.
     */
    public final Outcome compute() {
        if (!sourceAccessor.isWritable(sourceObject)) {
            return new Outcome(Result.pending(), null);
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
        if (!targetAccessor.isEnabledFor(targetObject)) {
            return Result.empty();
        }
        Outcome outcome = compute();
        if (outcome.isFailure()) {
            return outcome.getResult();
        }
        try {
            targetAccessor.setValue(targetObject, (TV) outcome.getValue());
        } catch (ClassCastException e) {
            return Result.failure(e);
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
            return Result.cancelled();
        }
        if (!targetAccessor.isWritable(targetObject)) {
            return Result.completed();
        }
        try {
            sourceAccessor.setValue(sourceObject, (SV) targetAccessor.getValue(targetObject));
        } catch (ClassCastException e) {
            return Result.failure(e);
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
        lastResult = null;
    }

    protected final void notifyFailed(Result result) {
        lastResult = result;
    }

    public String describe() {
        return getClass().getName() + " [" + name + ", " + sourceObject + ", " + sourceAccessor + ", "
                + targetObject + ", " + targetAccessor + ", " + bound + "]";
    }
}
