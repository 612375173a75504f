/*
 * Forwards each action event, unchanged, to the frame-slider step method of the dialog given at
 * construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder7 implements ActionListener {
    
    /**
     * Where to send the call.
     */
    public final TimelapseExportDialog target;
    
    @Override
    public void actionPerformed(final ActionEvent ae) {
        target.nudgeFrameSliderUp(ae);
    }
    
    public ActionForwarder7(final TimelapseExportDialog target) {
        this.target = target;
    }
}
