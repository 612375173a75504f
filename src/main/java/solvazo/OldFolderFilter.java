/*
 * Accepts stale sibling folders: directories whose name starts with a decoded prefix, last
 * modified over seven days ago, and not named like the current folder, ignoring case.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

import unnamed.FolderNames;

class OldFolderFilter implements FileFilter {

    final File currentFolder;

    final SolvaZoMain app;

    public boolean accept(File f) { // only folders older than one week
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -7);
        // lastModified gives 0 for a missing file, which falls before the cutoff, but isDirectory
        // then rejects it.
        return new Date(f.lastModified()).before(cal.getTime())
                && f.isDirectory()
                && f.getName().startsWith(FolderNames.decode(""))
                && !f.getName().equalsIgnoreCase(currentFolder.getName());
    }

    OldFolderFilter(SolvaZoMain app, File currentFolder) {
        this.app = app;
        this.currentFolder = currentFolder;
    }
}
