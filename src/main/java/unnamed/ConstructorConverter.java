/*
 * Builds an Event by invoking the held constructor with the BinaryReader as its one argument; the
 * constructor's declaring class is the type reported.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes records of one type through its constructor that reads a record.
 */
public final class ConstructorConverter implements Converter {
    private final Constructor<? extends Event> constructor;

    public ConstructorConverter(Constructor<? extends Event> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Class<? extends Event> getTargetType() {
        return constructor.getDeclaringClass();
    }

    @Override
    public Event convert(BinaryReader source) {
        try {
            return constructor.newInstance(source);
        } catch (InvocationTargetException e) {
            throw new DataException3(e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
