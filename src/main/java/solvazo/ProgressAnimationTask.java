/*
 * Background task that runs a 50-step animation on the catalog. It selects loopToggle2, runs a
 * ScaleUpdateTask on the event thread for each step from 0 to 49, then deselects the toggle and
 * sets the catalog zoom back to 1.0. done sets the row state to 1 and refreshes the tree.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.Triple;

class ProgressAnimationTask extends BackgroundTask<String, Void> {

    @Override
    protected void done() {
        owner.mainWindow.photoList.getRowState().setValue(1);
        owner.mainWindow.refreshTreeNode();
    }

    @Override
    protected String doInBackground() {
        owner.mainWindow.loopToggle2.setSelected(true);
        for (int i = 0; i < 50; ++i) {
            final int n2 = i;
            try {
                // invokeAndWait blocks until each step has run, so the steps run one at a time and
                // in order. If a step is interrupted or throws, the zoom is reset to 1.0 and the
                // loop goes on with the next step.
                SwingUtilities.invokeAndWait(new ScaleUpdateTask(this, n2));
            } catch (InterruptedException ex) {
                owner.mainWindow.photoCatalog.setZoom(1.0F);
            } catch (InvocationTargetException ex) {
                owner.mainWindow.photoCatalog.setZoom(1.0F);
            }
        }
        owner.mainWindow.loopToggle2.setSelected(false);
        owner.mainWindow.photoCatalog.setZoom(1.0F);
        return Triple.xorString("");
    }
    final ImportWorker owner;

    ProgressAnimationTask(ImportWorker owner, String title, boolean usePast) {
        super(title, usePast);
        this.owner = owner;
    }
}
