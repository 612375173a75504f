package unnamed;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

public final class PropertyBinding<S, V> extends PropertyAccessor<S, V> {
  /**
   * Debug
   */
  private final static boolean DEBUG = false;

  /** 
   * Accesses the property between the source and target
   */
  private final AbstractReference accessor;
  /** 
   * Defines the path resolver for the property binding
   */
  private final ResolverContext pathResolver = new PluginRegistry();
  /**
   * Binding entries of the registered targets
   */
  private IdentityHashMap<S, PropertyBinding3> bindings = new IdentityHashMap<S, PropertyBinding3>();
  /**
   * Optional accessor resolving the root object from a target
   */
  private PropertyAccessor<S, ?> source;
  /**
   * private null marker
   */
  private final static Object NULL_MARKER = new Object();

  @Override
  public String toString() {
    return getClass().getName() + TextCodec.decode("") + accessor + ColorConverter.decryptString("");
  }


  /**
   * Unbinds the specified source from this binding.
   *
   * @param target the source
   */
  @Override
  public final void unbind(S target) {
    PropertyBinding3 entry = bindings.remove(target);
    if (entry != null) {
      PropertyBinding3.dispose(entry);
    }
  }

  /**
   * Reports any problems an error handler.
   *
   * @param fmt format for mapping text
   * @param newStr argument of the mapping text
   */
  public static void report(String fmt,String newStr){
          logWarning(fmt,newStr);
  }
  
  /**
   * Determines whether an object is of one of the primitive types.
   *
   * @param value the value to check, it may not be {@code null}
   * @return {@code true} if the object is a string, a boxed primitive or a
   *         character
   */
  private static boolean isSimpleValue(Object value) {
    assert (value != null);
    return (value instanceof String) ||
            (value instanceof Byte) ||
            (value instanceof Character) ||
            (value instanceof Boolean) ||
            (value instanceof Short) ||
            (value instanceof Integer) ||
            (value instanceof Long) ||
            (value instanceof Float) ||
            (value instanceof Double);
  }

  /**
   * Gets the bean information for an object, ignoring all BeanInfo classes.
   */
  private static BeanInfo getBeanInfo(Object object) {
    assert (object != null);
    try {
      return Introspector.getBeanInfo(object.getClass(), Introspector.IGNORE_ALL_BEANINFO);
    } catch (IntrospectionException e) {
      throw new BindingException(TextCodec.decode("") + object.getClass().getName(), e);
    }
  }

  /**
   * Replaces the {@link #NULL_MARKER null marker} with
   * {@link CellChangeEvent#NULL_VALUE}.
   */
  private static Object unwrapNull(Object value) {
    return (value == NULL_MARKER) ? CellChangeEvent.NULL_VALUE : value;
  }

  /**
   * Creates and returns a new property binding instance. 
   *
   * @param <S>    the source object type
   * @param <V>    the value object type
   * @param source the accessor to the source object
   * @param path   the name of the property to bind to
   * @return a new property binding instance
   * @throws IllegalArgumentException if {@code path} is {@code null} or empty
   * @throws BindingException         if {@code path} is not resolvable
   */
  public final static <S, V> PropertyBinding<S, V> create(PropertyAccessor<S, ?> source, String path) {
    return new PropertyBinding<S, V>(source, path);
  }

  /**
   * Checks whether two values are equal based on the type of the value.
   */
  private static boolean valuesEqual(Object oldValue, Object newValue) {
    if (oldValue == newValue) {
      return true;
    }
    if (oldValue == null) {
      return false;
    }
    if (isSimpleValue(oldValue)) {
      /* Simple values, just check normal equality. */
      return oldValue.equals(newValue);
    }
    return false;
  }

  @Override
  public Class<? extends V> getValueType(S target) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry != null) {
      PropertyBinding3.notifyState(entry, -1);
      if (PropertyBinding3.isEditable(entry)) {
        @SuppressWarnings("unchecked")
        Class<? extends V> ret = (Class<? extends V>) PropertyBinding3.getValueType(entry);
        return ret;
      } else {
        throw new UnsupportedOperationException(ColorConverter.decryptString(""));
      }
    }
    try {
      accessor.setTarget(resolveSource(target, true));

      ValueBundle bundle = accessor.read(pathResolver, false);
      if (bundle.getType() == ResultCode.UNRESOLVED) {
        logWarning(TextCodec.decode(""), ColorConverter.decryptString(""));
        throw new UnsupportedOperationException(TextCodec.decode(""));
      }
      if (accessor.isReadOnly(pathResolver)) {
        logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
        throw new UnsupportedOperationException(ColorConverter.decryptString(""));
      }

      @SuppressWarnings("unchecked")
      Class<? extends V> ret = (Class<? extends V>) accessor.getType(pathResolver);
      return ret;
    } catch (DecodeException e) {
      throw new BindingException(TextCodec.decode("") + accessor + ColorConverter.decryptString("") + target, e);
    } finally {
      accessor.setTarget(null);
    }
  }

    
    public static void notifyChange(PropertyBinding binding, boolean arg1, Object arg2, PropertyBinding3 arg3) {
        binding.fireChange(arg1, arg2, arg3);
    }    
    

  /**
   * Resolves a value at the end of a property path.
   *
   * @param root     the object to use as the base (or root) of the resolution
   * @param property the name of the property to resolve
   * @return the resolved value from the property or {@code root}
   */
  private Object resolveValue(Object root, String property) {
    Object value = null;
    value = BeanUtil.lookup(root, property);
    return (value == null) ? root : value;
  }

  private static Object invokeMethod(Method method, Object target, Object... args) {
    Exception throwable = null;
    try {
      return method.invoke(target, args);
    } catch (IllegalArgumentException e) {
      throwable = e;
    } catch (IllegalAccessException e) {
      throwable = e;
    } catch (InvocationTargetException e) {
      throwable = e;
    }
    throw new BindingException(TextCodec.decode("") + method + ColorConverter.decryptString("")
            + target, throwable);
  }
  
    public static Object getResolved(PropertyBinding binding, Object arg1, boolean arg2) {
        return binding.resolveSource(arg1, arg2);
    }

    public static void attachListenerEntry(PropertyBinding binding, InternedKey arg1, PropertyBinding3 arg2) {
        binding.attachListener(arg1, arg2);
    }    
    
  @Override
  public boolean isEnabledFor(S target) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry != null) {
      PropertyBinding3.notifyState(entry, -1);
      return PropertyBinding3.isEditable(entry);
    }
    try {
      accessor.setTarget(resolveSource(target, true));

      ValueBundle bundle = accessor.read(pathResolver, false);
      if (bundle.getType() == ResultCode.UNRESOLVED) {
        logWarning(TextCodec.decode(""), ColorConverter.decryptString(""));
        return false;
      }
      if (accessor.isReadOnly(pathResolver)) {
        logWarning(TextCodec.decode(""), ColorConverter.decryptString(""));
        return false;
      }

      return true; // our best guess
    } catch (DecodeException e) {
      throw new BindingException(TextCodec.decode("") + accessor + ColorConverter.decryptString("") + target, e);
    } finally {
      accessor.setTarget(null);
    }
  }

  /**
   * Creates and returns a property binding instance without a source
   * accessor.
   *
   * @param <S>  the source object type
   * @param <V>  the value object type
   * @param path the name of the property to bind to
   * @return a new property binding instance
   * @throws IllegalArgumentException if {@code path} is {@code null} or empty
   * @throws BindingException         if {@code path} is not resolvable
   */
  public final static <S, V> PropertyBinding<S, V> create(String path) {
    return new PropertyBinding<S, V>(null, path);
  }

  /**
   * Reports a run-time binding problem. Currently nothing is reported.
   *
   * @param description a brief description of the problem
   * @param solution    a brief suggestion on how to amend the problem
   */
  private static void logWarning(String description, String solution) {
  }

  @Override
  public void setValue(S target, V value) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry != null) {
      PropertyBinding3.notifyState(entry, -1);
      if (PropertyBinding3.isEditable(entry)) {
        try {
          PropertyBinding3.setUpdating(entry, true);

          accessor.setTarget(resolveSource(target, false));
          accessor.write(pathResolver, value);
        } catch (DecodeException e) {
          throw new BindingException(ColorConverter.decryptString("") + accessor + TextCodec.decode("")
                  + target, e);
        } finally {
          PropertyBinding3.setUpdating(entry, false);
          accessor.setTarget(null);
        }

        Object oldValue = PropertyBinding3.getValue(entry);
        PropertyBinding3.refresh(entry);

        fireChange(PropertyBinding3.isEditable(entry), oldValue, entry);
      } else {
        throw new UnsupportedOperationException(TextCodec.decode(""));
      }
    } else {
      try {
        accessor.setTarget(resolveSource(target, true));

        ValueBundle bundle = accessor.read(pathResolver, false);
        if (bundle.getType() == ResultCode.UNRESOLVED) {
          logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
          throw new UnsupportedOperationException(ColorConverter.decryptString(""));
        }
        if (accessor.isReadOnly(pathResolver)) {
          logWarning(TextCodec.decode(""), ColorConverter.decryptString(""));
          throw new UnsupportedOperationException(TextCodec.decode(""));
        }

        accessor.write(pathResolver, value);
      } catch (DecodeException e) {
        throw new BindingException(ColorConverter.decryptString("") + accessor + TextCodec.decode("")
                + target, e);
      } finally {
        accessor.setTarget(null);
      }
    }
  }

  /**
   * Binds a property reference to this binding.
   */
  private void bindListener(PropertyRef ref, PropertyBinding3 entry) {
    Object target = ref.getTarget();
    Object prop = ref.getPath();

    if ((target == null) || !(prop instanceof String)) {
      return;
    }

    String property = (String) prop;
    InternedKey key;
    if (target instanceof ListenerMap) {
      key = new InternedKey(target, property);
      if (!PropertyBinding3.getCurrentListeners(entry).contains(key)) {
        if (!PropertyBinding3.getPreviousListeners(entry).remove(key)) {
          ((ListenerMap) target).addListener(entry);
        }

        PropertyBinding3.getCurrentListeners(entry).add(key);
      }
    } else if (!(target instanceof Map)) {
      target = resolveValue(target, property);

      key = new InternedKey(target, property);
      if (!PropertyBinding3.getCurrentListeners(entry).contains(key)) {
        if (!PropertyBinding3.getPreviousListeners(entry).remove(key)) {
          addListener(target, (PropertyChangeListener) entry);
        }

        PropertyBinding3.getCurrentListeners(entry).add(key);
      }
    }
  }

  /**
   * Detaches a property change listener from an object.
   */
  private static void removeListener(Object target, PropertyChangeListener listener) {
    Method remove = null;
    EventSetDescriptor event = getPropertyChangeEventSet(target);
    if ((event == null) || (remove = event.getRemoveListenerMethod()) == null) {
      logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
      return;
    }

    invokeMethod(remove, target, listener);
  }

  /**
   * Attaches a property change listener to an object.
   */
  private static void addListener(Object target, PropertyChangeListener listener) {
    Method add = null;
    EventSetDescriptor event = getPropertyChangeEventSet(target);
    if ((event == null) || (add = event.getAddListenerMethod()) == null) {
      logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
      return;
    }

    invokeMethod(add, target, listener);
  }

  /**
   * Resolves the root object of the property path. If no source has been
   * set, the target itself is returned.
   *
   * @param target  the target to resolve the root object from
   * @param protect if {@code true}, unresolvable roots are reported
   * @return the resolved root, the target, {@code null} or the null marker
   */
  private Object resolveSource(S target, boolean protect) {
    if (source == null) {
      if ((target == null) && protect) {
        logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
      }
      return target;
    } else if (!source.isReadable(target)) {
      if (protect) {
        logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
      }
      return NULL_MARKER;
    } else {
      Object obj = source.getValue(target);
      if (obj == null) {
        if (protect) {
          logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
        }
        return null;
      } else {
        return obj;
      }
    }
  }

    public static Object getNullMarker() {
        return NULL_MARKER;
    }
    
  /**
   * Creates a property binding with an optional source accessor and parses
   * the property path.
   *
   * @param source the accessor to the source object, may be {@code null}
   * @param path path as string
   * @throws IllegalArgumentException if {@code path} is {@code null} or empty
   * @throws BindingException if the path cannot be parsed
   */
  private PropertyBinding(PropertyAccessor<S, ?> source, String path) {
    if ((path == null) || (path.length() == 0)) {
      throw new IllegalArgumentException(ColorConverter.decryptString(""));
    }

    try {
      accessor = new ReflectionFactory().findField(pathResolver,
              path, Object.class);
    } catch (DecodeException e) {
      throw new BindingException(TextCodec.decode("") + path, e);
    }
    this.source = source;
  }

  /**
   * Unbinds a property reference from this binding.
   */
  private void attachListener(InternedKey key, PropertyBinding3 consumer) {
    Object target = key.getValue();
    /* Try to remove bindings. */
    if (target instanceof ListenerMap) {
      ((ListenerMap) target).removeListener(consumer);
    } else if (!(target instanceof Map)) {
      removeListener(target, (PropertyChangeListener) consumer);
    }
  }
  
  
  public static void bind(PropertyBinding binding, PropertyRef arg1, PropertyBinding3 arg2) {
      binding.bindListener(arg1, arg2);
  }
  
  public static PropertyAccessor getSource(PropertyBinding binding) {
      return binding.source;
  }
  
    
  /**
   * Gets the {@code EventSetDescriptor} for an object's property change
   * listeners.
   */
  private static EventSetDescriptor getPropertyChangeEventSet(Object object) {
    assert (object != null);

    EventSetDescriptor event = null;
    
    for (EventSetDescriptor descr : getBeanInfo(object).getEventSetDescriptors()) {
      if (descr.getListenerType() == PropertyChangeListener.class) {
        event = descr;
        break;
      }
    }
    return event;
  }

  /**
   * Registers the target, creating a binding entry for it if it has none.
   */
  @Override
  public final void register(S target) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry == null) {
      entry = new PropertyBinding3(this, target, null);
      bindings.put(target, entry);
    }
  }
  
  public static ResolverContext getPathResolver(PropertyBinding binding) {
      return binding.pathResolver;
  }
  
    /**
   * Determines if two values are different.
   */
  private static boolean differs(Object oldValue, Object newValue) {
    return (oldValue == null) || (newValue == null) || !oldValue.equals(newValue);
  }

   public static AbstractReference getAccessor(PropertyBinding binding) {
        return binding.accessor;
    }
   
  
  @Override
  public boolean isBound(S target) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry != null) {
      PropertyBinding3.notifyState(entry, -1);
      return PropertyBinding3.isValueSetOf(entry);
    }
    try {
      accessor.setTarget(resolveSource(target, true));

      ValueBundle bundle = accessor.read(pathResolver, false);
      if (bundle.getType() == ResultCode.UNRESOLVED) {
        logWarning(ColorConverter.decryptString(""), TextCodec.decode(""));
        return false;
      }
      return true; // our best guess
    } catch (DecodeException e) {
      throw new BindingException(ColorConverter.decryptString("") + accessor + TextCodec.decode("") + target, e);
    } finally {
      accessor.setTarget(null);
    }
  }

    
  /**
   * Fires an event from either an accessor or subject.
   */
  private void fireChange(boolean state, Object newValue, PropertyBinding3 entry) {
    /* No listeners, no event. */
    Constraint[] listeners = getConstraints((S) PropertyBinding3.getKey(entry));
    if ((listeners == null) || (listeners.length == 0)) {
      return;
    }

    newValue = unwrapNull(newValue);
    Object oldValue = unwrapNull(PropertyBinding3.getValue(entry));

    /* Do not propagate null->null or no change. */
    boolean valueChange = differs(newValue, oldValue);

    /* Did the enabled state change? */
    boolean stateChange = state != PropertyBinding3.isEditable(entry);

    /* Did we change? */
    if (!valueChange && !stateChange) {
      return;
    }

    /* Pass the event to all listeners. */
    CellChangeEvent event = new CellChangeEvent(this, PropertyBinding3.getKey(entry), valueChange, newValue,
            oldValue, stateChange, PropertyBinding3.isEditable(entry));
    dispatch(event);
  }

  @Override
  public V getValue(S target) {
    PropertyBinding3 entry = bindings.get(target);
    if (entry != null) {
      PropertyBinding3.notifyState(entry, -1);
      if (PropertyBinding3.getValue(entry) == NULL_MARKER) {
        throw new UnsupportedOperationException(ColorConverter.decryptString(""));
      } else {
        @SuppressWarnings("unchecked")
        V ret = (V) PropertyBinding3.getValue(entry);
        return ret;
      }
    }
    try {
      accessor.setTarget(resolveSource(target, true));

      ValueBundle bundle = accessor.read(pathResolver, false);
      if (bundle.getType() == ResultCode.UNRESOLVED) {
        logWarning(TextCodec.decode(""), ColorConverter.decryptString(""));
        throw new UnsupportedOperationException(TextCodec.decode(""));
      }

      @SuppressWarnings("unchecked")
      V ret = (V) bundle.getValue();
      return ret;
    } catch (DecodeException e) {
      throw new BindingException(ColorConverter.decryptString("") + accessor + TextCodec.decode("") + target, e);
    } finally {
      accessor.setTarget(null);
    }
  }
}
