/*
 * Supplies bindings for Swing text components under three property names. getPropertyClass maps
 * any JTextComponent type to TextFieldHandle, and supports accepts a text component with one of
 * the three names. createValue checks supports and then wraps the component in a TextFieldHandle.
 */
package unnamed;

import javax.swing.text.JTextComponent;

public final class TextBindingProvider implements BindingProvider {

    public Class<?> getPropertyClass(final Class<?> componentType) {
        return JTextComponent.class.isAssignableFrom(componentType) ? TextFieldHandle.class : null;
    }

    public Object createValue(final Object target, final String property) {

        // Throws IllegalArgumentException when the target is not a text component or the property
        // name is not one of the three.
        if(! supports(target.getClass(), property)) {
            throw new IllegalArgumentException();
        }

        JTextComponent component = (JTextComponent)target;
        return new TextFieldHandle(this, component, property, null);
    }

    public boolean supports(final Class<?> componentType, final String property) {
        if(! JTextComponent.class.isAssignableFrom(componentType)) {
            return false;
        }

        // Interning lets == match the constants, since string literals are interned too. The
        // property must not be null.
        String targetProperty = property.intern();
        return targetProperty == TEXT || targetProperty == ON_ACTION_OR_FOCUS_LOST || targetProperty == ON_FOCUS_LOST;
    }
    
    private static final String TEXT                   = "text";
    private static final String ON_FOCUS_LOST          = "text_ON_FOCUS_LOST";
    private static final String ON_ACTION_OR_FOCUS_LOST= "text_ON_ACTION_OR_FOCUS_LOST";

}
