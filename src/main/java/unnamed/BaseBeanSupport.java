/*
 * Resolves named properties on arbitrary objects through their JavaBeans getter and setter
 * methods. getValue, setValue, getType and isReadOnly each go through getPropertyInfo, which
 * builds a ClassProperties for a bean class the first time it is seen and keeps it in two static
 * maps shared by every instance. Errors raised while calling a getter or setter reach the caller
 * as DecodeException. Writes refused because the instance is read-only, or because the property
 * has no setter, raise ParserException. getFeatureDescriptors works separately, through the
 * standard Introspector.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseBeanSupport extends PropertyHandler
{
    /**
     * Holds the same 2000 that appears below as the rotation threshold and as the initial capacity
     * of both maps.
     */
    private static final int MAX_CACHE_SIZE = 2000;
    /**
     * When true, setValue throws before any lookup, and isReadOnly answers true for every non-null
     * base and property.
     */
    private boolean readOnly;
    /**
     * Static, so one cache serves every instance. It maps a bean class to its parsed properties
     * and receives every newly built entry.
     */
    private static final Map<Class, ClassProperties> primaryCache;
    /**
     * Holds the previous generation. Lookups still hit here after a rotation, but a hit is not
     * copied back into the primary map.
     */
    private static final Map<Class, ClassProperties> secondaryCache;
    
    /**
     * Gives back a method reachable through a public declaring type, so a getter on a non-public
     * class can still be called through a public interface or superclass. Returns null when no
     * such type is found.
     */
    public static Method toPublicMethod(final Class clazz, final Method method) {
        return findPublicMethod(clazz, method);
    }
    
    @Override
    public Class<?> getValueType(final ResolverContext resolverContext, final Object base) {
        if (base == null) {
            return null;
        }
        return Object.class;
    }
    
    @Override
    public Object getValue(final ResolverContext resolverContext, final Object base, final Object property) {
        // A null context is rejected before the null base and property check.
        if (resolverContext == null) {
            throw new NullPointerException();
        }
        // A null base or property yields null and leaves the context unresolved.
        if (base == null || property == null) {
            return null;
        }
        final PropertyAccessor2 propertyInfo = this.getPropertyInfo(resolverContext, base, property);
        if (propertyInfo != null) {
            final Method readMethod = propertyInfo.getReadMethod();
            if (readMethod != null) {
                try {
                    // The resolved flag is set only after the getter returns. A property without a
                    // getter, or a getter that throws, leaves the flag unset.
                    final Object result = readMethod.invoke(base);
                    resolverContext.setPropertyResolved(true);
                    return result;
                }
                catch (final DecodeException ex) {
                    // Rethrown unchanged so the generic handler below does not wrap it a second
                    // time.
                    throw ex;
                }
                catch (final InvocationTargetException ex2) {
                    // Unwraps the reflection wrapper so callers see the exception the getter
                    // itself threw.
                    throw new DecodeException(ex2.getCause());
                }
                catch (final Exception ex3) {
                    throw new DecodeException(ex3);
                }
            }
            return null;
        }
        return null;
    }
    
    @Override
    public void setValue(final ResolverContext resolverContext, final Object base, final Object property, Object value) {
        if (resolverContext == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return;
        }
        // The read-only check comes before the lookup, so a refused write never introspects or
        // caches the class.
        if (this.readOnly) {
            throw new ParserException(MessageBundle.getMessage(resolverContext, MethodLocator.decrypt(""), new Object[] { base.getClass().getName() }));
        }
        final PropertyAccessor2 propertyInfo = this.getPropertyInfo(resolverContext, base, property);
        final Method writeMethod = propertyInfo.getWriteMethod();
        if (writeMethod == null) {
            throw new ParserException(MessageBundle.getMessage(resolverContext, ResolverTextDecoder.decrypt(""), new Object[] { base.getClass().getName(), property.toString() }));
        }
        try {
            writeMethod.invoke(base, value);
            resolverContext.setPropertyResolved(true);
        }
        catch (final DecodeException ex) {
            throw ex;
        }
        catch (final InvocationTargetException ex2) {
            throw new DecodeException(ex2.getCause());
        }
        catch (final Exception ex3) {
            // The replacement only gives the error text something to show. The failed invoke above
            // had already used the original null.
            if (null == value) {
                value = MethodLocator.decrypt("");
            }
            final String message = MessageBundle.getMessage(resolverContext, ResolverTextDecoder.decrypt(""), new Object[] { property.toString(), base.getClass().getName(), value });
            throw new DecodeException(message, ex3);
        }
    }
    
    public BaseBeanSupport(final boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    public BaseBeanSupport() {
        this.readOnly = false;
    }
    
    @Override
    public Class<?> getType(final ResolverContext resolverContext, final Object base, final Object property) {
        if (resolverContext == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return null;
        }
        final PropertyAccessor2 propertyInfo = this.getPropertyInfo(resolverContext, base, property);
        // Marks the context resolved before reading the property type.
        resolverContext.setPropertyResolved(true);
        return propertyInfo.getPropertyType();
    }
    
    @Override
    public boolean isReadOnly(final ResolverContext resolverContext, final Object base, final Object property) {
        if (resolverContext == null) {
            throw new NullPointerException();
        }
        if (base == null || property == null) {
            return false;
        }
        // Marked resolved before the read-only test, so a read-only instance answers without
        // introspecting the class.
        resolverContext.setPropertyResolved(true);
        if (this.readOnly) {
            return true;
        }
        return this.getPropertyInfo(resolverContext, base, property).isReadOnly();
    }
    
    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(final ResolverContext resolverContext, final Object base) {
        if (base == null) {
            return null;
        }
        BeanInfo beanInfo = null;
        try {
            // Any introspection failure is swallowed and leaves beanInfo null, so the method
            // returns null rather than throwing.
            beanInfo = Introspector.getBeanInfo(base.getClass());
        }
        catch (final Exception ex) {}
        if (beanInfo == null) {
            return null;
        }
        final ArrayList list = new ArrayList<FeatureDescriptor>(beanInfo.getPropertyDescriptors().length);
        final PropertyDescriptor[] propertyDescriptors;
        final int length = (propertyDescriptors = beanInfo.getPropertyDescriptors()).length;
        int i = 0;
        while (i < length) {
            final PropertyDescriptor propertyDescriptor = propertyDescriptors[i];
            // Properties with a null type, such as indexed-only ones, are still listed, just
            // without the two attribute values.
            if (propertyDescriptor.getPropertyType() != null) {
                propertyDescriptor.setValue("", propertyDescriptor.getPropertyType());
                propertyDescriptor.setValue("", Boolean.TRUE);
            }
            list.add(propertyDescriptor);
            ++i;
        }
        return list.iterator();
    }
    
    // two-generation cache: when the primary map grows too large it becomes the secondary one
    private PropertyAccessor2 getPropertyInfo(final ResolverContext resolverContext, final Object base, final Object property) {
        final String name = property.toString();
        final Class<?> beanClass = base.getClass();
        ClassProperties properties = BaseBeanSupport.primaryCache.get(beanClass);
        if (properties == null) {
            properties = BaseBeanSupport.secondaryCache.get(beanClass);
            if (properties == null) {
                // Rotation happens only on a miss in both maps. With 2001 entries in the primary
                // map, a new class replaces the secondary map with a copy of the primary, empties
                // the primary, and then becomes its only entry.
                if (BaseBeanSupport.primaryCache.size() > 2000) {
                    BaseBeanSupport.secondaryCache.clear();
                    BaseBeanSupport.secondaryCache.putAll(BaseBeanSupport.primaryCache);
                    BaseBeanSupport.primaryCache.clear();
                }
                properties = new ClassProperties(beanClass);
                BaseBeanSupport.primaryCache.put(beanClass, properties);
            }
        }
        return properties.getProperty(name);
    }
    
    private static Method findPublicMethod(final Class clazz, final Method method) {
        // Only the class's own modifiers are checked: for a public class the given method comes
        // back unchanged.
        if (Modifier.isPublic(clazz.getModifiers())) {
            return method;
        }
        // Interfaces are tried first, in declaration order. getMethod finds a public match with
        // the same name and parameter types, and the search recurses on the type that declares it.
        // For example, run() on a non-public class that implements Runnable resolves to
        // Runnable.run.
        final Class[] interfaces = clazz.getInterfaces();
        final int length = interfaces.length;
        int index = 0;
        while (index < length) {
            Class declaringClass = interfaces[index];
            Method candidate = null;
            try {
                candidate = declaringClass.getMethod(method.getName(), method.getParameterTypes());
                declaringClass = candidate.getDeclaringClass();
                candidate = findPublicMethod(declaringClass, candidate);
                if (candidate != null) {
                    return candidate;
                }
            }
            catch (final NoSuchMethodException ex) {}
            ++index;
        }
        // The direct superclass is tried only when no interface produced a method, and its answer
        // is final even when that answer is null.
        Class superclass = clazz.getSuperclass();
        if (superclass != null) {
            Method candidate = null;
            try {
                candidate = superclass.getMethod(method.getName(), method.getParameterTypes());
                superclass = candidate.getDeclaringClass();
                candidate = findPublicMethod(superclass, candidate);
                if (candidate != null) {
                    return candidate;
                }
                return null;
            }
            catch (final NoSuchMethodException ex2) {
                return null;
            }
        }
        return null;
    }
    
    static {
        primaryCache = new ConcurrentHashMap<Class, ClassProperties>(2000);
        secondaryCache = new ConcurrentHashMap<Class, ClassProperties>(2000);
    }
}
