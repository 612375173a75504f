/*
 * Opens a fixed address from the main window when the button fires; the address comes from
 * TextResource.decode and is passed to openUrl unchanged.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TextResource;

class ButtonActionListener implements ActionListener {
    final MainFrame mainWindow;

    ButtonActionListener(MainFrame mainwindow) {
        mainWindow = mainwindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        mainWindow.openUrl(TextResource.decode((Object) ""));
    }
}
