package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the help button of the options dialog to the dialog.
 */
public class HelpButtonListener implements ActionListener {
    public final OptionsDialog target;

    public HelpButtonListener(OptionsDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed to the dialog's onApply as it stands.
        target.onApply(e);
    }
}
