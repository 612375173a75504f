/*
 * When run, shows a message dialog on the main window's message panel if level is above zero. It
 * then always logs the main window's log text at info level, with surrounding whitespace trimmed.
 */
package solvazo;

import unnamed.ActionStrings;
import unnamed.MessageDialogs;

class StatusLogRunnable implements Runnable {
    final int level;
    final SolvaZoMain app;

    StatusLogRunnable(final SolvaZoMain app, int level) {
        this.app = app;
        this.level = level;
    }

    @Override
    public void run() {
        // A level of zero or below skips the dialog but still logs.
        if (level > 0) {
            MessageDialogs.showMessage(SolvaZoMain.mainWindow, SolvaZoMain.mainWindow.getMessagePanel(), Messages.getString2(ActionStrings.decode("")), 1);
        }
        SolvaZoMain.logger.info(SolvaZoMain.mainWindow.getLogArea().getText().trim());
    }
}
