/*
 * When the main window starts closing, looping is switched off before the panels are refreshed.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowCloseListener extends WindowAdapter {
    final MainFrame window;

    public void windowClosing(WindowEvent e) {
        window.loopToggle.setSelected(false);
        window.refreshPanels();
    }

    MainWindowCloseListener(MainFrame window) {
        this.window = window;
    }
}
