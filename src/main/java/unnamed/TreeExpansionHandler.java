/*
 * When a tree node is expanded, hands each of its children that is a FileNode, together with the
 * tree that sent the event, to queueIconLoad of the owning MouseHandler. Collapsing a node does
 * nothing.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeNode;

/**
 * Has the image counts of the folders that an expanded folder shows loaded
 * in the background.
 */
public class TreeExpansionHandler implements TreeExpansionListener
{
    public final MouseHandler ui;

    public TreeExpansionHandler(MouseHandler ui)
    {
        this.ui = ui;
    }

    @Override
    public void treeExpanded(TreeExpansionEvent event)
    {
        TreeNode node = (TreeNode) event.getPath().getLastPathComponent();
        JTree tree = (JTree) event.getSource();
        for (int i = 0; i < node.getChildCount(); i++)
        {
            // Children of other node types are skipped, and the child is fetched again for the
            // cast.
            if (node.getChildAt(i) instanceof FileNode)
            {
                ui.queueIconLoad((FileNode) node.getChildAt(i), tree);
            }
        }
    }

    @Override
    public void treeCollapsed(TreeExpansionEvent event)
    {
    }
}
