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
      if (owner.photoList.size() > 0) {
         owner.photoList.get(0).setOrientationFlag(4);
         owner.onLoaded();
         owner.refreshButtonStates();
         owner.setPhotosEnabled(owner.autoAdvance.isSelected());
         owner.actions.saveAction.setEnabled(true);
         owner.photoList.getSelection().reset();
         owner.photoList.getSelection().setMode(1);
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

         for(int i = 0; i < indices.length && !Thread.currentThread().isInterrupted(); ++i) {
            MainFrame.showProgress(ModeController.unscramble(""), Messages.getString2(BezierBasis.unscramble("")), i, indices.length);
            solvazo.photo.Preview photo = this.owner.photoList.get(indices[i]);
            // remember the current settings to detect whether clearing the values changes anything
            solvazo.photo.SettingsSnapshot snapshot = new solvazo.photo.SettingsSnapshot(photo.getSettings().getStartValue(), photo.getSettings().getCurrentValue(), photo.getSettings().getEndValue(), photo.getSettings().getCurrentValue(), photo.hasKeyFrameValue());
            if (!photo.hasMetadata()) {
               missingMetadata = true;
            }

            if (!snapshot.matches(photo.getSettings())) {
               photo.markChanged();
            }

            photo.setAdjustment((Adjustment) null);
            photo.setLuminance((Double) null);
            photo.setDeflickerLuminance((Double) null);
            photo.setReferenceLuminance((Double) null);
            photo.setSmoothedLuminance((Double) null);
            photo.setCorrection((Double) null);
            ((PhotoTableModel) this.owner.photoTable.getModel()).fireTableRowsUpdated(indices[i], indices[i]);
            this.owner.syncSelectionToSlider();
         }

         MainFrame.showProgress(ModeController.unscramble(""), "", 0, 0);
         this.owner.refreshPhotos(this.owner.photoList.subset(indices));
         this.owner.updateCharts();
         this.owner.refreshPreview();
         if (missingMetadata) {
            MessageDialogs.showMessage(this.owner, Messages.getString2(BezierBasis.unscramble("")), Messages.getString2(ModeController.unscramble("")), 0);
         }
      } catch (Throwable t) {
         MainFrame.logger.error(BezierBasis.unscramble(""), t);
      } finally {
         this.owner.finishProcessing();
         this.owner.setProcessing(false);
      }

      return ModeController.unscramble("");
   }
}
