/*
 * Key listener that ends a cell editor's session from its text field, either committing or
 * discarding the edit depending on the key. The two key sets do not overlap, so one key press
 * triggers at most one call.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class CellEditorKeyAdapter extends KeyAdapter 
{

        public final NumericCellEditor editor;

        /**
         * Stops editing on enter, cursor down, page up, page down and tab,
         * and cancels editing on escape and the cancel key.
         */
        public CellEditorKeyAdapter (final NumericCellEditor editor)
        {
            this.editor = editor;
        }
        
        @Override
        public void keyPressed (final KeyEvent e) {
            
            final int clickedKey = e.getKeyCode();
            // The cast throws ClassCastException if this listener is attached to anything other
            // than a JTextField.
            final JComponent field = (JTextField)e.getComponent();

            final DefaultFocusManager fManager = new DefaultFocusManager ();
            
            // Cursor up is not in this set, so pressing it leaves editing running.
            if ((clickedKey == KeyEvent.VK_ENTER)||
                (clickedKey == KeyEvent.VK_DOWN )||
                (clickedKey == KeyEvent.VK_PAGE_UP)||
                (clickedKey == KeyEvent.VK_PAGE_DOWN)||
                (clickedKey == KeyEvent.VK_TAB))
            {
                editor.stopCellEditing();
            }
            
            if ((clickedKey == KeyEvent.VK_CANCEL)||
                (clickedKey == KeyEvent.VK_ESCAPE))
            {
                editor.cancelCellEditing();
            }
            
        }
        
    }
