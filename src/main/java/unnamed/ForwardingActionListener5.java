package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the timelapse panel.
 */
public class ForwardingActionListener5 implements ActionListener {
	/**
	 * Creates a listener that forwards to the given timelapse
	 * panel.
	 */
	public ForwardingActionListener5(TimelapsePanel timelapsePanel) {
		super();
		target = timelapsePanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		target.onStepDownIa(e);
	}

	/**
	 * The timelapse panel instance to pass to.
	 */
	public final TimelapsePanel target;
}
