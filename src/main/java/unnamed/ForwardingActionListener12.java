/*
 * Adapts AWT action events to an ActionHandler2 by passing each event, unchanged, to the target
 * fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener12 implements ActionListener
{
    public final ActionHandler2 target;
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.target.handleAction(actionEvent);
    }
    
    public ForwardingActionListener12(final ActionHandler2 target) {
        this.target = target;
    }
}
