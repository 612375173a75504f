/*
 * Handles property-change events that carry File values and decides what happens before a new
 * folder is taken. propertyChange pulls out the old and new File and calls applyFileChange only
 * for a path that differs from currentPath2. applyFileChange can show up to two option dialogs.
 * The first either cancels a running task or runs an exporter pass on the old folder. The second
 * is shown only while MainFrame.debugMode is still set, and it restores the old selection, submits
 * an ExportWorker2 or continues to onFileChosen.
 */
package solvazo;

import com.drew.tools.ProcessUrlUtility;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.BackgroundTask;
import unnamed.LiteralsB;
import unnamed.MessageDialogs;
import unnamed.TaskExecutor;

class FileChangeListener implements PropertyChangeListener {
   final MainFrame owner;

   public FileChangeListener(MainFrame owner) {
      this.owner = owner;
   }

   public void propertyChange(PropertyChangeEvent event) {
      String prop = event.getPropertyName();
      if (prop.equals(ProcessUrlUtility.F(""))) {
         File oldFile = null;
         File file = null;
         // A value is either a File array, of which only the first element is used, or a single
         // File. A null value leaves that side null.
         if (prop.equals(LiteralsB.unscramble((Object) ""))) {
            if (event.getOldValue() != null) {
               oldFile = ((File[])event.getOldValue())[0];
            }

            if (event.getNewValue() != null) {
               file = ((File[])event.getNewValue())[0];
            }
         } else {
            if (event.getOldValue() != null) {
               oldFile = (File)event.getOldValue();
            }

            if (event.getNewValue() != null) {
               file = (File)event.getNewValue();
            }
         }

         // A null new file, a null currentPath2 or an unchanged path stops here, so reselecting
         // the current folder is ignored.
         if (file != null && this.owner.currentPath2 != null && !this.owner.currentPath2.equals(file.getPath())) {
            this.applyFileChange(oldFile, file);
         }

      }
   }

   public void applyFileChange(File oldFile, File newFile) {
      // -1 means no answer until a dialog sets it. debugMode is reloaded from needsConfirm here,
      // and its value at the end picks the closing step.
      int response = -1;
      MainFrame.debugMode = this.owner.getPhotos().needsConfirm();
      this.owner.stopPlayback();
      // The export dialog needs loaded, writable settings, a dirty frame, a non-empty photo list
      // and a positive image-loader count. If any of these is missing, the running-task check runs
      // instead.
      if (!SolvaZoMain.settings.isLoaded() || !SolvaZoMain.settings.isWritable() || !this.owner.isDirty() || this.owner.photoList.isEmpty() || MainFrame.imageLoader.getCount() <= 0) {
         // A cancel prompt appears only with loaded, writable settings and either a live
         // currentTask with the given label (not cancelled, not done) or a matching taskQueue
         // entry. Otherwise confirmCancelTasks runs for a non-null old file.
         if (!SolvaZoMain.settings.isLoaded() || !SolvaZoMain.settings.isWritable() || (this.owner.currentTask == null || !this.owner.currentTask.getLabel().equals(LiteralsB.unscramble((Object) "")) || this.owner.currentTask.isCancelled() || this.owner.currentTask.isDone()) && !MainFrame.taskQueue.contains(ProcessUrlUtility.F(""))) {
            if (oldFile != null) {
               this.owner.confirmCancelTasks();
            }
         } else {
            response = MessageDialogs.showOptionPane(this.owner, Messages.getString2(LiteralsB.unscramble((Object) "")), Messages.getString2(ProcessUrlUtility.F("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
            // Answer 0 (YES) clears debugMode, stops auto-play and calls cancel(true) on the
            // current task. It then waits a second and submits a ReloadTask2 for the old and new
            // files.
            if (response == 0) {
               MainFrame.debugMode = false;
               this.owner.setAutoPlay(false);
               this.owner.currentTask.cancel(true);

               try {
                  Thread.sleep(1000L);
               } catch (InterruptedException e) {
               }

               if (oldFile != null) {
                  BackgroundTask task = new ReloadTask2(this, LiteralsB.unscramble((Object) ""), false, oldFile, newFile);
                  TaskExecutor.getInstance().submit(task);
               }
            } else if (oldFile != null) {
               this.owner.confirmCancelTasks();
            }
         }
      } else {
         // Clearing the flag after startLoad means the closing dialog below is skipped on this
         // path.
         if (MainFrame.debugMode) {
            this.owner.startLoad();
            MainFrame.debugMode = false;
         }

         JPanel panel = new JPanel(new BorderLayout(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
         JCheckBox exportTimesCheckBox = new JCheckBox(Messages.getString2(ProcessUrlUtility.F("")));
         exportTimesCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
         exportTimesCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
         panel.add(exportTimesCheckBox, LiteralsB.unscramble((Object) ""));
         panel.add(new JLabel(Messages.getString2(ProcessUrlUtility.F(""))), LiteralsB.unscramble((Object) ""));
         response = MessageDialogs.showOptionPane(this.owner, panel, Messages.getString2(ProcessUrlUtility.F("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
         if (response == 0) {
            this.owner.setAutoPlay(false);

            try {
               Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }

            if (oldFile != null) {
               this.owner.confirmCancelTasks();
            }

            // Both exporter calls work on the old folder; the checkbox picks processPathTree over
            // processTreeWithOptions.
            if (exportTimesCheckBox.isSelected()) {
               this.owner.exporter.processPathTree(oldFile, false, true);
            } else {
               this.owner.exporter.processTreeWithOptions(oldFile, true, true, true, false);
            }
         } else if (oldFile != null) {
            this.owner.confirmCancelTasks();
         }
      }

      if (MainFrame.debugMode) {
         this.owner.setPreviewEnabled(true);
         this.owner.stopWorkers();
         String count = Messages.getString2(ProcessUrlUtility.F(""));
         response = MessageDialogs.showOptionPane(this.owner, "" + count + "" + Messages.getString2(LiteralsB.unscramble((Object) "")), Messages.getString2(ProcessUrlUtility.F("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2("YES"));
         // A -1 response puts the chooser back on the old file. YES makes an ExportWorker2 the new
         // currentTask and submits it. The other answer continues to onFileChosen.
         if (response == -1) {
            this.owner.fileChooser.setSelectedFile(oldFile);
         } else if (response == 0) {
            this.owner.currentTask = new ExportWorker2(this, LiteralsB.unscramble((Object) ""), false, oldFile, newFile);
            TaskExecutor.getInstance().submit(this.owner.currentTask);
         } else {
            this.owner.onFileChosen(oldFile, newFile);
         }
      } else {
         this.owner.onFileChosen(oldFile, newFile);
      }

   }
}
