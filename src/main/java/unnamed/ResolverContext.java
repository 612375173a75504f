package unnamed;

import java.util.Locale;

/**
 * State shared by the property handlers while one property is resolved: whether a handler took the
 * property, the handler tree, the function and variable tables.
 */
public abstract class ResolverContext {
    /**
     * Marks a path that could not be followed to its end (a null base before the last property, or
     * no handler took the property). The nodes pass it through unchanged. The code names it under
     * several names; they are the one mark.
     */
    public static final Object UNRESOLVED = new Object();
    /**
     * Every alias is the same object, so an == test against any of them matches the mark.
     */
    public static final Object NO_VALUE = UNRESOLVED;
    public static final Object UNDEFINED = UNRESOLVED;
    public static final Object UNKNOWN = UNRESOLVED;
    public static final Object NOT_RESOLVED = UNRESOLVED;
    public static final Object MISSING = UNRESOLVED;

    /**
     * Starts false and keeps the value last set until a setter is called again.
     */
    private boolean propertyResolved;

    public void setPropertyResolved(boolean resolved) {
        this.propertyResolved = resolved;
    }

    public boolean isPropertyResolved() {
        return propertyResolved;
    }

    /**
     * Another name for setPropertyResolved; all three setters write the one flag.
     */
    public void setResolved(boolean resolved) {
        setPropertyResolved(resolved);
    }

    public void setFlag(boolean resolved) {
        setPropertyResolved(resolved);
    }

    /**
     * The locale of messages; a context that sets none uses the default one.
     */
    public Locale getLocale() {
        // Read on every call, so a change to the default locale shows at once.
        return Locale.getDefault();
    }

    /** The handler that resolves properties on objects. */
    public abstract PropertyHandler getTree();

    /** The functions that expressions may call. */
    public abstract ReflectionTarget getHandlers();

    /** The variables that expressions may name. */
    public abstract AbstractStore getConfig();
}
