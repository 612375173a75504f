package unnamed;

import javax.swing.AbstractButton;

public final class ButtonSelectedAdapter
	implements BindingProvider {

	private static final String SELECTED = "selected";

	@Override
	public Class<?> getAdapterType(Class<?> viewType) {
		if (AbstractButton.class.isAssignableFrom(viewType))
			return SelectedStateBinding.class;

		return null;
	}

	@Override
	public boolean supportsProperty(Class<?> viewType, String propertyName) {

		return AbstractButton.class.isAssignableFrom(viewType) &&
			(propertyName.intern() == SELECTED); // $NON-NLS-1$
	}

	@Override
	public Object createAdapter(Object view, String propertyName) {
		if (!supportsProperty(view.getClass(), propertyName)) {
			throw new IllegalArgumentException();
		}

		return new SelectedStateBinding((AbstractButton) view);
	}
}
