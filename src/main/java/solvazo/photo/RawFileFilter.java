/*
 * A singleton file filter like PhotoFileFilter, but it tests the lowercased name against a single
 * suffix looked up through SuffixStrings.decode.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.SuffixStrings;

public class RawFileFilter implements FileFilter {

   public boolean accept(File file) {
      if (file.getName().startsWith(""))
         return false;
      if (file.getName().toLowerCase().endsWith(SuffixStrings.decode(""))) {
         return true;
      } else
         return false;
   }

   private static RawFileFilter instance = null;

   /**
    * Creates the shared filter lazily on the first call.
    */
   public static RawFileFilter getInstance() {
      if (instance == null)
         instance = new RawFileFilter();
      return instance;
   }

}
