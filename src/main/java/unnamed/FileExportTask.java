/*
 * Writes one image record's image into a target directory under the record's original file name,
 * using an asynchronous image writer. An IOException from the writer is printed as a stack trace
 * rather than thrown out of run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileExportTask implements Runnable {
	public final ImageRecord entry;
	public final ImageBatchProcessor parent;
	public final File targetDirectory;
	public final AsyncImageWriter exporter;

	public FileExportTask(ImageBatchProcessor parent, ImageRecord entry, 
			AsyncImageWriter exporter, File targetDirectory) {
		this.parent = parent;
		this.entry = entry;
		this.exporter = exporter;
		this.targetDirectory = targetDirectory;
	}

	@Override
	public void run() {
        String extension = FrameResult.decodeString("");
		if (FileUtils.getFileExtension(entry.getFile()).startsWith(""))
            extension = CmykColor.decodeString("");
		
		try {
			// The target path joins the directory path, the platform separator and the source
			// file's name. For example, "out" and "a.png" give "out/a.png" on a Unix-like system.
			exporter.writeAsync(entry.getImage(), 
					new File(targetDirectory.getPath() + File.separator + entry.getFile().getName()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
