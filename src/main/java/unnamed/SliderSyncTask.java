package unnamed;

/**
 * Passes the state of the options panel's enable box on to the main window after a slider change.
 */
public class SliderSyncTask implements Runnable {
    public final TimelapseOptionsPanel panel;

    public SliderSyncTask(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // The box is read when the task runs, not when the task was made.
        panel.timelapse.smoothingAction.normalizeAll(panel.enableBox.isSelected(), true);
    }
}
