/*
 * Runs the render passes for one file in the background, then shows the file and updates the
 * project state. The constructor only stores its arguments; doInBackground records failure in a
 * flag that done reads afterwards.
 */
package solvazo;

import com.drew.imaging.pcx.PcxMetadataReader;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FolderMarkers;
import unnamed.IndexedList;

class ImageLoadTask extends BackgroundTask<String, Void> {
   ImageLoadTask(final TimelapseProcessor aMainFrame, final String aLabelMessage, final boolean showConsole, final File aFile, final float aFramerateFactor,
         final int aFrameCount0, final int aFrameCount1, final int anIncrement) {
      super(aLabelMessage, showConsole);
      host = aMainFrame;
      file = aFile;
      frameRate = aFramerateFactor;
      startFrame = aFrameCount0;
      endFrame = aFrameCount1;
      interval = anIncrement;
   }

   final TimelapseProcessor host;
   final File file;
   final float frameRate;
   boolean failed = false;
   final int startFrame, endFrame, interval;

   /*
    * (non-Javadoc)
    * 
    * @see unnamed.BackgroundTask#doInBackground()
    */
   @Override
   protected String doInBackground() {
      // runRenderPasses reports success, so the flag holds its negation for done().
      failed = !host.runRenderPasses(file, this, frameRate, startFrame, endFrame, interval);
      return IndexedList.xorString(""); //$NON-NLS-1$
   }

   /*
    * (non-Javadoc)
    * 
    * @see javax.swing.SwingWorker#done()
    */
   @Override
   protected void done() {
      host.frame.showFile(file, false);
      // The project is opened only when the shared background queue is empty and idle and this
      // task did not fail.
      if (MainFrame.backgroundQueue.isEmpty() && MainFrame.backgroundQueue.size() == 0 && !failed && !MainFrame.backgroundQueue.isRunning())
         SolvaZoMain.mainWindow.openProject();
      // The folder marker is written whenever the queue is idle, even after a failed run.
      if (!MainFrame.backgroundQueue.isRunning())
         FolderMarkers.writeMarker(file, IndexedList.xorString(""), PcxMetadataReader.F("")); //$NON-NLS-1$ //$NON-NLS-2$
   }
}
