/*
 * Sets the photo catalog zoom from a percentage and repaints it.
 */
package solvazo;

class ScaleUpdateTask implements Runnable {
   ScaleUpdateTask(final ProgressAnimationTask aProgressAnimationTask, final int aPercentage) {
      owner = aProgressAnimationTask;
      percent = aPercentage;
   }

   final ProgressAnimationTask owner;
   final int percent;

   @Override
   public void run() {
      // The zoom falls linearly with the percentage: 0 gives 1.0, 10 gives 0.8 and 50 gives 0.0.
      final float scale = 1.0f - (float) percent / 50.0f;
      owner.owner.mainWindow.photoCatalog.setZoom(scale);
      owner.owner.mainWindow.photoCatalog.repaint();
   }
}
