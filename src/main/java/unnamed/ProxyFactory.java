/*
 * Abstract contract for locating fields and methods by name within a lookup context, and for
 * converting values to a requested return type.
 */
package unnamed;

public abstract class ProxyFactory {
    
    public abstract AbstractReference findField(ResolverContext lookup, String name, Class<?> scope);
    
    public abstract Object convert(Object value, Class<?> returnType);
    
    public abstract MethodHandle findMethod(ResolverContext lookup, String name, Class<?> klass, Class<?>[] paramTypes);

	public abstract AbstractReference resolveField(Object target, Class<?> field_id);
}
