package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * ApplyAction is a subclass of AbstractAction with the additional function to apply values of the selection to the navigator.<br>
 *
 */
class ApplyAction extends AbstractAction {
   ApplyAction(final MainFrame aMainFrame) {
      super();
      owner = aMainFrame;
   }

   final MainFrame owner;

   @Override
   public void actionPerformed(final ActionEvent aEvent) {
      owner.navigator.apply(owner.photoList.getSelection());
   }
}
