/*
 * Routes each action event to the timelapse panel's fader step-down handler; the panel is fixed
 * when the forwarder is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder9 implements ActionListener {
    public final TimelapsePanel target;

    @Override
    public void actionPerformed(ActionEvent e) { target.onFaderStepDown(e); }

    public ActionForwarder9(TimelapsePanel p) { target = p; }
}
