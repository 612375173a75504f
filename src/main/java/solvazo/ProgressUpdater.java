/*
 * Formats one progress line and hands it to MainFrame.logEvent together with the bar index and the
 * total frame count. It returns without logging if the thread is interrupted or the current task
 * is cancelled.
 */
package solvazo;

import com.drew.tools.ExtractJpegSegmentTool;

import unnamed.StringSplitter;

class ProgressUpdater implements Runnable {
    final MainFrame mainWindow;

    final long elapsedSeconds;

    final long bytesPerSecond;

    final int barIndex;

    final float remainingSeconds;

    @Override
    public void run() {
        if (Thread.currentThread().isInterrupted() || mainWindow.currentTask.isCancelled()) return;
        int i = MainFrame.iconSet.getFrameCount();
        // A frame count of 0 is treated as 1, so the percentage below never divides by zero.
        if (i == 0)
            i = 1;
        // Example: a value of 50 out of 200 frames shows 25%, 125 elapsed seconds show minute 2
        // and second 5, and 5,000,000 bytes per second show 5 MB/sec. The int cast binds before
        // the division, so a remaining time of 90.7 becomes 90, which is minute 1 and second 30.
        MainFrame.logEvent(ExtractJpegSegmentTool.F(""), MainFrame.iconSet.getProgressBar().getValue() + " / " + i + "     (" + (MainFrame.iconSet.getProgressBar().getValue() * 100) / i + "%)     Running: " + elapsedSeconds / 60L + ":" + StringSplitter.intToString((int) (elapsedSeconds % 60L)) + "    Left: " + (int) remainingSeconds / 60 + ":" + StringSplitter.intToString((int) remainingSeconds % 60) + "    @ " + bytesPerSecond / 1000L / 1000L + " MB/sec", barIndex, i);
    }

    ProgressUpdater(MainFrame mainwindow, long l, float f, long l1, int i) {
        this.mainWindow = mainwindow;
        elapsedSeconds = l;
        remainingSeconds = f;
        bytesPerSecond = l1;
        barIndex = i;
    }
}
