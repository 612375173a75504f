/*
 * Forwards every action event it receives to the TimeShiftDialog's applyChanges, so that method
 * can act as a Swing action listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate9 implements ActionListener {

    public final TimeShiftDialog delegate;

    @Override
    public void actionPerformed(ActionEvent e) {
        delegate.applyChanges(e);
    }

    public ActionDelegate9(TimeShiftDialog delegate) {
        this.delegate = delegate;
    }
}
