/*
 * Copies the preview's encoded image into the shared static icon set each time it runs.
 */
package solvazo;

import solvazo.photo.Preview;

class ViewRefreshTask implements Runnable {
   ViewRefreshTask(final MainFrame aMainFrame, final Preview aPreview) {
      owner = aMainFrame;
      target = aPreview;
   }

   @Override
   public void run() {
      MainFrame.iconSet.setPreviewImage(target.getEncodedPreview());
   }

   final MainFrame owner;
   final Preview target;
}
