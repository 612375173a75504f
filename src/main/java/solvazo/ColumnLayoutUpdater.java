/*
 * Lays out the photo table's columns again after the photo data is refreshed. It sets widths for
 * table columns 4 to 6, then goes through every metadata column. Each one is either collapsed to
 * zero width or shown, and its cell renderer is picked from the column's type entry in
 * ParameterTable. The exposure column is then sized in a separate pass from its exclusion state,
 * and the header is repainted so the new widths appear.
 */
package solvazo;

import javax.swing.table.TableColumn;

import unnamed.ParameterTable;
import unnamed.Strings;

class ColumnLayoutUpdater implements Runnable {
    final MainFrame mainWindow;


    ColumnLayoutUpdater(MainFrame mainwindow) {
        mainWindow = mainwindow;
    }

    @Override
    public void run() {
        boolean flag = false;
        mainWindow.getPhotos().refresh();
        int i = 4;
        // Of columns 4, 5 and 6, only 5 keeps a width, taken from MainFrame.columnWidths; 4 and 6
        // get minimum and preferred width 0, so they are hidden but stay in the model.
        do {
            if (i > 6)
                break;
            TableColumn tablecolumn2 = mainWindow.photoTable.getColumnModel().getColumn(i);
            if (i == 5) {
                if (i == 5)
                    tablecolumn2.setPreferredWidth(MainFrame.columnWidths[5]);
            } else {
                tablecolumn2.setMinWidth(0);
                tablecolumn2.setPreferredWidth(0);
            }
            i++;
        } while (true);
        mainWindow.refreshCombo();
        // Table column j maps to parameter row j - metaColumnOffset, so with an offset of 3,
        // column 10 reads row 7; the second entry of that row is the type name held in s4.
        for (int j = PhotoTableModel.metaColumnOffset + PhotoTableModel.fixedColumnCount; j < mainWindow.photoTable.getColumnCount(); j++) {
            TableColumn tablecolumn3 = mainWindow.photoTable.getColumnModel().getColumn(j);
            String s4 = (String) ParameterTable.getTable()[j - PhotoTableModel.metaColumnOffset][1];
            // collapse unused or hidden columns, but never the currently selected one
            if (mainWindow.getPhotos().isColumnFixed(j - PhotoTableModel.metaColumnOffset) && mainWindow.autoSelect ||
                    mainWindow.getPhotos().isColumnExcluded(j - PhotoTableModel.metaColumnOffset)) {
                if (j != PhotoTableModel.metaColumnOffset + mainWindow.getSelectedColumn()) {
                    tablecolumn3.setMinWidth(0);
                    tablecolumn3.setPreferredWidth(0);
                }
            } else {
                // A visible column gets a 10-pixel minimum; a column whose type entry is the empty
                // string takes instanceCount as its preferred width, and every other column takes
                // maxWidth.
                tablecolumn3.setMinWidth(10);
                if (s4.equals(""))
                    tablecolumn3.setPreferredWidth(MainFrame.instanceCount);
                else
                    tablecolumn3.setPreferredWidth(MainFrame.maxWidth);
            }
            // The renderer follows the type entry: java.lang.Double columns use openButton, the
            // type equal to Strings.decode uses closeButton, and any other type uses colorModel.
            if (s4.equals("java.lang.Double"))
                tablecolumn3.setCellRenderer(mainWindow.openButton);
            else if (s4.equals(Strings.decode("")))
                tablecolumn3.setCellRenderer(mainWindow.closeButton);
            else
                tablecolumn3.setCellRenderer(mainWindow.colorModel);
        }

        // The exposure column's width depends only on its exclusion flag, not on autoSelect or the
        // selected column.
        TableColumn tablecolumn = mainWindow.photoTable.getColumnModel().getColumn(solvazo.photo.Preview.exposureFieldKey + PhotoTableModel.metaColumnOffset);
        if (mainWindow.getPhotos().isColumnExcluded(solvazo.photo.Preview.exposureFieldKey)) {
            tablecolumn.setMinWidth(0);
            tablecolumn.setPreferredWidth(0);
        } else {
            tablecolumn.setMinWidth(10);
            tablecolumn.setPreferredWidth(MainFrame.maxWidth);
        }
        mainWindow.photoTable.getTableHeader().repaint();
    }
}
