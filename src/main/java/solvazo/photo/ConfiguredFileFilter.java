/*
 * A file filter that rejects names starting with a dot, optionally requires a name prefix, and
 * accepts only extensions found in the inherited secondary extension list.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

public class ConfiguredFileFilter extends MyImageFileFilter implements FileFilter {
   private static ConfiguredFileFilter instance = null;
   /**
    * This field is static, so each constructor call replaces the prefix for every instance,
    * including the shared one returned by getInstance.
    */
   private static String prefix = null;

   /**
    * Creates the shared instance lazily with a null prefix, which turns off the prefix test.
    */
   public static ConfiguredFileFilter getInstance() {
      if (instance == null)
         instance = new ConfiguredFileFilter(null);
      return instance;
   }

   public ConfiguredFileFilter(String prefix) {
      super();
      ConfiguredFileFilter.prefix = prefix;
   }

   public boolean accept(File file) {
      if (file.getName().startsWith("."))
         return false;

      // A null prefix skips this check entirely.
      if (prefix != null && !file.getName()    
            .startsWith(prefix))
         return false;
      String extension = FileUtils.getFileExtension(file);
      if (secondaryList.contains(extension))
         return true;
      return false;
   }

}
