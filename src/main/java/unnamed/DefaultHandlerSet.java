package unnamed;

import java.lang.reflect.Method;

/**
 * The functions of a context that defines none: no name leads to a method.
 */
public class DefaultHandlerSet extends ReflectionTarget {
    @Override
    public Method resolveMethod(String objectName, String methodRef) {
        // Always null, whatever the object or method name.
        return null;
    }
}
