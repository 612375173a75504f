/*
 * Background task that deletes the files behind the given photo indices through the frame and
 * saves if the frame is dirty. Afterwards done refreshes button states, calls chooseFolder and
 * computeIntervals, resizes the slider and clears the progress display.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.LiteralsA;
import unnamed.LiteralsE;

class ReloadSelectionWorker extends BackgroundTask<String, Void> {
   final MainFrame owner;
   final int[] indices;

   ReloadSelectionWorker(MainFrame owner, String name, boolean frameFlag, int[] indices) {
      super(name, frameFlag);
      this.owner = owner;
      this.indices = indices;
   }

   protected void done() {
      this.owner.refreshButtonStates();
      this.owner.chooseFolder();
      this.owner.computeIntervals();
      // size-1 is the last valid photo index after the deletion; an empty list gives -1.
      this.owner.getSlider().setMaximum(this.owner.photoList.size() - 1);
      MainFrame.showProgress(LiteralsA.unscramble(""), "", 0, 0);
   }

   protected String doInBackground() {
      this.owner.deleteFiles(this.indices);
      this.owner.saveIfDirty();
      return LiteralsE.unscramble("");
   }
}
