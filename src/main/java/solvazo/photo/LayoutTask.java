/*
 * A Runnable that switches the main window's photo list to view mode 2 each time it runs.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class LayoutTask implements Runnable { final Preview preview;
      public void run() {
         SolvaZoMain.mainWindow.getPhotoList().setViewMode(2);
      }

      LayoutTask(Preview owner) { preview = owner;}
   }
