package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import solvazo.SolvaZoMain;

/**
 * The markers that batch processing keeps for one folder (stage reached,
 * options chosen, passes done), read from and written to the marker file in
 * the folder.
 */
public class ProjectProperties extends SortedProperties
{
   private static final long serialVersionUID = 1L;

   /** name of the marker file inside the folder */
   public static final String FILE_NAME = "folder.properties";

   private final File file;

   public ProjectProperties(File folder)
   {
      file = new File(folder, FILE_NAME);
      // If the file is missing, or the path is a directory, the markers start out empty.
      if (file.isFile()) {
         try (InputStream in = new FileInputStream(file)) {
            load(in);
         } catch (IOException e) {
            // A read failure is logged, not thrown, so the constructor always returns; keys loaded
            // before the failure stay.
            SolvaZoMain.logger.error(file.getPath(), e);
         }
      }
   }

   public void save()
   {
      // Replaces the whole file. A failed write is only logged, so callers do not learn of it.
      try (OutputStream out = new FileOutputStream(file)) {
         store(out, null);
      } catch (IOException e) {
         SolvaZoMain.logger.error(file.getPath(), e);
      }
   }

   public File getFile()
   {
      return file;
   }
}
