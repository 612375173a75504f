package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;

/**
 * An abstract node in a hierarchy that loads it's children on demand
 */
public abstract class LazyTreeNode extends DefaultMutableTreeNode {

	private boolean childrenLoaded = false;
	
	public LazyTreeNode() {
		super();
	}

	public LazyTreeNode(Object userObject) {
		super(userObject);
	}

	public LazyTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	/**
	 * @return Whether this node's children have been loaded yet
	 */
	public boolean isChildrenLoaded() {
		return childrenLoaded;
	}

	/**
	 * Load this node's children (if not already loaded) into the tree.
	 */
	public abstract void loadChildren();
	
	/**
	 * Loads children (if necessary) and then returns the number of children
	 */
	@Override
	public int getChildCount() {
		synchronized(this) {
			if(!childrenLoaded) {
				childrenLoaded = true;
				loadChildren();
			}
		}
		return super.getChildCount();
	}

	
	/**
	 * @return Whether this entity is 'locked'
	 */
	public boolean isLocked() {
		if(SolvaZoMain.mainWindow==null || SolvaZoMain.mainWindow.getProperties()==null) {
			return false;
		}
		String lockStatus = (String) SolvaZoMain.mainWindow.getProperties().get(getPathKey());
		if(lockStatus==null) {
			return false;
		} else if(lockStatus.equals("locked")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get a String representation of the node's path within the tree suitable to use as a key for lookup of properties
	 * @return A string representation of the node's path within the tree
	 */
	public String getPathKey() {
		String result = "";
		for(TreeNode node : getPath()) {
			result += File.separator + node.toString();
		}
		return result;
	}
	
	/**
	 * Set whether this entity is 'locked'
	 */
	public void setLocked(boolean locked) {
		if(locked) {
			SolvaZoMain.mainWindow.getProperties().put(getPathKey(), "locked");
		} else {
			SolvaZoMain.mainWindow.getProperties().remove(getPathKey());
		}
	}

	/**
	 * Remove all of this node's children and mark it for reloading of
	 * children next time they are needed
	 */
	public void reset() {
		removeAllChildren();
		childrenLoaded = false;
	}
	
}
