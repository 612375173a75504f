/*
 * Forwards each action event unchanged to the target panel's onFaderStepUp, so the panel handles
 * the step without implementing ActionListener itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning panel.
 */
public class ForwardingActionListener3 implements ActionListener {
    public final TimelapsePanel target;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        target.onFaderStepUp(actionEvent);
    }

    public ForwardingActionListener3(TimelapsePanel target) {
        this.target = target;
    }
}
