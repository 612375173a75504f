/*
 * Passes every action event straight to the decrement handler of the TimelapseOptionsPanel2 it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener7 implements ActionListener {

    public final TimelapseOptionsPanel2 target;
    
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onDecrementClick(e);
    }

    public ForwardingActionListener7(TimelapseOptionsPanel2 target) {
        super();
        this.target = target;
    }

}
