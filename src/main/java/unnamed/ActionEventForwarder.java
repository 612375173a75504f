/*
 * Forwards every action event it receives to the onIgnored method of the NumberInputPanel supplied
 * at construction, so the panel handles it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventForwarder implements ActionListener {
    public final NumberInputPanel target;

    public ActionEventForwarder(NumberInputPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.target.onIgnored(e);
    }
}
