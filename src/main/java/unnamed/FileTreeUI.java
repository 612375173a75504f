package unnamed;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The tree UI of the folder chooser; it reports the chooser's busy state
 * while a folder opens.
 */
public class FileTreeUI extends BasicTreeUI
{
    public final unnamed.MouseHandler owner;

    public FileTreeUI(unnamed.MouseHandler owner)
    {
        this.owner = owner;
    }

    @Override
    protected void toggleExpandState(javax.swing.tree.TreePath path)
    {
        // Paired with updateLater; the finally block ends the busy state even if expanding throws.
        owner.scheduleRefresh();
        try
        {
            super.toggleExpandState(path);
        }
        finally
        {
            owner.updateLater();
        }
    }
}
