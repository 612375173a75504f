package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the second option button of the number input panel to the panel.
 */
public class OptionTwoListener implements ActionListener {
    public final NumberInputPanel target;

    public OptionTwoListener(NumberInputPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Passes the event on unchanged; the panel decides what the second option does.
        target.onOptionTwo(e);
    }
}
