/*
 * When run, clears previewPanel and adds app.fileChooser as its only child, with a constraint from
 * ColorConverter.decryptString, then lays the panel out at once.
 */
package solvazo;

import unnamed.ColorConverter;

class LayoutRefresher implements Runnable {
	
	
	final MainFrame app;
	
	@Override
	public void run() {
			
		app.previewPanel.removeAll();
	
		app.previewPanel.add(
				app.fileChooser, ColorConverter.decryptString(""));
		
		app.previewPanel.doLayout();
			
	}

	LayoutRefresher(MainFrame app) {

		this.app = app;
	}		
}
