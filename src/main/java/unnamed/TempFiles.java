/*
 * Creates uniquely named files inside a single temporary directory. The directory is created on
 * first use and reused afterwards. Files and the directory are registered for deletion at exit
 * unless a system property is set.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

import java.io.File;
import java.util.Random;

// Creates temporary files
public final class TempFiles
{
    public static File createTempFile(String type, String extension)
    {
        // The directory is built once and then kept in the static field for every later call.
        if (tempDir == null)
        {
            tempDir = new File(System.getProperty(TextEntry.decode("")), 
                        BufferBoundsException.F(""));
            tempDir.mkdir();
            if (System.getProperty(TextEntry.decode("")) == null)
                tempDir.deleteOnExit();
        }
	
	// The name joins the type, a random int, which may be negative, and the extension; for example
	// "img" plus -42 plus ".tmp".
	File file = new File(tempDir, type + random.nextInt() + extension);

	if (System.getProperty(BufferBoundsException.F("")) == null)
	    file.deleteOnExit();

        return file;
    }

    private static File tempDir;     // created lazily

    private static final Random random = new Random();
    
}
