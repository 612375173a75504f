/*
 * Binding provider that handles only the value property of JSpinner and its subclasses, creating a
 * SpinnerValueHandler for such a component.
 */
package unnamed;

import javax.swing.JSpinner;

public final class SpinnerValueAccessor implements BindingProvider {
    private static final String VALUE_PROPERTY = "value";

    public boolean supports(final Class<?> component, final String property) {
        // The property is compared with ==, so it matches only the identical String instance, such
        // as an interned literal.
        return JSpinner.class.isAssignableFrom(component) && VALUE_PROPERTY == property;
    }

    public Class<?> getPropertyClass(final Class<?> component) {
        return JSpinner.class.isAssignableFrom(component) ? SpinnerValueHandler.class : null;
    }

    public Object createValue(final Object component, final String property) {
        // An unsupported component class or property gives IllegalArgumentException.
        if (!supports(component.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new SpinnerValueHandler((JSpinner) component, null);
    }
}
