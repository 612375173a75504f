package unnamed;

import solvazo.SolvaZoMain;

/**
 * Passes the selection state of the options panel's checkbox on to the main window.
 */
public class SelectionSyncTask implements Runnable
{
    public final TimelapseOptionsPanel2 optionsPanel;

    public SelectionSyncTask(TimelapseOptionsPanel2 optionsPanel)
    {
        this.optionsPanel = optionsPanel;
    }

    @Override
    public void run()
    {
        SolvaZoMain.mainWindow.smoothingAction.normalizeAll(
            optionsPanel.enableBox.isSelected(),
            true
        );
    }
}
