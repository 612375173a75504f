/*
 * A singleton file filter that checks the name's start, then tests whether the name ends with a
 * suffix from ValueStrings.decode. The test is case-sensitive because the name is not lowercased.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ValueStrings;

public class SuffixFileFilter extends MyImageFileFilter implements FileFilter {

   public boolean accept(File file) {
      if (file.getName().startsWith(""))
         return false;
      if (file.getName().endsWith(ValueStrings.decode(""))) {
         return true;
      } else
         return false;
   }

   private static SuffixFileFilter instance = null;

   /**
    * Creates the shared filter lazily on the first call.
    */
   public static SuffixFileFilter getInstance() {
      if (instance == null)
         instance = new SuffixFileFilter();
      return instance;
   }

}
