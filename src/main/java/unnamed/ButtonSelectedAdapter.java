/*
 * Binding provider for the "selected" property of Swing buttons. supports accepts only
 * AbstractButton subtypes with exactly that property name, and createValue checks supports before
 * wrapping the button in a SelectedStateBinding.
 */
package unnamed;

import javax.swing.AbstractButton;

public final class ButtonSelectedAdapter
	implements BindingProvider {

	private static final String SELECTED = "selected";

	@Override
	public Class<?> getPropertyClass(Class<?> viewType) {
		if (AbstractButton.class.isAssignableFrom(viewType))
			return SelectedStateBinding.class;

		return null;
	}

	@Override
	public boolean supports(Class<?> viewType, String propertyName) {

		// The reference comparison works because interning returns the same instance that the
		// string literal holds.
		return AbstractButton.class.isAssignableFrom(viewType) &&
			(propertyName.intern() == SELECTED); // $NON-NLS-1$
	}

	@Override
	public Object createValue(Object view, String propertyName) {
		if (!supports(view.getClass(), propertyName)) {
			throw new IllegalArgumentException();
		}

		return new SelectedStateBinding((AbstractButton) view);
	}
}
