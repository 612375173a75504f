/*
 * On any property change, asks the status bar's UI, which must be a MouseHandler, to update its
 * renderer; the event's name and values are not examined.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.MouseHandler;

class PropertyRepaintListener implements PropertyChangeListener {
    final MainFrame mainWindow;

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        ((MouseHandler)mainWindow.getStatusBar().getUI()).updateRenderer();
    }

    PropertyRepaintListener(MainFrame mainframe) {
        this.mainWindow = mainframe;
    }
}
