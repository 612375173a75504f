/*
 * Builds an event from a reader by reflectively calling a static reading method, and reports that
 * method's declaring class as the type it produces.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes records of one type through its static method that reads a record.
 */
public final class MethodConverter implements Converter {
    private final Method method;

    public MethodConverter(Method method) {
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends Event> getTargetType() {
        return (Class<? extends Event>) method.getDeclaringClass();
    }

    @Override
    public Event convert(BinaryReader source) {
        try {
            // The target is null, so the method must be static and take the reader as its only
            // argument.
            return (Event) method.invoke(null, source);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the method are unwrapped into DataException3, while access
            // failures become plain runtime exceptions.
            throw new DataException3(e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
