/*
 * Tree node for the file-system root level: its user object is the FileSystemView, and when the
 * tree expands it, loadChildren adds one FileNode per root, sharing this node's MouseHandler.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

public class DriveRootNode extends LazyTreeNode {
    public final MouseHandler fileView;

    public DriveRootNode(final MouseHandler fileView, final FileSystemView fsView) {
        super(fsView);
        this.fileView = fileView;
    }

    @Override
    public void loadChildren() {
        // The view passed to the constructor is stored as the user object, so this cast relies on
        // nothing replacing it.
        final FileSystemView fsView = (FileSystemView) getUserObject();
        final File[] roots = fsView.getRoots();
        if (roots == null) return; // No devices available
        // Sorting puts the roots in File's natural order, so siblings appear in a stable order.
        Arrays.sort(roots);
        for (int i = 0, n = roots.length; i < n; ++i)
            add(new FileNode(fileView, roots[i]));
    }

    @Override
    public String toString() {
        // The display label is built by Labels3.unscramble.
        return Labels3.unscramble("");
    }
}
