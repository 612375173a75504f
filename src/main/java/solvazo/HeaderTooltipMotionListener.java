/*
 * Gives each header column its own tooltip. setColumnTooltip stores text for each TableColumn
 * object in a map, and mouseMoved looks up the column under the pointer and sets the header
 * tooltip from that map. The tooltip is set again only when the pointer moves into a different
 * column, which is tracked in lastColumn.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class HeaderTooltipMotionListener extends MouseMotionAdapter {
    Map             tooltips;
    TableColumn     lastColumn;
    final MainFrame mainWindow;

    HeaderTooltipMotionListener(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
        tooltips = new HashMap();
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        TableColumn tablecolumn = null;
        JTableHeader jtableheader = (JTableHeader) mouseevent.getSource();
        JTable jtable = jtableheader.getTable();
        TableColumnModel tablecolumnmodel = jtable.getColumnModel();
        // getColumnIndexAtX returns -1 when the pointer is over no column; the column then stays
        // null and the lookup finds no text unless a null key was stored, so the tooltip is
        // cleared.
        int i = tablecolumnmodel.getColumnIndexAtX(mouseevent.getX());
        if (i >= 0)
            tablecolumn = tablecolumnmodel.getColumn(i);
        if (tablecolumn != lastColumn) {
            jtableheader.setToolTipText((String) tooltips.get(tablecolumn));
            lastColumn = tablecolumn;
        }
    }

    public void setColumnTooltip(TableColumn tablecolumn, String s) {
        // Passing null text removes the column's entry, so that column then shows no tooltip.
        if (s == null)
            tooltips.remove(tablecolumn);
        else
            tooltips.put(tablecolumn, s);
    }
}
