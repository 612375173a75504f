/*
 * Exposes a JComboBox's selected item as the "selectedItem" property. Swing listeners are attached
 * only while the binding has listeners: the first registration adds an action listener and a
 * "model" property listener and caches the current selection. The last removal detaches both and
 * clears the cache.
 */
package unnamed;

import javax.swing.JComboBox;

public final class ComboBoxBinding extends BindableBase {

	private JComboBox combo;
	private SelectionListener listener;
	private Object selectedValue;

	@Override
	public void onFirstListenerAdded() {
		this.listener = new SelectionListener(this);
		this.selectedValue = combo.getSelectedItem();
		combo.addActionListener(listener);
		combo.addPropertyChangeListener("model", listener); //$NON-NLS-1$
	}

	@Override
	public void onLastListenerRemoved() {
		combo.removeActionListener(listener);
		combo.removePropertyChangeListener("model", listener); //$NON-NLS-1$

		this.listener = null;
		this.selectedValue = null;
	}

	/**
	 * Private, so instances can only be created from code inside this class.
	 */
	private ComboBoxBinding(JComboBox combo) {
		super("selectedItem"); //$NON-NLS-1$

		this.combo = combo;
	}

	public Object getSelected() {
		return this.combo.getSelectedItem();
	}

	public void setSelected(Object currentItem) {
		combo.setSelectedItem(currentItem);
	}

}
