/*
 * Background task that runs the navigator's external-tool encode from the source to the target
 * file, with the tag, image and keep-original flags, then calls chooseFolder on the frame. When it
 * finishes, it rescans the current directory of both the source and destination choosers, logs an
 * event and selects index 4 on the frame.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.LiteralsG;
import unnamed.LiteralsH;

class DirectoryScanWorker extends BackgroundTask<String, Void> {
   final boolean copyTags;
   final boolean copyImages;
   final File targetFile;
   final boolean keepOriginal;
   final MainFrame owner;
   final File sourceFile;

   DirectoryScanWorker(MainFrame owner, String name, boolean frameFlag, File sourceFile, File targetFile, boolean copyTags, boolean copyImages, boolean keepOriginal) {
      super(name, frameFlag);
      this.owner = owner;
      this.sourceFile = sourceFile;
      this.targetFile = targetFile;
      this.copyTags = copyTags;
      this.copyImages = copyImages;
      this.keepOriginal = keepOriginal;
   }

   protected void done() {
      MainFrame.iconSet.getSourceChooser().rescanCurrentDirectory();
      MainFrame.iconSet.getDestinationChooser().rescanCurrentDirectory();
      MainFrame.logEvent(LiteralsH.unscramble(""), "", 0, 0);
      this.owner.selectIndex(4);
   }

   protected String doInBackground() {
      this.owner.navigator.encodeWithExternalTool(this.sourceFile, this.targetFile, this.copyTags, this.copyImages, this.keepOriginal);
      this.owner.chooseFolder();

      // The one-second pause swallows any interrupt, so the task still returns its label normally.
      try {
         Thread.sleep(1000L);
      } catch (InterruptedException e) {
      }

      return LiteralsG.unscramble("");
   }
}
