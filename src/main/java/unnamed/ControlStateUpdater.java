/*
 * Runnable that reads the main window session's running and ready flags and sets the panel's
 * controls from them: start only when ready and idle, stop and pause when ready and running, the
 * checkbox and slider whenever ready, and the toolbar's running item whenever running, ready or
 * not.
 */
package unnamed;

import solvazo.SolvaZoMain;

public class ControlStateUpdater implements Runnable {
   public final TimelapseOptionsPanel panel;

   public ControlStateUpdater(TimelapseOptionsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void run() {
      boolean running = SolvaZoMain.mainWindow.getSession().isRunning();
      boolean ready = SolvaZoMain.mainWindow.getSession().isReady();
      this.panel.startButton.setEnabled(ready && !running);
      this.panel.stopButton.setEnabled(ready && running);
      this.panel.pauseButton.setEnabled(ready && running);
      this.panel.enableBox.setEnabled(ready);
      this.panel.slider.setEnabled(ready);
      this.panel.timelapse.toolbar.runningItem.setEnabled(running);
   }
}
