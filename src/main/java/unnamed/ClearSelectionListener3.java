/*
 * Deselects both the text and icon toggles of the panel it was built with, whatever the action
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener3 implements ActionListener {
    public final ToolbarPanel panel;

    public ClearSelectionListener3(ToolbarPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.textToggle.setSelected(false);
        panel.iconToggle.setSelected(false);
    }
}
