package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

/**
 * Binding for the selected state an abstract button
 */
public final class SelectedStateBinding extends BindableBase {
	private AbstractButton button;
	private ComponentSyncListener listener;
	private boolean selectedState;

	SelectedStateBinding(AbstractButton button) {
		super("selected");
		this.button = button;
	}

	/**
	 * Sets the selected state of the wrapped button
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		button.setSelected(selected);
	}

	/**
	 * Gets the selected state of the wrapped button
	 * @return true if the button is selected
	 */
	public boolean isSelected() {
		return button.isSelected();
	}

	@Override public void onFirstListenerAdded() {
		listener=new ComponentSyncListener();
		selectedState=isSelected();
		button.addItemListener(listener);
		button.addPropertyChangeListener(AbstractButton.MODEL_CHANGED_PROPERTY, listener);
	}

	@Override public void onLastListenerRemoved() {
		button.removeItemListener(listener);
		button.removePropertyChangeListener(AbstractButton.MODEL_CHANGED_PROPERTY, listener);
		listener=null;
	}

	/** The selected state last reported to the listeners. */
	static boolean getSelectedState(SelectedStateBinding binding) {
		return binding.selectedState;
	}

	static void setSelectedState(SelectedStateBinding binding, boolean selected) {
		binding.selectedState = selected;
	}

	private class ComponentSyncListener implements ItemListener, PropertyChangeListener {
		// ItemListener
		public void itemStateChanged(ItemEvent e) {
			boolean v=isSelected();
			if (v==selectedState) return;
			selectedState=v;
			firePropertyChange(!v, v);
		}
		// PropertyChangeListener
		public void propertyChange(PropertyChangeEvent evt) {
			boolean v=isSelected();
			if (v==selectedState) return;
			selectedState=v;
			firePropertyChange(!v, v);
		}
	}
}
