/*
 * Passes each action event to the NumberInputPanel's onIgnored method, acting as its
 * ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder8 implements ActionListener {

    public final NumberInputPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onIgnored(e);
    }

    public ActionForwarder8(NumberInputPanel target) {
        this.target = target;
    }
}
