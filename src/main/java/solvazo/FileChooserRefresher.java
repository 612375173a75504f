/*
 * Points the main window's file chooser at a given file and scrolls the file into view, if there
 * is one. The chooser is then forced to lay itself out again, and an info message is logged.
 */
package solvazo;

import java.io.File;

import unnamed.BindingException;

class FileChooserRefresher implements Runnable {
    final File file;

    final MainFrame mainWindow;

    @Override
    public void run() {
        // A null file skips selection and scrolling; the chooser is still laid out again.
        if (this.file != null) {
           mainWindow.fileChooser.setSelectedFile(this.file);

            mainWindow.fileChooser.getUI().ensureFileIsVisible(mainWindow.fileChooser, this.file);
        }
       // invalidate marks the chooser stale, revalidate queues a layout pass, and validate lays it
       // out at once.
       mainWindow.fileChooser.invalidate();
       mainWindow.fileChooser.revalidate();
       mainWindow.fileChooser.validate();
        MainFrame.logger.info(BindingException.decode(""));
    }

    FileChooserRefresher(MainFrame mainwindow, File file1) {
        this.mainWindow = mainwindow;
         file = file1;
    }
}
