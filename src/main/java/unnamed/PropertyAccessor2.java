/*
 * Wraps a PropertyDescriptor for one bean class and resolves its read and write methods lazily
 * through BaseBeanSupport.toPublicMethod, caching each result on first use.
 */
package unnamed;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Descriptor for accessing properties using reflection.
 */
public final class PropertyAccessor2
{
	private PropertyDescriptor descriptor;
	private Method writeMethod;
	private Method readMethod;
	private Class beanClass;

	public Class getPropertyType()
	{
		return descriptor.getPropertyType();
	}

	public Method getReadMethod()
	{
		if (readMethod == null)
			readMethod = BaseBeanSupport.toPublicMethod(beanClass,descriptor.getReadMethod());
		return readMethod;
	}

	public PropertyAccessor2(Class<?> beanClass, PropertyDescriptor d)
	{
		this.beanClass = beanClass;
		descriptor     = d;
	}

	public Method getWriteMethod()
	{
		// A null result is not cached, so a property without a write method is resolved again on
		// every call, including each isReadOnly check.
		if (writeMethod == null)
			writeMethod = BaseBeanSupport.toPublicMethod(beanClass,descriptor.getWriteMethod());
		return writeMethod;
	}

	public boolean isReadOnly()
	{
	 	return getWriteMethod() == null;
	}
}
