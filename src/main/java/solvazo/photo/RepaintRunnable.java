package solvazo.photo;

import solvazo.SolvaZoMain;

class RepaintRunnable implements Runnable { final PhotoPanelController controller;
      public void run() {
         SolvaZoMain.mainWindow.getPreviewArea().repaint();
      }

      RepaintRunnable(PhotoPanelController photoPanelController) { controller = photoPanelController;}
   }
