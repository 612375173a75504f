/*
 * Holds a FileNode and a JTree together in two public mutable fields.
 */
package unnamed;

import javax.swing.JTree;

public final class TreeContext {

    public FileNode state;

    public JTree tree;

    public TreeContext(FileNode n, JTree tree) {
        this.state = n;
        this.tree = tree;
    }
}
