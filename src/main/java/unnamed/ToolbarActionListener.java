/*
 * Passes every action event it receives to toolbarActionPerformed on the ActionTarget supplied at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ToolbarActionListener implements ActionListener {
    public final ActionTarget target;

    public ToolbarActionListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.target.toolbarActionPerformed(e);
    }
}
