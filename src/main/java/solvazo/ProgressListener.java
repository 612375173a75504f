/*
 * Copies the Integer new value of each "progress" property change to the static main progress bar;
 * other properties are ignored.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener {
	
	final MainFrame owner;

	ProgressListener(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		if ("progress" == evt.getPropertyName()) {
			final int progress = (Integer) evt.getNewValue();
			MainFrame.mainProgress.setValue(progress);
		}
	}
}
