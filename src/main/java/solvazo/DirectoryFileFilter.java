/*
 * Accepts a File only when isDirectory is true, so regular files and paths that do not exist are
 * rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFileFilter implements FileFilter {
	
	final MainFrame app;
	
	DirectoryFileFilter(MainFrame app) {
		
		this.app = app;
	}
	
	@Override
	public boolean accept(final File file) {
		
		return file.isDirectory();
	}	
}
