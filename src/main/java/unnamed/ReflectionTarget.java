package unnamed;

import java.lang.reflect.Method;

/**
 * Base class for resolving methods by name.
 *
 */
public abstract class ReflectionTarget {

  /**
   * Resolves a method from an object name and a method name.
   * @param objectName the name of the target object.
   * @param methodRef the name of the method.
   * @return the resolved method
   */
  public abstract Method resolveMethod(String objectName, String methodRef);
}
