/*
 * Action listener that hands every event it receives to onCancel of the TimelapseExportDialog
 * supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener8 implements ActionListener {
   public final TimelapseExportDialog target;

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onCancel(event);
    }

    public ForwardingActionListener8(TimelapseExportDialog target) {
        this.target = target;
    }
}
