/*
 * SwingWorker that passes checkForUpdate's result to mainApp.setConfig on a worker thread, then
 * calls the frame's startWorker once done.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.LiteralsD;

class ReloadWorker extends SwingWorker<String, Void> {
   final MainFrame owner;

   protected void done() {
      this.owner.startWorker();
   }

   protected String doInBackground() {
      this.owner.mainApp.setConfig(this.owner.checkForUpdate());
      return LiteralsD.unscramble("");
   }

   ReloadWorker(MainFrame owner) {
      this.owner = owner;
   }
}
