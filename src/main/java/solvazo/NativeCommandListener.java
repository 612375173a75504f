/*
 * Action listener that asks the main frame to open the URL returned by NativeServices.F each time
 * its action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jj2000.j2k.util.NativeServices;

class NativeCommandListener implements ActionListener {

    final MainFrame frame;

    NativeCommandListener(MainFrame a) {
        this.frame = a;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        frame.openUrl(NativeServices.F(""));
    }
}
