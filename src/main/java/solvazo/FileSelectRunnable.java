/*
 * Runnable that, when run, selects the given file in the main frame's file chooser through
 * setSelectedFileSafe.
 */
package solvazo;

import java.io.File;

class FileSelectRunnable implements Runnable {

    final File file;
    final MainFrame frame;

    @Override
    public void run() {
        frame.fileChooser.setSelectedFileSafe(file);
    }

    FileSelectRunnable(MainFrame a, File file) {
        this.frame = a;
        this.file = file;
    }
}
