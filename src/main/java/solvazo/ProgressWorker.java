/*
 * Background task that steps a progress display from 0 to 99 out of 100 under the given title,
 * sleeping 10 ms per step, so a full run takes about one second. An interrupt stops the loop
 * early. Both that path and done call showProgress with empty detail text and zero counts.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.FileOpener;
import unnamed.StatusText;

class ProgressWorker extends BackgroundTask<String, Void> {
    final String title;

    final MainFrame mainWindow;

    @Override
    protected String doInBackground() {
        int i = 0;
        do {
            if (i >= 100)
                break;
            MainFrame.showProgress(StatusText.decode(""), title, i, 100);
            try {
                Thread.sleep(10L);
            } catch (InterruptedException interruptedexception) {
                MainFrame.showProgress(FileOpener.getString(""), "", 0, 0);
                break;
            }
            i++;
        } while (true);
        return StatusText.decode("");
    }

    @Override
    protected void done() {
        MainFrame.showProgress(FileOpener.getString(""), "", 0, 0);
    }

    ProgressWorker(MainFrame mainwindow, String s, boolean flag, String s1) {
        super(s, flag);
        mainWindow = mainwindow;
        title = s1;
    }
}
