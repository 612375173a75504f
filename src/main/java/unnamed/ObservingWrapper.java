package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The context in which an expression tree is evaluated: the caller's context, the functions and
 * variables the expression was made with, and, when asked for, the list of the objects and properties
 * that the evaluation went through.
 */
public final class ObservingWrapper extends ResolverContext {
    private final ResolverContext context;
    private final ReflectionTarget functions;
    private final AbstractStore variables;
    private final boolean observing;
    /**
     * drainEntries replaces this list rather than clearing it, so a list already handed out is
     * never changed here afterwards.
     */
    private List entries = new ArrayList();

    /** {@code source} is the expression being evaluated. */
    public ObservingWrapper(ResolverContext context, ReflectionTarget functions, AbstractStore variables, Object source) {
        // Defaults to not observing, so recordEntry notes nothing.
        this(context, functions, variables, source, false);
    }

    public ObservingWrapper(ResolverContext context, ReflectionTarget functions, AbstractStore variables, Object source,
            boolean observing) {
        this.context = context;
        this.functions = functions;
        this.variables = variables;
        // source is not stored and plays no part after construction.
        this.observing = observing;
    }

    @Override
    public PropertyHandler getTree() {
        return context.getTree();
    }

    /** The handler that resolves properties, that of the caller's context. */
    public PropertyHandler getCategory() {
        return getTree();
    }

    @Override
    public ReflectionTarget getHandlers() {
        return functions;
    }

    /** The functions the expression was made with. */
    public ReflectionTarget getPolicy() {
        return functions;
    }

    @Override
    public AbstractStore getConfig() {
        return variables;
    }

    @Override
    public Locale getLocale() {
        return context.getLocale();
    }

    @Override
    public void setPropertyResolved(boolean resolved) {
        // The resolved flag lives in the caller's context, so both contexts see the same state.
        context.setPropertyResolved(resolved);
    }

    @Override
    public boolean isPropertyResolved() {
        return context.isPropertyResolved();
    }

    /**
     * Notes that the evaluation read {@code property} of {@code base}, when this context observes.
     */
    public void recordEntry(Object base, Object property) {
        // When not observing, nothing is noted and the list stays empty.
        if (observing) {
            entries.add(new PropertyRef(base, property));
        }
    }

    /** Forgets the objects and properties noted so far: the path did not resolve. */
    public void clearRemoved() {
        // Clears the current list in place; lists already drained keep their entries.
        entries.clear();
    }

    /** Hands over the objects and properties noted so far and starts a new list. */
    public List drainEntries() {
        List drained = entries;
        entries = new ArrayList();
        return drained;
    }
}
