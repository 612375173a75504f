/*
 * Forwards tab switches to the main frame: a change event whose source is a tabbed pane is passed
 * on with that pane, and any other source is ignored.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// event to react on tab changes
class TabChangeListener implements ChangeListener {
   @Override
   public void stateChanged(final ChangeEvent aEvent) {
      if (aEvent.getSource() instanceof JTabbedPane) {
         final JTabbedPane tabbedPane = (JTabbedPane) aEvent.getSource();
         owner.onTabChanged(tabbedPane);
      }
   }

   TabChangeListener(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   final MainFrame owner;
}
