/*
 * A singleton file filter that checks the name's start, then tests the lowercased name against
 * three suffixes looked up through StringsAlt.decode and StringLookup.decode.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.StringLookup;
import unnamed.StringsAlt;

public class PhotoFileFilter implements FileFilter {

   public boolean accept(File file) {
      if (file.getName().startsWith(""))
         return false;
      // Lowercasing first makes the suffix match case-insensitive, as long as the looked-up
      // suffixes are lowercase.
      if (file.getName().toLowerCase().endsWith(StringsAlt.decode((Object) ""))
            || file.getName().toLowerCase().endsWith(StringLookup.decode(""))
            || file.getName().toLowerCase().endsWith(StringsAlt.decode((Object) ""))) {
         return true;
      } else
         return false;
   }

   private static PhotoFileFilter instance = null;

   /**
    * Creates the shared filter on the first call and returns it after that.
    */
   public static PhotoFileFilter getInstance() {
      if (instance == null)
         instance = new PhotoFileFilter();
      return instance;
   }

}
