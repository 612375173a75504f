package solvazo;

import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import unnamed.BackgroundTask;

/**
 * A running task moves the progress bar of the main window; its cancel button stops the task.
 */
public class ProgressCancelTest {

    /** counts to 100, a step each 50 ms, as long as it is not cancelled */
    static class CountingTask extends BackgroundTask<Void, Void> {
        volatile int steps = 0;

        CountingTask() {
            super("", true);
        }

        @Override
        protected Object doInBackground() throws Exception {
            for (int i = 1; i <= 100 && !isCancelled(); i++) {
                steps = i;
                setProgress(i);
                Thread.sleep(50);
            }
            return null;
        }
    }

    @Test
    public void progressDrivesBarAndCancelStopsTask() throws Exception {
        final SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
        });
        final CountingTask task = new CountingTask();
        try {
            SwingUtilities.invokeAndWait(() -> {
                frame[0].currentTask = task;
                MainFrame.taskQueue.submit(task);
                frame[0].startTask(false);
            });
            long end = System.currentTimeMillis() + 10000;
            while (MainFrame.mainProgress.getValue() < 5 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue("the bar follows the task", MainFrame.mainProgress.getValue() >= 5);

            SwingUtilities.invokeAndWait(() -> ((AbstractButton) MainFrame.cancelButton).doClick());
            end = System.currentTimeMillis() + 5000;
            while (!task.isDone() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(task.isCancelled());
            int stoppedAt = task.steps;
            Thread.sleep(300);
            assertTrue("the task does not go on", task.steps == stoppedAt && stoppedAt < 100);
        } finally {
            task.cancel(true);
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
