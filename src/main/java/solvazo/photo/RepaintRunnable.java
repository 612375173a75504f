/*
 * A Runnable that asks the main window's photo list to repaint each time it runs.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class RepaintRunnable implements Runnable { final PhotoPanelController controller;
      public void run() {
         SolvaZoMain.mainWindow.getPhotoList().repaint();
      }

      RepaintRunnable(PhotoPanelController photoPanelController) { controller = photoPanelController;}
   }
