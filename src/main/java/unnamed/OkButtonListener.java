package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the OK button of the number input panel to the panel.
 */
public class OkButtonListener implements ActionListener {
    public final NumberInputPanel target;

    public OkButtonListener(NumberInputPanel target) {
        this.target = target;
    }

    /**
     * Every press goes to the panel with its event unchanged.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancel(e);
    }
}
