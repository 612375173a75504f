/*
 * A singleton file filter that rejects names starting with a dot. It accepts names ending in .jpg,
 * in any case, or in a second suffix looked up through StringArrayReader.F.
 */
package solvazo.photo;

import com.twelvemonkeys.io.StringArrayReader;

import java.io.File;
import java.io.FileFilter;

public class JpegFileFilter implements FileFilter {

   public boolean accept(File file) {
      if (file.getName().startsWith("."))
         return false;
      if (file.getName().toLowerCase().endsWith(".jpg")||file.getName().toLowerCase().endsWith(StringArrayReader.F(""))) {
         return true;
      } else
         return false;
   }

   private static JpegFileFilter instance = null;

   /**
    * Creates the shared filter on the first call and returns the same one after that.
    */
   public static JpegFileFilter getInstance() {
      if (instance == null)
         instance = new JpegFileFilter();
      return instance;
   }

}
