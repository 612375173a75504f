/*
 * Task that clears MainFrame.debugMode and calls openDialog(false) on owner.owner, then returns
 * the result of DecodeException.unscramble. Its done step passes the stored source and target
 * files to owner.owner.onFileChosen.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DecodeException;

class ExportWorker2 extends BackgroundTask<String, Void> {
	
	final FileChangeListener owner; 
	final File sourceFile;
	final File targetFile;
	
	ExportWorker2(FileChangeListener owner, String string, boolean isForward,
			File sourceFile, File targetFile) {

		super(string, isForward);
		this.owner = owner;
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
	}

	@Override
	protected String doInBackground() {
		
		MainFrame.debugMode = false;
		
		owner.owner.openDialog(false);
		
		return DecodeException.unscramble("");
	}
	
	@Override
	protected void done() {
		
		owner.owner.onFileChosen(sourceFile, targetFile);
	}
}
