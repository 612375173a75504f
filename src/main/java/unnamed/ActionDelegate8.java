/*
 * Forwards each action event it receives to the panel given at construction by calling its
 * decreaseSlider method with that event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate8 implements ActionListener {

    public final TimelapseOptionsPanel handler;
    
		@Override
		public void actionPerformed(ActionEvent e) {
      handler.decreaseSlider(e);
    }
			
    public ActionDelegate8(TimelapseOptionsPanel panelHandler) {
      handler=panelHandler;
    }
			
}
