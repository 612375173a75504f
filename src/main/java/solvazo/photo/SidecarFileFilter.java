/*
 * A singleton file filter that skips names starting with a dot. It accepts any file whose
 * extension is in the secondary list. A primary-extension file is accepted only when no file with
 * the same base name and a secondary extension sits beside it.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

public class SidecarFileFilter extends MyImageFileFilter implements FileFilter {

   /**
    * Probes parent/base.ext for each secondary extension and stops at the first that exists;
    * photo.jpg checks photo.<ext> in the same folder.
    */
   private boolean hasCompanionFile(File file) {
      String baseName = FileUtils.getFileNameWithoutExtension(file);
      for (int i = 0, n = secondaryExtensions.length; i < n; i++) {
         if (new File(file.getParent() + File.separator + baseName + "." + secondaryExtensions[i]).exists()) {
            return true;
         }
      }
      return false;

   }

   private static SidecarFileFilter instance = null;

   public static SidecarFileFilter getInstance() {
      if (instance == null)
         instance = new SidecarFileFilter();
      return instance;
   }

   public boolean accept(File file) {
      if (file.getName().startsWith("."))
         return false;
      String extension = FileUtils.getFileExtension(file);
      // When such a pair exists, only the secondary file passes, so each shot is listed once.
      if (primaryList.contains(extension)) {
         if (!hasCompanionFile(file)) {
            return true;
         } else
            return false;
      } else if (secondaryList.contains(extension)) {
         return true;
      }
      return false;
   }

}
