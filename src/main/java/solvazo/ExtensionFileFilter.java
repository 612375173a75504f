package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileTypes;
import unnamed.FileUtils;

/**
 * ExtensionFileFilter accepts only files whose extension matches a given file type, ignoring case.<br>
 *
 */
class ExtensionFileFilter implements FileFilter {
   ExtensionFileFilter(final SolvaZoMain aRtmp2xmp) {
      owner = aRtmp2xmp;
   }

   final SolvaZoMain owner;

   @Override
   public boolean accept(final File aFile) {
      return FileUtils.getFileExtension(aFile).equalsIgnoreCase(FileTypes.decode(""));
   }
}
