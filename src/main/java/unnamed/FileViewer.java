package unnamed;

import java.io.File;

import javax.swing.JButton;

/**
 * A viewer that {@link FileDropWorker} opens a dropped file in, with its open button switched
 * off while it does. The program that shows it gives the viewer.
 */
public abstract class FileViewer {

    /** The viewer's button that opens a file. */
    public JButton openButton;

    /** Opens the file in the viewer. */
    public abstract void openFile(File file);
}
