/*
 * Handles a click by calling cancel(true) on the owning dialog's worker and clearing its running
 * flag; when no worker exists, nothing changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelAction implements ActionListener {
   public final TimelapseExportDialog owner;

   public CancelAction(TimelapseExportDialog owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      if (this.owner.worker != null) {
         this.owner.worker.cancel(true);
         this.owner.running = false;
      }

   }
}
