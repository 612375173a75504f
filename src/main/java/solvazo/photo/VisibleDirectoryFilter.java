/*
 * A singleton file filter that accepts directories whose names do not start with a dot.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

public class VisibleDirectoryFilter implements FileFilter {
   private static VisibleDirectoryFilter instance = null;

   public static VisibleDirectoryFilter getInstance() {
      if (instance == null) {
         instance = new VisibleDirectoryFilter();
      }
      return instance;
   }

   public boolean accept(File pathname) {
      // A null path is rejected here instead of throwing on isDirectory.
      if (pathname == null)
         return false;
      return pathname.isDirectory() && !pathname.getName().startsWith(".");
   }

}
