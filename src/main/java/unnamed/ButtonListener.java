/*
 * Listener that, on any action, calls the owning panel's applyValues with the fixed arguments 50,
 * 60, 0 and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonListener implements ActionListener {
    public final SliderPanel owner;

    public ButtonListener(final SliderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        owner.applyValues(50, 60, 0, false);
    }
}
