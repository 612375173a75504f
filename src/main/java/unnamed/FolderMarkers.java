package unnamed;

import java.io.File;

/**
 * Writes the markers of a folder that batch processing reads back through
 * {@link ProjectProperties}.
 */
public class FolderMarkers
{
   /**
    * Static and synchronized on the class, so marker writes and clears run one at a time within
    * this program.
    */
   public static synchronized void writeMarker(File folder, String key, String value)
   {
      ProjectProperties markers = new ProjectProperties(folder);
      markers.setProperty(key, value);
      markers.save();
   }

   public static synchronized void clearMarkers(File folder)
   {
      File file = new ProjectProperties(folder).getFile();
      if (file.exists()) {
         // Deletes the whole marker file, so every key of the folder goes at once.
         file.delete();
      }
   }
}
