package solvazo;

import unnamed.ModelBase;
import unnamed.TimelapseOptionsPanel;

/**
 * The settings area of the main window: its panels by name and its options
 * panel.
 */
public interface SettingsHost {

	/**
	 * What an unknown name returns is left to the implementing class.
	 */
	public ModelBase getPanel(String name);

	public TimelapseOptionsPanel getOptionsPanel();

	/** the toggle that shows the photo information */
	public javax.swing.AbstractButton getInfoToggle();
}
