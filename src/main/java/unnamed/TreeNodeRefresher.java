/*
 * Tells the tree's DefaultTreeModel that one node changed and repaints the tree, as a Runnable
 * that can be queued on the Swing event thread; a model of any other class fails the cast.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public class TreeNodeRefresher implements Runnable {
    public final FileNode node;
    public final JTree tree;
    public final TreeOwner owner;

    @Override
    public void run() {
        ((DefaultTreeModel) this.tree.getModel()).nodeChanged(this.node);
        this.tree.repaint();
    }

    public TreeNodeRefresher(TreeOwner owner, JTree tree, FileNode node) {
        this.owner = owner;
        this.tree = tree;
        this.node = node;
    }
}
