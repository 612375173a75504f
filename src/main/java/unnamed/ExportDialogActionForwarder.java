/*
 * Passes each action event on to the use-name toggle handler of the ExportDialog2 fixed at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExportDialogActionForwarder implements ActionListener {

    public final ExportDialog2 target;
    
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onUseNameToggled(e);
    }

    public ExportDialogActionForwarder(ExportDialog2 target) {
        super();
        this.target = target;
    }

}
