/*
 * Resolves classes by name, including primitive types and array forms, and looks up bean
 * properties and public methods through reflection. loadClass checks the primitive table first and
 * only then asks the thread's context class loader, which initialises the class. getMethod
 * searches the target's class, its interfaces and its superclasses for a declaration in a public
 * type, so any Method it returns is declared by a public class or interface. Failures surface as
 * DecodeException, IndexException or ReflectionException, with messages built by Messages.format.
 */
package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class ReflectionUtil {
   /**
    * Must stay in ascending order and aligned index for index with primitiveClasses, because the
    * binary search result is used as an index into that array.
    */
   public static final String[] primitiveNames = { ReflectStrings.decode(""), HsvColor.decode(""), ReflectStrings.decode(""), HsvColor.decode(""), ReflectStrings.decode(""), HsvColor.decode(""), ReflectStrings.decode(""), HsvColor.decode(""), ReflectStrings.decode("") };
   public static final Class[] primitiveClasses = new Class[]{Boolean.TYPE, Byte.TYPE, Character.TYPE, Double.TYPE, Float.TYPE, Integer.TYPE, Long.TYPE, Short.TYPE, Void.TYPE};
   public static final String[] EMPTY = new String[0];

   /**
    * Null or empty names give null rather than an exception. A name with a fixed two-character
    * suffix is treated as an array type: the suffix is stripped, the component is loaded through
    * Class.forName rather than the primitive table, and the class of a zero-length array instance
    * is returned.
    */
   public static Class loadClass(String className) throws ClassNotFoundException {
      if(null != className && !"".equals(className)) {
         Class type = primitiveClassByName(className);
         if(type == null) {
            if(className.endsWith("")) {
               String componentName = className.substring(0, className.length() - 2);
               type = Class.forName(componentName, true, Thread.currentThread().getContextClassLoader());
               type = Array.newInstance(type, 0).getClass();
            } else {
               type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
            }
         }

         return type;
      } else {
         return null;
      }
   }

   public static Class primitiveClassByName(String name) {
      // primitiveNames is sorted, so a binary search finds the matching primitive class
      if(name.length() <= 8) {
         int index = Arrays.binarySearch(primitiveNames, name);
         if(index >= 0) {
            return primitiveClasses[index];
         }
      }

      return null;
   }

   private ReflectionUtil() {
   }

   /**
    * Null gives null, and an empty array gives an empty string. Each name is followed by a
    * separator, and the buffer is then cut by two characters whenever it is longer than two.
    */
   public static final String joinClassNames(Class[] types) {
      if(types != null) {
         StringBuffer buffer = new StringBuffer();

         for(int i = 0; i < types.length; ++i) {
            buffer.append(types[i].getName()).append(HsvColor.decode(""));
         }

         if(buffer.length() > 2) {
            buffer.setLength(buffer.length() - 2);
         }

         return buffer.toString();
      } else {
         return null;
      }
   }

   /**
    * Converts the property with TextUtil.asString, then returns the first bean-info descriptor of
    * the bean's runtime class with that name. Introspection failures are wrapped in
    * DecodeException; when nothing matches, an IndexException naming the bean and the property is
    * thrown.
    */
   public static PropertyDescriptor findPropertyDescriptor(Object bean, Object property) throws DecodeException, IndexException {
      String propertyName = TextUtil.asString(property);

      try {
         PropertyDescriptor[] descriptors = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();

         for(int i = 0; i < descriptors.length; ++i) {
            if(descriptors[i].getName().equals(propertyName)) {
               return descriptors[i];
            }
         }
      } catch (IntrospectionException e) {
         throw new DecodeException(e);
      }

      throw new IndexException(Messages.format(ReflectStrings.decode(""), new Object[]{bean, propertyName}));
   }

   /**
    * The inverse direction of loadClasses: each class maps to getName, and null passes through.
    */
   public static String[] toClassNames(Class[] types) {
      if(types == null) {
         return null;
      } else {
         String[] names = new String[types.length];

         for(int i = 0; i < types.length; ++i) {
            names[i] = types[i].getName();
         }

         return names;
      }
   }

   /**
    * Loads names in order, so the first failure aborts with ClassNotFoundException; null or empty
    * entries become null elements.
    */
   public static Class[] loadClasses(String[] classNames) throws ClassNotFoundException {
      if(classNames == null) {
         return null;
      } else {
         Class[] types = new Class[classNames.length];

         for(int i = 0; i < classNames.length; ++i) {
            types[i] = loadClass(classNames[i]);
         }

         return types;
      }
   }

   /**
    * Class.getMethod finds public members even when the declaring class is not public. In that
    * case the interfaces are searched first, then the superclass, for the same signature in a
    * public type. Null means no such declaration exists.
    */
   private static Method findPublicMethod(Class type, String name, Class[] parameterTypes) {
      Method method = null;

      try {
         method = type.getMethod(name, parameterTypes);
      } catch (NoSuchMethodException e) {
         return null;
      }

      Class declaringClass = method.getDeclaringClass();
      if(Modifier.isPublic(declaringClass.getModifiers())) {
         return method;
      } else {
         Class[] interfaces = declaringClass.getInterfaces();
         int count = interfaces.length;

         int i;
         Class candidate;
         for(i = 0; i < count; ++i) {
            candidate = interfaces[i];
            method = findPublicMethod(candidate, name, parameterTypes);
            if(method != null) {
               return method;
            }
         }

         // The superclass is tried only after every interface fails; a class with no superclass
         // ends this branch of the recursion.
         candidate = declaringClass.getSuperclass();
         if(candidate != null) {
            method = findPublicMethod(candidate, name, parameterTypes);
            if(method != null) {
               return method;
            }
         }

         return null;
      }
   }

   /**
    * A null target or name fails with one message, and a missing public declaration fails with
    * another; both list the parameter types through joinClassNames. The name is taken with
    * toString, so any non-null object works.
    */
   public static Method getMethod(Object target, Object methodName, Class[] parameterTypes) throws ReflectionException {
      if(target != null && methodName != null) {
         String name = methodName.toString();
         Method method = findPublicMethod(target.getClass(), name, parameterTypes);
         if(method == null) {
            throw new ReflectionException(Messages.format(ReflectStrings.decode(""), new Object[]{target, methodName, joinClassNames(parameterTypes)}));
         } else {
            return method;
         }
      } else {
         throw new ReflectionException(Messages.format(HsvColor.decode(""), new Object[]{target, methodName, joinClassNames(parameterTypes)}));
      }
   }
}
