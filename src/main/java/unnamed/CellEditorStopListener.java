/*
 * Stops the numeric cell editor's editing on a mouse press and again on a click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CellEditorStopListener extends MouseAdapter {
    public final NumericCellEditor editor;
    
    public CellEditorStopListener(NumericCellEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        // Handling the press as well as the click still stops editing when the mouse moves between
        // press and release, because Swing then sends no click.
        editor.stopCellEditing();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        editor.stopCellEditing();
    }
}
