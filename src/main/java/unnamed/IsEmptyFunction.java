/*
 * One-argument expression that reports whether a value is empty. It returns Boolean results and
 * passes unresolved values through.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class IsEmptyFunction extends Expression {
    @Override
    public Object evaluate(ObservingWrapper context)
        throws DecodeException {
        Object o = arguments[0].evaluate(context);
        if (o == ResolverContext.UNRESOLVED)
            return ResolverContext.UNRESOLVED;
        // null counts as empty.
        if (o == null)
            return Boolean.TRUE;
        if (o instanceof String)
            return ((String) o).length() == 0 ? Boolean.TRUE : Boolean.FALSE;
        // Only object arrays are checked here; a primitive array falls through to FALSE.
        if (o instanceof Object[])
            return ((Object[]) o).length == 0 ? Boolean.TRUE : Boolean.FALSE;
        if (o instanceof Collection)
            return ((Collection) o).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
        if (o instanceof Map)
            return ((Map) o).isEmpty() ? Boolean.TRUE : Boolean.FALSE;
        // Any other type, including numbers, is treated as not empty.
        return Boolean.FALSE;
    }

    public IsEmptyFunction(int argCount) {
        super(argCount);
    }

    @Override
    public Class getValueClass(ObservingWrapper context) throws DecodeException {
        // Always Boolean, whatever the argument, even though evaluate can return UNRESOLVED.
        return Boolean.class;
    }
}
