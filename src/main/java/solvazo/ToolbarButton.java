/*
 * Icon button tied to the main window, with int state and index fields that both start at zero.
 */
package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

class ToolbarButton extends JButton {

    int state;

    final MainFrame window;

    int index = 0;

    ToolbarButton(MainFrame window, Icon icon) {
        super(icon);
        this.window = window;
        state = 0;
    }
}
