package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * This class implements a file filter to discard all directories.<br>
 *
 */
class FileOnlyFilter implements FileFilter {
   @Override
   public boolean accept(final File aFile) {
      return !aFile.isDirectory();
   }

   FileOnlyFilter(final SolvaZoMain aRtmp2xmp) {
      owner = aRtmp2xmp;
   }

   final SolvaZoMain owner;

}
