/*
 * Keeps the chooser's approve action and file list in step with the tree selection, but ignores
 * events whose newly reached node is locked.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class FileTreeListener implements TreeSelectionListener {
    public final MouseHandler chooser;

    public void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
        // A locked last node on the event path leaves both the approve action and the chooser's
        // files unchanged.
        if (((LazyTreeNode)treeSelectionEvent.getPath().getLastPathComponent()).isLocked()) {
            return;
        }
        // Approve is enabled only while at least one tree row is selected; this runs before the
        // files are synced.
        this.chooser.getApproveSelectionAction().setEnabled(this.chooser.tree.getSelectionCount() > 0);
        this.chooser.syncSelectedFiles();
    }

    FileTreeListener(final MouseHandler chooser) {
        this.chooser = chooser;
    }
}
