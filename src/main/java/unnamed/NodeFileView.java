package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * The file view of the folder chooser: names and icons as the system shows
 * them.
 */
public class NodeFileView extends FileView
{
    public final MouseHandler owner;

    public NodeFileView(MouseHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public String getName(File f)
    {
        // Until a chooser is set, the plain file name is used in place of the system display name.
        return owner.chooser == null ? f.getName() : owner.chooser.getFileSystemView().getSystemDisplayName(f);
    }

    @Override
    public Icon getIcon(File f)
    {
        return MouseHandler.getFileIcon(f, false);
    }
}
