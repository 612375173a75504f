/*
 * Supplies SliderOption bindings only for JSlider components, and only for the two property ids
 * listed below.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderPropertyHandler implements BindingProvider {

  public Class<?> getPropertyClass(Class<?> componentType) {
    return JSlider.class.isAssignableFrom(componentType) ? SliderOption.class : null;
  }

  public Object createValue(Object component, String propertyId) {
    if (supports(component.getClass(), propertyId)) {
      return new SliderOption((JSlider) component, propertyId, null);
    }

    // Any unsupported component or property id fails here instead of returning null.
    throw new IllegalArgumentException();
  }

  public boolean supports(Class<?> componentType, String propertyId) {
    if (!JSlider.class.isAssignableFrom(componentType)) {
      return false;
    }

    // Interning makes the == identity tests below match these string literals.
    propertyId = propertyId.intern();
    return (propertyId == VALUE_PROPERTY) || (propertyId == VALUE_ADJUSTING_PROPERTY);
  }

  private static final String VALUE_PROPERTY = "value";
  private static final String VALUE_ADJUSTING_PROPERTY = "value_IGNORE_ADJUSTING";

}
