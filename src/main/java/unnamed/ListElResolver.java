package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListElResolver extends PropertyHandler {

  // =========================================================================
  // Variables

  /**
   * The class of lists returned by {@link Collections#unmodifiableList}.
   */
  private static Class<?> unmodifiableListClass = Collections
                                                   .unmodifiableList(new
                                                                     ArrayList<Object>())
                                                   .getClass();

  /**
   * Whether this resolver rejects writes.
   */
  private boolean readOnly;

  // =========================================================================
  // Constructors

  /**
   * Constructs a list resolver which is (or is not) read-only.
   */
  public ListElResolver(boolean readOnly) {
    this.readOnly = readOnly;
  }

  /**
   * Constructs a list resolver which is not read-only.
   */
  public ListElResolver() {
    this.readOnly = false;
  }

  private int toIndex(Object obj) {
    if (obj instanceof Integer) {
      return ((Integer) obj).intValue();
    }
    if (obj instanceof Character) {
      return ((Character) obj).charValue();
    }
    if (obj instanceof Boolean) {
      return Boolean.valueOf(((Boolean) obj).booleanValue()).booleanValue() ? 1 : 0;
    }
    if (obj instanceof Number) {
      return ((Number) obj).intValue();
    }
    if (obj instanceof String) {
      return Integer.parseInt((String) obj);
    }
    throw new IllegalArgumentException();
  }

  // =========================================================================
  // Methods for PropertyHandler

  // -------------------------------------
  /**
   * If the base object is a list, marks the property as resolved and
   * returns the value at the index given by <code>property</code>,
   * or null if the index is out of bounds.
   *
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @param property The index of the value to be returned.
   * @return the value at the given index, or null.
   * @throws NullPointerException if context is <code>null</code>.
   * @throws IllegalArgumentException if the property could not be coerced
   *             into an integer.
   */
  @Override
  public Object getValue(ResolverContext context,
                                Object base, Object property) {
    if (context == null) {
      throw new NullPointerException();
    }

    if (base == null || !(base instanceof List)) {
      return null;
    }

    context.setResolved(true);
    List list = (List) base;

    int idx = toIndex(property);
    if (idx < 0 || idx >= list.size()) {
      return null;
    }
    return list.get(idx);
  }

  /**
   * If the base object is a list, marks the property as resolved and
   * returns whether the list is unmodifiable or this resolver is read-only.
   *
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @param property The index to check.
   * @return true if writing is not possible.
   * @throws NullPointerException if context is <code>null</code>
   * @throws IllegalArgumentException if the property could not be coerced
   *             into an integer.
   * @throws IndexException if the index is out of bounds.
   */
  @Override
  public boolean isReadOnly(ResolverContext context,
                                       Object base,
                                       Object property) {

    if (context == null) {
      throw new NullPointerException();
    }

    if (base == null || !(base instanceof List)) {
      return false;
    }

    context.setResolved(true);
    List list = (List) base;

    int idx = toIndex(property);
    if (idx < 0 || idx >= list.size()) {
      throw new IndexException();
    }

    return ((list.getClass() == unmodifiableListClass) || readOnly);
  }

  /**
   * If the base object is a list, marks the property as resolved and
   * sets the value at the index given by <code>property</code>.
   *
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @param property The index of the element that is to be modified.
   * @param value The new value to set in the given index of the list.
   * @throws NullPointerException if context is <code>null</code>, or
   *         rethrown from the list.
   * @throws ClassCastException if rethrown from the list.
   * @throws IllegalArgumentException if the property could not be coerced
   *         into an integer, or if rethrown from the list.
   * @throws ParserException if this resolver is read-only or the list
   *         does not support setting.
   * @throws IndexException if the index is out of bounds.
   */
  @Override
  public void setValue(ResolverContext context,
                             Object base, Object property,
                             Object value) {
    if (context == null) {
      throw new NullPointerException();
    }

    if (base == null || !(base instanceof List)) {
      return;
    }

    context.setResolved(true);
    List list = (List) base;

    int idx = toIndex(property);
    if (readOnly) {
      throw new ParserException();
    }
    try {
      list.set(idx, value);
    } catch (UnsupportedOperationException ex) {
      throw new ParserException();
    } catch (IndexOutOfBoundsException ex) {
      throw new IndexException();
    } catch (ClassCastException ex) {
      throw ex;
    } catch (NullPointerException ex) {
      throw ex;
    } catch (IllegalArgumentException ex) {
      throw ex;
    }
  }

  /**
   * If the base object is a list, marks the property as resolved and
   * returns <code>Object.class</code>.
   *
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @param property The index to check.
   * @return <code>Object.class</code>, or null if base is not a list.
   * @throws NullPointerException if context is <code>null</code>
   * @throws IndexException if the index is out of bounds.
   */
  @Override
  public Class<?> getType(ResolverContext context,
                                   Object base, Object property) {

    if (context == null) {
      throw new NullPointerException();
    }

    if (base == null || !(base instanceof List)) {
      return null;
    }

    context.setResolved(true);
    List list = (List) base;

    int idx = toIndex(property);
    if (idx < 0 || idx >= list.size()) {
      throw new IndexException();
    }
    return Object.class;
  }

  /**
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @return <code>null</code>
   */
  @Override
  public Iterator<FeatureDescriptor>
  getFeatureDescriptors(ResolverContext context, Object base) {
    return null;
  }

  /**
   * Returns <code>Integer.class</code> if the base object is a list,
   * otherwise null.
   *
   * @param context The context of this evaluation.
   * @param base The list to analyze.
   * @return <code>Integer.class</code> for lists, otherwise null.
   */
  @Override
  public Class<?> getValueType(ResolverContext context,
                                       Object base) {

    return (base == null || !(base instanceof List) ? null :
            Integer.class);
  }
}
