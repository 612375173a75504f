/*
 * Worker whose background step clears MainFrame.debugMode and calls the owner's openDialog(false);
 * done then runs confirmCancelTasks, passes the directory and file to onFileChosen, and processes
 * the directory with both exporter flags false.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.SymbolCodec;

class ReloadTask2 extends BackgroundTask<String, Void> {
	
	final File source;
	final File target;
	final FileChangeListener controller;

	@Override
	protected String doInBackground() {
		MainFrame.debugMode = false;
		controller.owner.openDialog(false);
		return SymbolCodec.decode((Object) "");
	}

	@Override
	protected void done() {
		controller.owner.confirmCancelTasks();
		controller.owner.onFileChosen(source, target);
		controller.owner.exporter.processFolder(source, false, false);
		MainFrame.debugMode = false;
	}

	ReloadTask2(final FileChangeListener controller, final String s, final boolean b, final File dir, final File file) {
		super(s, b);
		this.controller = controller;
		this.source = dir;
		this.target = file;
	}
}
