/*
 * Action listener that unchecks both check boxes of the given ExportTab each time it fires,
 * whatever state they were in.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener
implements ActionListener {
    public final ExportTab panel;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.firstCheckBox.setSelected(false);
        this.panel.secondCheckBox.setSelected(false);
    }

    public ClearSelectionListener(ExportTab panel) {
        this.panel = panel;
    }
}
