/*
 * Background task that reloads previews synchronously at SolvaZoMain's preview size. It covers the
 * selected rows, or every photo index from the table model when at most one row is selected. After
 * each photo it syncs the slider, refreshes that row's cells in columns 3 and 2 and reports
 * progress. It finishes with runBatch(0); done then clears the progress display and busy2.
 */
package solvazo;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import unnamed.BackgroundTask;
import unnamed.TextEntry;

class PhotoRefreshWorker extends BackgroundTask<String, Void> {
   final MainFrame owner;

   protected String doInBackground() {
      int[] indices;
      if (this.owner.photoTable.getSelectedRowCount() <= 1) {
         indices = ((PhotoTableModel) this.owner.photoTable.getModel()).getPhotoIndices();
      } else {
         indices = this.owner.photoTable.getSelectedRows();
      }

      solvazo.photo.PhotoList photoSubset = this.owner.getPhotos().subset(indices);

      for(int i = 0; i < photoSubset.size(); ++i) {
         solvazo.photo.Preview photo = photoSubset.get(i);
         photo.loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, true);
         this.owner.syncSelectionToSlider();
         this.owner.photoTableModel.fireTableCellUpdated(indices[i], 3);
         this.owner.photoTableModel.fireTableCellUpdated(indices[i], 2);
         // Progress is reported as i of size, so the last photo shows size-1 out of size. done
         // resets it with zeros.
         MainFrame.showProgress(ProviderInfo.F(""), Messages.getString2(TextEntry.unscramble("")), i, photoSubset.size());
      }

      this.owner.runBatch(0);
      return ProviderInfo.F("");
   }

   protected void done() {
      MainFrame.showProgress(TextEntry.unscramble(""), "", 0, 0);
      this.owner.busy2 = false;
   }

   PhotoRefreshWorker(MainFrame owner, String name, boolean frameFlag) {
      super(name, frameFlag);
      this.owner = owner;
   }
}
