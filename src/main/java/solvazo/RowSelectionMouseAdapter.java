/*
 * Ties the photo table's row selection to the slider position on mouse release and on double
 * click.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowSelectionMouseAdapter extends MouseAdapter {
    final MainFrame mainWindow;

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        int i = mainWindow.slider.getValue();
        // With at most one row selected, a release moves the selection to the slider's row, so
        // with the slider at 7 and row 3 selected only row 7 ends up selected; a selection of
        // several rows is kept.
        if (mainWindow.photoTable.getSelectedRowCount() <= 1)
            mainWindow.photoTable.getSelectionModel().setSelectionInterval(i, i);
        // Tool panel column 1 is refreshed on every release, whether or not the selection changed.
        mainWindow.getToolPanel().refreshColumn(1);
    }

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
        int i = mainWindow.slider.getValue();
        // A double click selects the slider's row even when several rows were selected.
        if (mouseevent.getClickCount() == 2)
        mainWindow.photoTable.getSelectionModel().setSelectionInterval(i, i);
    }

    RowSelectionMouseAdapter(MainFrame mainwindow) {
        super();
        this.mainWindow = mainwindow;
    }
}
