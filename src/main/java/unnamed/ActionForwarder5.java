/*
 * Action listener that hands each event it receives, unchanged, to the onOptionThree method of the
 * NumberInputPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
   public final NumberInputPanel handler;

   public ActionForwarder5(NumberInputPanel handler) {
      this.handler = handler;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.handler.onOptionThree(event);
   }
}
