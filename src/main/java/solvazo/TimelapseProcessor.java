/*
 * Runs batch processing of timelapse image folders. The public entry points list a folder's
 * subfolders, ask the user which ones to take, and queue a background task for each chosen folder
 * on MainFrame.backgroundQueue. convertFolder, loadFolderPhotos and runRenderPasses do the
 * per-folder work: they load each image as a Preview, save its settings to a project file, run an
 * external conversion, and repeat normalize-and-export passes over the shared pool. Progress is
 * reported through MainFrame.showMessageDialog. Folder state is written with FolderMarkers and
 * read back through frame.loadProperties, and a folder whose path equals getLastFile is refused
 * with a message.
 */
package solvazo;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoProcessLauncher;
import solvazo.photo.Preview;
import solvazo.photo.VisibleDirectoryFilter;
import unnamed.BackgroundTask;
import unnamed.FileUtils;
import unnamed.ErrorCodeException;
import unnamed.FolderMarkers;
import unnamed.MessageDialogs;
import unnamed.NormalizeAction;
import unnamed.NumericUtils;
import unnamed.ProjectIO;
import unnamed.ProjectProperties;
import unnamed.Profile;
import unnamed.StringDecryptorA;
import unnamed.StringDecryptorB;
import unnamed.TaskWorkerPool;
import unnamed.TimelapseOptionsPanel;

public class TimelapseProcessor {
   /**
    * Set by the constructor. Every method reaches mainApp, showFile, loadProperties or currentTask
    * through it, so it must not stay null.
    */
   MainFrame frame = null;
   /**
    * One pool shared by loadFolderPhotos and runRenderPasses. Each use enqueues indexed tasks,
    * calls startThreads, polls hasPendingWork and calls shutdown once polling ends.
    */
   final TaskWorkerPool executor = new TaskWorkerPool(StringDecryptorA.F(""));

   /**
    * Queues a SaveTask for one folder and passes the three flags on unchanged. If
    * runFirstSyncNoEdit is set and the folder is the one getLastFile reports, it shows a message
    * and queues nothing. The queued task is also stored in frame.currentTask.
    */
   private void scheduleFolderTask(File currentDirectory, boolean applyDispWB, boolean overwrite, boolean writeMetaData, boolean runFirstSyncNoEdit) {
      if (runFirstSyncNoEdit && this.frame.mainApp.getLastFile() != null && this.frame.mainApp.getLastFile().equals(currentDirectory.getPath())) {
         MessageDialogs.showMessage(this.frame, Messages.getString2(StringDecryptorB.F("")), Messages.getString2(StringDecryptorA.F("")), 1);
      } else {
         this.frame.showFile(currentDirectory, true);
         currentDirectory.listFiles(MainFrame.imageFilter);
         this.frame.currentTask = new SaveTask(this, StringDecryptorB.F(""), true, currentDirectory, applyDispWB, overwrite, writeMetaData);
         MainFrame.backgroundQueue.submit(this.frame.currentTask);
      }
   }

   /**
    * Handles every matching image in root, one at a time on the calling thread. For each image it
    * saves the settings to a project file, then runs an external conversion and puts the output in
    * place of the source. root must list at least one matching image, because the first entry's
    * parent folder is used to set up directories.
    */
   final void convertFolder(File root) {
      File[] jpegList = root.listFiles(MainFrame.imageFilter);
      new PhotoList();
      Preview first = new Preview(jpegList[0].getParentFile().getPath());
      first.ensureDirectories();

      for(int i = 0; i < jpegList.length; ++i) {
         File file = jpegList[i];
         MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")) + "" + file.getName(), i, jpegList.length);
         // Interruption is checked after the progress update and before any work on the file. An
         // interrupted run therefore stops between files and leaves the current file untouched.
         if (Thread.currentThread().isInterrupted()) {
            MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
            break;
         }

         if (file.isFile()) {
            try {
               Preview photo;
               try {
                  MainFrame.logger.debug("" + file.getPath());
                  photo = this.frame.mainApp.loadPhoto(file, null);

                  // Edits are rebuilt before writeXmpValues, and getXmpData is read only after
                  // that write, so saveProject stores the profile this sequence produced.
                  photo.rebuildEdits();
                  photo.writeXmpValues(SolvaZoMain.getFirstColumn(), true);

                  Profile profile = photo.getXmpData();
                  // The project file sits in root under the photo's raw path value, not under the
                  // source file's own name.
                  File projectFile = new File(root + File.separator + photo.getRawPathValue());
                  if (ProjectIO.saveProject(projectFile, profile)) {
                     MainFrame.logger.debug("" + jpegList[i].getName());
                  } else {
                     MainFrame.logger.debug("" + jpegList[i].getName());
                  }
               } catch (ErrorCodeException e) {
                  MainFrame.logger.error(StringDecryptorB.F(""));
               }

               MainFrame.logger.info("" + file.getPath());
               // The temporary output path is the source's folder plus its name without extension
               // and a fixed suffix. Any file already at that path is deleted first, so exists()
               // afterwards reflects only this run's output.
               File tifStep1 = new File(file.getParent() + File.separator + FileUtils.getFileNameWithoutExtension(file) + "");
               MainFrame.logger.debug("" + tifStep1.getPath());
               if (tifStep1.exists()) {
                  tifStep1.delete();
               }

               // Blocks until the external process ends. Only exit code 0 counts as success, and
               // even then the output must exist before the source is deleted.
               int exitCode = PhotoProcessLauncher.runProcessAndWait(tifStep1, file, false, false, -1, false);
               if (exitCode == 0) {
                  if (!tifStep1.exists()) {
                     MainFrame.logger.debug("" + tifStep1.getPath());
                  } else {
                     // The source is deleted before the rename. If the rename then fails, the
                     // converted data stays under the temporary name only.
                     boolean deleted = file.delete();
                     if (deleted) {
                        MainFrame.logger.info(StringDecryptorA.F(""));
                        // drop the last character of the temporary name
                        File unfin = new File(tifStep1.getPath().substring(0, tifStep1.getPath().length() - 1));
                        boolean ok = tifStep1.renameTo(unfin);
                        if (!ok) {
                           MainFrame.logger.info(StringDecryptorB.F(""));
                        }
                     } else {
                        MainFrame.logger.info(StringDecryptorA.F(""));
                     }
                  }
               } else {
                  MainFrame.logger.error(StringDecryptorB.F(""));
               }
            } catch (IOException e) {
               MainFrame.logger.error("" + file, e);
            }
         }
      }

      MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
   }

   /**
    * Runs numLoops render passes over the folder's images and returns true only if all of them
    * finish. Interruption, cancellation of task, or a load failure returns false. It first runs
    * loadFolderPhotos in its first-stage mode, loads every image as a Preview, applies sidecar
    * settings when the flag file exists, and loads previews. Each pass then normalizes, exports
    * photos through the pool and reloads stale previews.
    */
   final boolean runRenderPasses(File dir, BackgroundTask task, float normK, int numLoops, int outerLoop, int innerLoop) {
      File[] jpegList = dir.listFiles(MainFrame.imageFilter);
      PhotoList photos = new PhotoList();
      // A start marker is written before anything is loaded. The markers written after each pass
      // record the advanced outerLoop count.
      FolderMarkers.writeMarker(dir, StringDecryptorB.F(""), "");
      this.loadFolderPhotos(dir, true, true, true);

      boolean aborted = false;
      try {
         try {
            for(int j = 0; j < jpegList.length; ++j) {
               File file = jpegList[j];
               Preview photo = this.frame.mainApp.loadPhoto(file, null);
               photos.add(photo);
            }

            // The flag file is looked up in dir itself. When it is present, the main instance is
            // reset before the sidecar is loaded and its settings are applied to all photos.
            File flagFile = new File(dir.getPath() + File.separator + "");
            if (flagFile.exists()) {
               SolvaZoMain.getInstance().reset();
               SolvaZoMain.loadSidecar(flagFile, photos, true);
               this.frame.applySettings(true, true, photos);
            }

            for(int j = 0; j < photos.size(); ++j) {
               Preview photo = photos.get(j);
               photo.reloadIfStale(j);
               photo.loadPreviewWithFlags(j, false, true);
               // Because the ternary binds looser than +, the concatenation applies only to the
               // second branch. With numLoops above 1, only the first message is shown.
               MainFrame.showMessageDialog(StringDecryptorA.F(""), numLoops > 1 ? Messages.getString2(StringDecryptorB.F("")) : Messages.getString2(StringDecryptorA.F("")) + "" + Messages.getString2(StringDecryptorB.F("")), j, jpegList.length);
               // Both thread interruption and the task's cancellation are checked after each
               // preview. Either one stops the loop and marks the run aborted.
               if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
                  MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
                  aborted = true;
                  break;
               }
            }
         } catch (InterruptedException e) {
            aborted = true;
         } catch (Exception e) {
            MainFrame.logger.error(StringDecryptorA.F(""), e);
            aborted = true;
         }
      } catch (Throwable e) {
         MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
         throw e;
      }

      // An aborted load returns false before any normalization or export runs.
      if (aborted) {
         MainFrame.showMessageDialog(StringDecryptorB.F(""), "", 0, 0);
         return false;
      }

      MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
      int[] activeIndices = photos.getIndices();
      NormalizeAction normAction = new NormalizeAction(this.frame);
      boolean changed = photos.needsConfirm();
      // The step argument is innerLoop divided by 80; for example, innerLoop 40 gives 0.5. This
      // call runs once before the passes, so numLoops passes make numLoops plus one normalize
      // calls in total.
      normAction.normalize(activeIndices, false, changed, photos, true, (double)innerLoop / 80.0D);

      for(int kl = 0; kl < numLoops; ++kl) {
         changed = photos.needsConfirm();
         normAction.normalize(activeIndices, false, changed, photos, true, (double)innerLoop / 80.0D);
         MainFrame.showMessageDialog(StringDecryptorB.F(""), Messages.getString2(StringDecryptorA.F("")) + " " + (kl + 1) + "" + numLoops, 1, photos.size());

         for(int j = 0; j < photos.size(); ++j) {
            int index = j;
            Preview photo = photos.get(j);
            // Only photos with changes or without preview bytes are exported. The loop index j is
            // the task's queue index and is copied into index for the worker.
            if (photo.hasChanges() || !photo.hasPreviewBytes()) {
               BackgroundTask task2 = new ExportWorker(this, StringDecryptorB.F(""), true, photo, dir, index);
               this.executor.enqueue(task2, j);
            }

            if (Thread.currentThread().isInterrupted()) {
               return false;
            }
         }

         // total is read after all enqueues and before startThreads, so the progress below counts
         // from the full queue.
         int total = this.executor.queuedCount();
         MainFrame.logger.debug("" + (kl + 1) + "" + total + "");
         this.executor.startThreads(false);

         boolean interrupted = false;
         try {
            try {
               int lastProcessed = 0;

               // poll the worker pool and report progress until the queue is drained
               while(true) {
                  // Once the pool reports no pending work, each photo's preview is reloaded if
                  // stale, and loaded directly when reloadIfStale returns false. Only after that
                  // does the polling loop end.
                  if (!this.executor.hasPendingWork()) {
                     for(int j = 0; j < photos.size(); ++j) {
                        Preview photo = photos.get(j);
                        boolean reload = photo.reloadIfStale(j);
                        if (!reload) {
                           try {
                              MainFrame.logger.error("" + j + "");
                              photo.loadPreviewWithFlags(j, false, true);
                           } catch (InterruptedException e) {
                              // An interruption is rethrown so it escapes both loops to the
                              // handler below. Any other failure only logs the photo's raw file
                              // name, and the loop moves on.
                              throw new InterruptedException();
                           } catch (Exception e) {
                              MainFrame.logger.error("" + photo.getRawFile().getName());
                           }
                        }

                        if (Thread.currentThread().isInterrupted()) {
                           throw new InterruptedException();
                        }
                     }
                     break;
                  }

                  // Progress is total minus what is still queued; for example, 12 queued at first
                  // and 5 remaining gives 7. It is reported only when it changes and does not
                  // exceed total.
                  int processed = total - this.executor.queuedCount();
                  if (processed != lastProcessed) {
                     if (processed <= total) {
                        MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")) + " " + (kl + 1) + "" + numLoops, processed, total);
                     }

                     lastProcessed = processed;
                  }

                  // Polls every 50 ms. Thread.sleep also throws InterruptedException if the thread
                  // is interrupted while waiting.
                  Thread.sleep(50L);
                  if (Thread.currentThread().isInterrupted()) {
                     throw new InterruptedException();
                  }
               }
            } catch (InterruptedException e) {
               MainFrame.logger.debug(StringDecryptorB.F(""));
               interrupted = true;
            }
         } catch (Throwable e) {
            this.executor.shutdown();
            MainFrame.showMessageDialog(StringDecryptorB.F(""), "", 0, 0);
            throw e;
         }

         // Normal and interrupted endings both shut the pool down here. The interrupted flag then
         // decides whether to return false.
         this.executor.shutdown();
         MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
         if (interrupted) {
            return false;
         }

         // outerLoop counts finished passes, starting from the caller's value, and is written as a
         // marker after each pass. For example, starting at 2 with numLoops 3 writes 3, then 4,
         // then 5.
         ++outerLoop;
         FolderMarkers.writeMarker(dir, StringDecryptorA.F(""), StringDecryptorB.F(""));
         FolderMarkers.writeMarker(dir, StringDecryptorA.F(""), "" + outerLoop);
      }

      return true;
   }

   /**
    * Loads a folder's images in one of two ways. With isFirstStage and runFirstSyncNoEdit both
    * set, it queues one PhotoExportWorker per image on the pool and polls until they finish.
    * Otherwise it loads each image as a Preview on the calling thread. In the second stage it also
    * hands the photos to the frame and saves each one's project file.
    */
   final void loadFolderPhotos(File currentDirectory, boolean isFirstStage, boolean showOnce, boolean runFirstSyncNoEdit) {
      MainFrame.logger.debug("" + currentDirectory.getPath());
      File[] jpegList = currentDirectory.listFiles(MainFrame.imageFilter);
      PhotoList photos = new PhotoList();
      // Progress counts cover both stages. With 30 images, the first stage shows 0 to 29 of 30.
      // The second stage's maximum is 60: its load phase shows 0 to 29 and its save phase 30 to
      // 59.
      int stageOneStageTwoMaxCount = isFirstStage ? jpegList.length : jpegList.length * 2;
      int currentStageMaxCount = stageOneStageTwoMaxCount;
      int stageTwoInitialCount = isFirstStage ? 0 : jpegList.length;
      long start;
      int j;
      if (isFirstStage && runFirstSyncNoEdit) {
         MainFrame.showMessageDialog(StringDecryptorB.F(""), Messages.getString2(StringDecryptorA.F("")), 0, jpegList.length);
         start = System.currentTimeMillis();
         // Directories are prepared once from the folder path before the workers start.
         Preview photo = new Preview(currentDirectory.getPath());
         photo.ensureDirectories();

         for(j = 0; j < jpegList.length; ++j) {
            int index = j;
            BackgroundTask worker = new PhotoExportWorker(this, StringDecryptorB.F(""), true, jpegList, index, currentDirectory);
            this.executor.enqueue(worker, j);
         }

         // A marker is written after queuing and before the threads start. Completion writes a
         // second marker and interruption writes a different one, both after shutdown.
         FolderMarkers.writeMarker(currentDirectory, StringDecryptorA.F(""), "");
         this.executor.startThreads(false);

         while(true) {
            if (!this.executor.hasPendingWork()) {
               this.executor.shutdown();
               MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")), 0, 0);
               MainFrame.logger.debug("" + NumericUtils.formatDuration(System.currentTimeMillis() - start));
               FolderMarkers.writeMarker(currentDirectory, StringDecryptorA.F(""), StringDecryptorB.F(""));
               return;
            }

            try {
               // Polls every 500 ms. An interruption while sleeping shuts the pool down and
               // returns without waiting for queued work.
               Thread.sleep(500L);
            } catch (InterruptedException e) {
               MainFrame.logger.debug("" + currentDirectory.getPath());
               this.executor.shutdown();
               FolderMarkers.writeMarker(currentDirectory, StringDecryptorB.F(""), "");
               return;
            }
         }
      } else {
         // The loop also stops on interruption, so photos holds only the images loaded up to that
         // point.
         for(j = 0; j < jpegList.length && !Thread.currentThread().isInterrupted(); ++j) {
            if (isFirstStage) {
               // Inside this branch, a first-stage call always has runFirstSyncNoEdit false, so
               // this check always passes.
               if (!runFirstSyncNoEdit) {
                  MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")), j, currentStageMaxCount);
               }
            } else {
               MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")), j, currentStageMaxCount);
            }

            File file = jpegList[j];
            if (file.isFile()) {
               Preview photo = this.frame.mainApp.loadPhoto(file, null);
               if (!isFirstStage) {
                  photo.rebuildEdits();
               }

               // Previews are loaded synchronously at the main preview size unless
               // runFirstSyncNoEdit is set. In this branch that can only happen in the second
               // stage.
               if (!runFirstSyncNoEdit) {
                  photo.loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, showOnce);
               }

               photos.add(photo);
            }
         }

         if (!isFirstStage) {
            MainFrame.logger.debug(StringDecryptorA.F(""));
            // The frame receives the loaded photos before any project file is written.
            this.frame.loadPhotos(photos);
            MainFrame.logger.debug(StringDecryptorB.F(""));

            for(j = 0; j < photos.size() && !Thread.currentThread().isInterrupted(); ++j) {
               MainFrame.showMessageDialog(StringDecryptorA.F(""), Messages.getString2(StringDecryptorB.F("")), j + stageTwoInitialCount, stageOneStageTwoMaxCount);

               try {
                  Preview photo = photos.get(j);
                  if (j == 0) {
                     // Only the first photo gets state 4, set before its values are written.
                     photo.setState(4);
                  }

                  photo.writeXmpValues(SolvaZoMain.getFirstColumn(), true);

                  Profile profile = photo.getXmpData();
                  File projectFile = new File(currentDirectory + File.separator + photo.getRawPathValue());
                  // A failed save is only logged, and an ErrorCodeException prints its stack
                  // trace. Neither stops the loop.
                  if (!ProjectIO.saveProject(projectFile, profile)) {
                     MainFrame.logger.debug("" + jpegList[j].getName());
                  }
               } catch (ErrorCodeException e) {
                  e.printStackTrace();
               }
            }

            MainFrame.logger.debug(StringDecryptorA.F(""));
         }

         if (isFirstStage) {
            MainFrame.showMessageDialog(StringDecryptorB.F(""), "", 0, 0);
         } else {
            MainFrame.showMessageDialog(StringDecryptorA.F(""), "", 0, 0);
            // The second stage clears the folder's markers before writing one, so markers from the
            // earlier stage do not remain.
            FolderMarkers.clearMarkers(currentDirectory);
            FolderMarkers.writeMarker(currentDirectory, StringDecryptorB.F(""), StringDecryptorA.F(""));
         }

      }
   }

   /**
    * Lists the entries accepted by VisibleDirectoryFilter and schedules folders through
    * scheduleSingleFolder. With no entries it takes inputFile itself; otherwise the user's choice
    * in the confirmation dialog decides.
    */
   public void processDirectory(File inputFile) {
      File[] imageFileList = inputFile.listFiles(VisibleDirectoryFilter.getInstance());
      String fileNames = this.buildFileNameSummary(imageFileList);
      if (imageFileList.length > 0) {
         ImageSelection result = this.askUserConfirmation(imageFileList, fileNames);
         // Choice 0 takes the listed subfolders: all of them when the checkbox is ticked,
         // otherwise only those without the processed marker. Any other choice except -1 takes
         // inputFile itself, and -1 does nothing.
         if (result.index == 0) {
            for (File path : imageFileList) {
               if (result.selected || !this.hasProcessedMarker(path)) {
                  this.scheduleSingleFolder(path);
               }
            }
         } else if (result.index != -1) {
            this.scheduleSingleFolder(inputFile);
         }
      } else {
         this.scheduleSingleFolder(inputFile);
      }

   }

   /**
    * Prepares one folder for timelapse processing and queues an ImageLoadTask for it. It does
    * nothing when the folder already has the processed marker. It refuses with a message when
    * convertJpegToLRTL is set and the folder matches getLastFile.
    */
   public void processFolder(File root, boolean convertJpegToLRTL, boolean overwriteSettings) {
      if (convertJpegToLRTL && this.frame.mainApp.getLastFile() != null && this.frame.mainApp.getLastFile().equals(root.getPath())) {
         MessageDialogs.showMessage(this.frame, Messages.getString2(StringDecryptorB.F("")), Messages.getString2(StringDecryptorA.F("")), 1);
      } else if (!this.hasProcessedMarker(root)) {
         this.frame.showFile(root, true);
         ProjectProperties props = this.frame.loadProperties(root);
         // The options dialog is needed when any of the three properties is missing.
         boolean needsOptions = props.get(StringDecryptorB.F("")) == null || props.get(StringDecryptorA.F("")) == null || props.get(StringDecryptorB.F("")) == null;

         int numExposures;
         try {
            // Each stored value falls back to its default when absent or not an integer: 2 for
            // numExposures, 10 for direction, 0 for the other two. For example, stored text that
            // fails parsing gives 2 here.
            numExposures = props.get(StringDecryptorA.F("")) != null ? Integer.parseInt((String)props.get(StringDecryptorB.F(""))) : 2;
         } catch (NumberFormatException e) {
            numExposures = 2;
         }

         int direction;
         try {
            direction = props.get(StringDecryptorA.F("")) != null ? Integer.parseInt((String)props.get(StringDecryptorB.F(""))) : 10;
         } catch (NumberFormatException e) {
            direction = 10;
         }

         int jpegOverwriteExistingLrtlDuplicates;
         try {
            jpegOverwriteExistingLrtlDuplicates = props.get(StringDecryptorA.F("")) != null ? Integer.parseInt((String)props.get(StringDecryptorB.F(""))) : 0;
         } catch (NumberFormatException e) {
            jpegOverwriteExistingLrtlDuplicates = 0;
         }

         int completedLoops;
         try {
            completedLoops = props.get(StringDecryptorA.F("")) != null ? Integer.parseInt((String)props.get(StringDecryptorB.F(""))) : 0;
         } catch (NumberFormatException e) {
            completedLoops = 0;
         }

         // The stored or default values seed the panel. If the dialog does not return 0, showFile
         // is called with false and nothing is queued.
         if (needsOptions || overwriteSettings) {
            TimelapseOptionsPanel panel = new TimelapseOptionsPanel(this.frame);
            panel.setLocked(true);
            // setDirection receives jpegOverwriteExistingLrtlDuplicates and setSliderValue
            // receives direction. The read-back below pairs them the same way.
            panel.setDirection(jpegOverwriteExistingLrtlDuplicates);
            panel.setCount(numExposures);
            panel.setSliderValue(direction);
            panel.render();
            int answer = MessageDialogs.showOptionPane(this.frame, panel, Messages.getString2(StringDecryptorA.F("")) + "" + root.getName(), 2, -1, null);
            if (answer != 0) {
               this.frame.showFile(root, false);
               return;
            }

            jpegOverwriteExistingLrtlDuplicates = panel.getDirection();
            // A disabled panel forces a single exposure, whatever count it shows.
            numExposures = panel.isEnabled() ? panel.getCount() : 1;
            direction = panel.getSliderValue();
         }

         // The constant depends on jpegOverwriteExistingLrtlDuplicates: 1 gives 0.0005, -1 gives
         // 0.005, and any other value, including the default 0, gives 0.001.
         float imgContrastK = 0.001F;
         if (jpegOverwriteExistingLrtlDuplicates == 1) {
            imgContrastK = 5.0E-4F;
         } else if (jpegOverwriteExistingLrtlDuplicates == -1) {
            imgContrastK = 0.005F;
         }

         root.listFiles(MainFrame.imageFilter);
         float contrastK = imgContrastK;
         int oc = numExposures;
         int rc = completedLoops;
         int dc = direction;
         // Three of the chosen settings are written as markers before the task is queued.
         // completedLoops is passed on but not written here.
         FolderMarkers.writeMarker(root, StringDecryptorB.F(""), "" + numExposures);
         FolderMarkers.writeMarker(root, StringDecryptorA.F(""), "" + direction);
         FolderMarkers.writeMarker(root, StringDecryptorB.F(""), "" + jpegOverwriteExistingLrtlDuplicates);
         Preview photo = new Preview(root.getPath());
         photo.ensureDirectories();
         // The task gets the contrast constant, exposure count, completed loop count and direction
         // as read or chosen above.
         BackgroundTask task = new ImageLoadTask(this, StringDecryptorA.F(""), true, root, contrastK, oc, rc, dc);
         MainFrame.backgroundQueue.submit(task);
      }
   }

   /**
    * True when the folder's properties hold the checked key and a second key equals a fixed value.
    * processFolder uses this to skip a folder, and the tree methods use it to filter subfolders.
    */
   public boolean hasProcessedMarker(File currentDirectory) {
      ProjectProperties lrtlProperties = this.frame.loadProperties(currentDirectory);
      return lrtlProperties.get(StringDecryptorB.F("")) != null && lrtlProperties.get(StringDecryptorA.F("")).equals(StringDecryptorB.F(""));
   }

   public TimelapseProcessor(MainFrame myFrame) {
      this.frame = myFrame;
   }

   /**
    * Uses the same selection flow as processDirectory, but each chosen folder goes to
    * processFolder with both flags. processFolder checks the processed marker again.
    */
   public void processPathTree(File inputFile, boolean convertJpegToLRTL, boolean applyNeutralCols) {
      File[] imageFileList = inputFile.listFiles(VisibleDirectoryFilter.getInstance());
      String fileNames = this.buildFileNameSummary(imageFileList);
      if (imageFileList.length > 0) {
         ImageSelection result = this.askUserConfirmation(imageFileList, fileNames);
         if (result.index == 0) {
            for (File path : imageFileList) {
               if (result.selected || !this.hasProcessedMarker(path)) {
                  this.processFolder(path, convertJpegToLRTL, applyNeutralCols);
               }
            }
         } else if (result.index != -1) {
            this.processFolder(inputFile, convertJpegToLRTL, applyNeutralCols);
         }
      } else {
         this.processFolder(inputFile, convertJpegToLRTL, applyNeutralCols);
      }

   }

   /**
    * Queues a FileLoadWorker2 for one folder and stores it as frame.currentTask. It refuses with
    * one message when SolvaZoMain is not available, and with another when the folder matches
    * getLastFile. Here the getLastFile check runs whatever the flags are.
    */
   private void scheduleSingleFolder(File root) {
      if (!SolvaZoMain.isAvailable()) {
         MessageDialogs.showMessage(this.frame, Messages.getString2(StringDecryptorB.F("")), Messages.getString2(StringDecryptorA.F("")), 0);
      } else if (this.frame.mainApp.getLastFile() != null && this.frame.mainApp.getLastFile().equals(root.getPath())) {
         MessageDialogs.showMessage(this.frame, Messages.getString2(StringDecryptorB.F("")), Messages.getString2(StringDecryptorA.F("")), 1);
      } else {
         this.frame.showFile(root, true);
         this.frame.currentTask = new FileLoadWorker2(this, StringDecryptorB.F(""), true, root);
         MainFrame.backgroundQueue.submit(this.frame.currentTask);
      }
   }

   /**
    * Forwards its three flags in order as the first three arguments and fixes the fifth,
    * GLOBALexposure, to true.
    */
   public void processTreeDefault(File folder, boolean allExceptSynced, boolean allExceptAutoWB, boolean metadataFocus) {
      this.processTreeWithOptions(folder, allExceptSynced, allExceptAutoWB, metadataFocus, true);
   }

   /**
    * Uses the same selection flow as processDirectory. Each chosen folder goes to
    * scheduleFolderTask, with GLOBALexposure in its runFirstSyncNoEdit position.
    */
   public void processTreeWithOptions(File inputFile, boolean metadataFocus, boolean maintainAverage, boolean endToEndExposure, boolean GLOBALexposure) {
      File[] imageFileList = inputFile.listFiles(VisibleDirectoryFilter.getInstance());
      String fileNames = this.buildFileNameSummary(imageFileList);
      if (imageFileList.length > 0) {
         ImageSelection result = this.askUserConfirmation(imageFileList, fileNames);
         if (result.index == 0) {
            for (File path : imageFileList) {
               if (result.selected || !this.hasProcessedMarker(path)) {
                  this.scheduleFolderTask(path, metadataFocus, maintainAverage, endToEndExposure, GLOBALexposure);
               }
            }
         } else if (result.index != -1) {
            this.scheduleFolderTask(inputFile, metadataFocus, maintainAverage, endToEndExposure, GLOBALexposure);
         }
      } else {
         this.scheduleFolderTask(inputFile, metadataFocus, maintainAverage, endToEndExposure, GLOBALexposure);
      }

   }

   private String buildFileNameSummary(File[] imageFileList) {
      String fileNames = StringDecryptorA.F("");

      // only the first ten names are listed
      for(int i = 0; i < imageFileList.length; ++i) {
         File f = imageFileList[i];
         if (i < 10) {
            fileNames = fileNames + "" + f.getName() + "";
         }
      }

      // The tail is added only beyond ten entries. For example, 12 folders list 10 names plus the
      // tail, while exactly 10 folders list all 10 without it.
      if (imageFileList.length > 10) {
         fileNames = fileNames + "";
      }

      fileNames = fileNames + "";
      return fileNames;
   }

   public ImageSelection askUserConfirmation(File[] imageFileList, String fileNames) {
      int result = -1;
      // The gaps between regions are 20 units scaled by UiScale.
      JPanel mainPanel = new JPanel(new BorderLayout(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
      JCheckBox skipExistingCheck = new JCheckBox(Messages.getString2(StringDecryptorB.F("")));
      skipExistingCheck.setRolloverIcon(ThemeSetup.toolbarIconC);
      skipExistingCheck.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      // The info text carries the entry count and the summary from buildFileNameSummary.
      JEditorPane infoPanel = MessageDialogs.createHtmlPane(Messages.getString2(Messages.getString2(StringDecryptorA.F("")) + "" + imageFileList.length + "" + fileNames));
      mainPanel.add(infoPanel, regionOr(StringDecryptorB.F(""), BorderLayout.NORTH));
      mainPanel.add(skipExistingCheck, regionOr(StringDecryptorA.F(""), BorderLayout.CENTER));
      JEditorPane bottomPanel = MessageDialogs.createHtmlPane(Messages.getString2(StringDecryptorB.F("")));
      mainPanel.add(bottomPanel, regionOr(StringDecryptorA.F(""), BorderLayout.SOUTH));
      // Callers test the returned index together with the checkbox state, which is read after the
      // dialog closes. They branch on 0 and on -1.
      result = MessageDialogs.showOptionPane(this.frame, mainPanel, Messages.getString2(StringDecryptorB.F("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
      return new ImageSelection(this, result, skipExistingCheck.isSelected());
   }

   // a blank region name would make BorderLayout throw: the component goes where it is laid out then
   private static String regionOr(String name, String blankRegion) {
      return name.isEmpty() ? blankRegion : name;
   }
}
