/*
 * Passes each action event unchanged to the ActionTarget given at construction, through its
 * onAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener {

    public final ActionTarget target;

    @Override
    public void actionPerformed(final ActionEvent event) {
        target.onAction(event);
    }

    public ActionDelegate5(ActionTarget target) {
        this.target = target;
    }
    
}
