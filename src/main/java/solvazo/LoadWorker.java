/*
 * Runs exportSelected in the background and returns its text. When it finishes, it calls onLoaded,
 * schedules a refresh, refreshes the tree node and enables the export button, in that order.
 */
package solvazo;

import unnamed.BackgroundTask;

class LoadWorker extends BackgroundTask<String, Void> {
    final MainFrame mainWindow;

    @Override
    protected void done() {
       mainWindow.onLoaded();
        mainWindow.scheduleRefresh();
        mainWindow.refreshTreeNode();
        mainWindow.actions.exportButton.setEnabled(true);
    }

    @Override
    protected String doInBackground() {
        return mainWindow.exportSelected();
    }

    LoadWorker(MainFrame mainwindow, String s, boolean flag) {
        super(s, flag);
        mainWindow = mainwindow;
    }
}
