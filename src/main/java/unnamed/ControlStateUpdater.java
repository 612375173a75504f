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
      this.panel.startControl.setEnabled(ready && !running);
      this.panel.stopControl.setEnabled(ready && running);
      this.panel.pauseControl.setEnabled(ready && running);
      this.panel.optionsControl.setEnabled(ready);
      this.panel.resetControl.setEnabled(ready);
      this.panel.owner.toolbar.runningItem.setEnabled(running);
   }
}
