/*
 * Runs on its own thread to count the owner node's images and load their metadata when there is at
 * least one, then queues a tree refresh for that node with SwingUtilities.invokeLater.
 */
package unnamed;

import javax.swing.SwingUtilities;

public class BackgroundWorker extends Thread {

	public final FileNode owner;
			
	public BackgroundWorker(FileNode owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() 
	{
		// The owner's loaded flag is true only while the counting and metadata loading run.
		owner.loaded=true;
		owner.cachedChildCount=owner.countImages();
		
		if(owner.cachedChildCount>0)
		owner.loadMetadata();
		owner.loaded=false;
		SwingUtilities.invokeLater(new TreeNodeRefresher(null, owner.browser.tree, owner));
	}
	
	
	
}
