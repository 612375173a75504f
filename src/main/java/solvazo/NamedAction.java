/*
 * Swing action with a name supplied by the caller; when triggered, it asks the main application to
 * confirm exit.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NamedAction extends AbstractAction {
    final MainFrame mainWindow;

    NamedAction(MainFrame mainwindow, String s) {
        super(s);
        mainWindow = mainwindow;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
       mainWindow.mainApp.confirmExit();
    }
}
