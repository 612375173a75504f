/*
 * Passes window-closing events to the main application's confirmExit; the adapter does nothing
 * else when the window closes.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {
    final MainFrame owner;

    @Override
    public void windowClosing(WindowEvent e) {
        final SolvaZoMain lrtlMain = owner.mainApp;
        lrtlMain.confirmExit();
    }

    WindowCloseAdapter(MainFrame owner) {
        this.owner = owner;
    }
}
