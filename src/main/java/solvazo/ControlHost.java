package solvazo;

import unnamed.TimelapseOptionsPanel;
import unnamed.TimelapseOptionsPanel2;

/**
 * The control area of the main window: its options and its time-lapse panel.
 */
public interface ControlHost {

	/**
	 * The options of the control area, as distinct from its time-lapse panel.
	 */
	public TimelapseOptionsPanel getOptions();

	public TimelapseOptionsPanel2 getTimelapsePanel();
}
