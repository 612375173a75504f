/*
 * Background task that clears computed values on a set of photos and then hands them back to the
 * frame. The rows are the table selection when more than one row is selected; otherwise they are
 * every photo index from the table model. Each photo may be marked for saving, then has its
 * processor, means, aperture, ratio and offset reset and its table row refreshed. After the loop
 * come refreshPhotos, scheduleRefresh, refreshPreview and a single warning if any photo lacked XMP
 * data.
 */
package solvazo;

import unnamed.Adjustment;
import unnamed.BackgroundTask;
import unnamed.BezierBasis;
import unnamed.MessageDialogs;
import unnamed.ModeController;

class RowProcessWorker extends BackgroundTask<String, Void> {
   final MainFrame owner;

   RowProcessWorker(MainFrame owner, String name, boolean frameFlag) {
      super(name, frameFlag);
      this.owner = owner;
   }

   protected void done() {
      // Runs only for a non-empty list: it sets state 4 on the first photo, and preview enabling
      // follows autoAdvance. The list settings are reset and then set to mode 1.
      if (owner.photoList.size() > 0) {
         owner.photoList.get(0).setState(4);
         owner.onLoaded();
         owner.refreshButtonStates();
         owner.setPreviewEnabled(owner.autoAdvance.isSelected());
         owner.actions.saveAction.setEnabled(true);
         owner.photoList.getSettings().reset();
         owner.photoList.getSettings().setMode(1);
         owner.refreshTreeNode();
      }

   }

   protected String doInBackground() {
      try {
         MainFrame.showProgress(BezierBasis.unscramble(""), "", 0, 0);
         int[] indices;
         if (this.owner.photoTable.getSelectedRowCount() <= 1) {
            indices = ((PhotoTableModel) this.owner.photoTable.getModel()).getPhotoIndices();
         } else {
            indices = this.owner.photoTable.getSelectedRows();
         }

         boolean missingMetadata = false;

         // An interrupt ends the loop early, but the refresh after the loop still receives the
         // subset of every index.
         for(int i = 0; i < indices.length && !Thread.currentThread().isInterrupted(); ++i) {
            MainFrame.showProgress(ModeController.unscramble(""), Messages.getString2(BezierBasis.unscramble("")), i, indices.length);
            solvazo.photo.Preview photo = this.owner.photoList.get(indices[i]);
            // remember the current settings to detect whether clearing the values changes anything
            solvazo.photo.TimelapseSettings snapshot = new solvazo.photo.TimelapseSettings(photo.getSettings().getFirst(), photo.getSettings().getSecond(), photo.getSettings().getThird(), photo.getSettings().getSecond(), photo.hasKeyFrameValue());
            // Missing XMP data only raises a flag; the photo is still cleared, and the warning
            // comes once after the loop.
            if (photo.getXmpData() == null) {
               missingMetadata = true;
            }

            // The snapshot is compared before anything below is cleared, and a mismatch sets
            // forceSave on the photo.
            if (!snapshot.matches(photo.getSettings())) {
               photo.setForceSave(true);
            }

            photo.setRawProcessor((Adjustment) null);
            photo.setHistogramMean((Double) null);
            photo.setVisualMean((Double) null);
            photo.setApertureDouble((Double) null);
            photo.setRatio((Double) null);
            photo.setOffset(0.0);
            ((PhotoTableModel) this.owner.photoTable.getModel()).fireTableRowsUpdated(indices[i], indices[i]);
            this.owner.syncSelectionToSlider();
         }

         MainFrame.showProgress(ModeController.unscramble(""), "", 0, 0);
         this.owner.refreshPhotos(this.owner.photoList.subset(indices));
         this.owner.scheduleRefresh();
         this.owner.refreshPreview();
         if (missingMetadata) {
            MessageDialogs.showMessage(this.owner, Messages.getString2(BezierBasis.unscramble("")), Messages.getString2(ModeController.unscramble("")), 0);
         }
      } catch (Throwable t) {
         MainFrame.logger.error(BezierBasis.unscramble(""), t);
      } finally {
         this.owner.updateProgress();
         this.owner.busy2 = false;
      }

      return ModeController.unscramble("");
   }
}
