package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * VisibleFileFilter implements a class to filter only files that are visible.<br>
 * All files starting with a point will be sorted out, files which are visible will return true.<br>
 *
 */
class VisibleFileFilter implements FileFilter {
   VisibleFileFilter(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   final MainFrame owner;

   @Override
   public boolean accept(final File aFile) {
      return !aFile.getName().startsWith(".");
   }
}
