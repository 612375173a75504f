/*
 * A singleton FilenameFilter that accepts any name not starting with a dot whose extension is in
 * the primary or secondary list. Unlike SidecarFileFilter, it does not drop a primary file that
 * has a companion.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class SidecarNameFilter extends MyImageFileFilter implements FilenameFilter {
   private static SidecarNameFilter instance = null;

   // only the first secondary extension is checked
   private boolean hasCompanionFile(String filename) {
      // The base name carries no directory, so exists() resolves it against the current working
      // directory.
      String baseName = FileUtils.removeExtension(filename);
      int i = 0;
      if (i < secondaryExtensions.length) {
         return new File(baseName + "." + secondaryExtensions[i]).exists();
      }
      return false;

   }

   public static SidecarNameFilter getInstance() {
      if (instance == null)
         instance = new SidecarNameFilter();
      return instance;
   }

   public boolean accept(File directory, String filename) {
      if (filename.startsWith("."))
         return false;
      String extension = FileUtils.getExtension(filename);
      if (primaryList.contains(extension)) {
         return true;
      } else if (secondaryList.contains(extension)) {
         return true;
      }
      return false;
   }

}
