/*
 * Handles presses on the photo table header. The column under the pointer is first stored in the
 * static MainFrame.currentMode. A popup trigger opens the row menu only over columns from
 * metaColumnOffset + 4 onward. Any other press toggles that column's header renderer and repaints
 * the header.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import unnamed.MouseUtil;
import unnamed.CheckBoxLabelCell;

class HeaderMouseAdapter extends MouseAdapter {
    final MainFrame mainWindow;

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        MainFrame.currentMode = (mainWindow.photoTable.columnAtPoint(mouseevent.getPoint()));
        if (MouseUtil.isPopupTrigger(mouseevent)) {
            if (MainFrame.currentMode >= PhotoTableModel.metaColumnOffset + 4) {
                mainWindow.rowMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
            }
        } else {
            TableColumnModel tablecolumnmodel = ((JTableHeader) (JTableHeader) mouseevent.getSource()).getColumnModel();
            // Header renderers must be CheckBoxLabelCell or null for this cast to succeed; a
            // column without its own header renderer is left unchanged.
            CheckBoxLabelCell renderer = (CheckBoxLabelCell) tablecolumnmodel.getColumn(MainFrame.currentMode).getHeaderRenderer();
            if (renderer != null) {
                renderer.toggle();
                ((JTableHeader) mouseevent.getSource()).repaint();
            }
        }
    }

    HeaderMouseAdapter(MainFrame mainwindow) {
        super();
        mainWindow = mainwindow;
    }
}
