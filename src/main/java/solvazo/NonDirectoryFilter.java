/*
 * FileFilter accepting any path that is not a directory, including paths that do not exist.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class NonDirectoryFilter implements FileFilter {
	
	final SolvaZoMain app;

	@Override
	public boolean accept(final File pathname) {
		return !pathname.isDirectory();
	}

	NonDirectoryFilter(final SolvaZoMain app) {
		this.app = app;
	}
}
