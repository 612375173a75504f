/*
 * Forwards every action event to the panel's refresh handler, so one TimelapsePanel method serves
 * as the button callback.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {
    public final TimelapsePanel panel;

    @Override
    public void actionPerformed(ActionEvent e) { panel.onRefreshPressed(e); }

    public ActionDelegate2(TimelapsePanel panel) { this.panel = panel; }
}
