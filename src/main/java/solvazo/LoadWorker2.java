/*
 * Background task that runs the frame's processPhotos with its reload flag and itself, holding
 * busy2 true meanwhile. done clears busy2. It enables play, delete and refresh only for a
 * non-null, non-empty photo list, with delete also needing a selection, then logs and refreshes
 * the view.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.LiteralsF;
import unnamed.MethodLocator;

class LoadWorker2 extends BackgroundTask<String, Void> {
   final boolean reload;
   final MainFrame owner;

   LoadWorker2(MainFrame owner, String name, boolean frameFlag, boolean reload) {
      super(name, frameFlag);
      this.owner = owner;
      this.reload = reload;
   }

   protected void done() {
      this.owner.busy2 = false;
      this.owner.playToggle.setEnabled(this.owner.photoList != null && this.owner.photoList.size() > 0);
      this.owner.actions.deleteAction.setEnabled(this.owner.photoList != null && this.owner.photoList.size() > 0 && this.owner.photoList.hasSelection());
      this.owner.actions.refreshAction.setEnabled(this.owner.photoList != null && this.owner.photoList.size() > 0);
      MainFrame.logger.debug(LiteralsF.unscramble(""));
      this.owner.refreshView();
   }

   protected String doInBackground() {
      this.owner.busy2 = true;

      try {
         this.owner.processPhotos(this.reload, this);
      } catch (Throwable t) {
         t.printStackTrace();
      }

      return MethodLocator.unscramble("");
   }
}
