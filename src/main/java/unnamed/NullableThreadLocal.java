/*
 * ThreadLocal whose value starts as null in each thread until set there.
 */
package unnamed;

public final class NullableThreadLocal extends ThreadLocal {
    @Override
    public Object initialValue() {
        return null;
    }
}
