package solvazo;

/**
 * This class moves the slider to the current index, updates the table rows and stops playback.<br>
 *
 */
class PendingUpdateTask implements Runnable {

   @Override
   public void run() {
      if (!owner.loopPlayback && MainFrame.showPreviews)
         owner.parent.owner.slider.setValue(owner.currentIndex);
      owner.parent.owner.photoTableModel.refreshColumn(1);
      owner.parent.owner.stopPlayback();
   }

   PendingUpdateTask(final ExportWorker3 anExportWorker3) {
      owner = anExportWorker3;
   }

   final ExportWorker3 owner;
}
