/*
 * Passes each action event unchanged to the TimelapseDialog's renderTimelapse method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TimelapseActionForwarder implements ActionListener {

	public final TimelapseDialog target;

	public TimelapseActionForwarder(TimelapseDialog target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		target.renderTimelapse(event);
	}

}
