/*
 * Refreshes column 2 of the photo table model, then brings the selection in line with the slider,
 * in that order.
 */
package solvazo;

class RefreshRunnable implements Runnable {
    final MainFrame mainWindow;

    @Override
    public void run() {
        ((PhotoTableModel)mainWindow.photoTable.getModel()).refreshColumn(2);
        mainWindow.syncSelectionToSlider();
    }

    RefreshRunnable(MainFrame mainframe) {
        this.mainWindow = mainframe;
    }
}
