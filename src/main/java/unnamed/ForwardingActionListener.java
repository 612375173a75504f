/*
 * Adapts NumberInputPanel to the ActionListener interface by handing every action event,
 * unchanged, to its onOptionOne method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener implements ActionListener {
   public final NumberInputPanel handler;

   public ForwardingActionListener(NumberInputPanel handler) {
      this.handler = handler;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.handler.onOptionOne(event);
   }
}
