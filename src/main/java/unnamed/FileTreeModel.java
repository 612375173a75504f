package unnamed;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;

/**
 * Represents a file tree model.
 */
public class FileTreeModel extends DefaultTreeModel {

	/** The tree model source. */
	public final MouseHandler source;

	/**
	 * Creates a new file tree model.
	 * @param s the model source
	 * @param v the file system viewer
	 */
	public FileTreeModel(MouseHandler s, FileSystemView v) {
		super(new DriveRootNode(s, v), false);
		source = s;
	}
}
