/*
 * Two Swing tests drive the main window through its static task queue, progress bar and cancel
 * button. The first builds a window on the event thread, submits a counting task, and polls the
 * bar until it reaches 5. It then clicks cancel and checks that the task is cancelled, stopped
 * short of 100 and no longer advances. The second writes forty JPEGs and opens the folder on its
 * own thread. Once an unfinished FolderLoadTask is the queue's current task, it reads the cancel
 * button's state and the size of the task list. Each test disposes its window in a finally block.
 */
package solvazo;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.BackgroundTask;

/**
 * A running task moves the progress bar of the main window; its cancel button stops the task.
 * While a folder loads, cancel is enabled and the task list shows the load.
 */
public class ProgressCancelTest {

    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** counts to 100, a step each 50 ms, as long as it is not cancelled */
    static class CountingTask extends BackgroundTask<Void, Void> {
        /**
         * Written by the worker thread and read by the test thread after cancelling, so it is
         * volatile to make the last value visible.
         */
        volatile int steps = 0;

        CountingTask() {
            super("", true);
        }

        @Override
        protected Object doInBackground() throws Exception {
            // Cancellation is checked before each step, so the loop ends either at 100 or on the
            // first check after cancel. At 50 ms a step a full run takes about 5 s, long enough to
            // cancel midway.
            for (int i = 1; i <= 100 && !isCancelled(); i++) {
                steps = i;
                // Progress rises by one per step, so the bar reaching 5 means about five steps,
                // roughly 250 ms, have run.
                setProgress(i);
                Thread.sleep(50);
            }
            return null;
        }
    }

    @Test
    public void progressDrivesBarAndCancelStopsTask() throws Exception {
        final SolvaZoMain main = new SolvaZoMain();
        // Set before the window is built, on the main thread, outside the event thread.
        SolvaZoMain.instance = main;
        // A one-element array lets the lambda hand the frame back, since captured locals must be
        // effectively final.
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
        });
        final CountingTask task = new CountingTask();
        try {
            // Assigning the current task, queueing it and starting it happen in one event-thread
            // call, so nothing on that thread runs between the three steps.
            SwingUtilities.invokeAndWait(() -> {
                frame[0].currentTask = task;
                MainFrame.taskQueue.submit(task);
                frame[0].startTask(false);
            });
            // Polls every 50 ms for up to 10 s, then asserts, so a bar that never moves fails
            // instead of hanging.
            long end = System.currentTimeMillis() + 10000;
            while (MainFrame.mainProgress.getValue() < 5 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue("the bar follows the task", MainFrame.mainProgress.getValue() >= 5);

            // The cast is needed to call doClick, which is run on the event thread like a real
            // press.
            SwingUtilities.invokeAndWait(() -> ((AbstractButton) MainFrame.cancelButton).doClick());
            end = System.currentTimeMillis() + 5000;
            while (!task.isDone() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(task.isCancelled());
            // The count is taken once the task is done, then re-read after 300 ms, six step
            // intervals. A task still running would have moved it by about six.
            int stoppedAt = task.steps;
            Thread.sleep(300);
            assertTrue("the task does not go on", task.steps == stoppedAt && stoppedAt < 100);
        } finally {
            // Cancels the task again in case an earlier assertion failed while it was still
            // running. This also runs on the success path, where the task is already done.
            task.cancel(true);
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    public void folderLoadIsListedAndCancellableWhileItRuns() throws Exception {
        final File folder = temp.newFolder("photos");
        // Each image fills a stripe 10 px wider than the one before (0 to 390 px), so no two of
        // the forty files are alike.
        for (int i = 0; i < 40; i++) {
            BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().fillRect(0, 0, i * 10, 300);
            ImageIO.write(image, "jpg", new File(folder, String.format("img%02d.jpg", i)));
        }
        final MainFrame frame = FolderLoading.newWindow();
        // The load runs on its own thread so the test thread can watch the queue while it runs. A
        // checked failure is rethrown unchecked, because the lambda cannot throw it.
        Thread loading = new Thread(() -> {
            try {
                FolderLoading.open(frame, folder);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        try {
            loading.start();
            long end = System.currentTimeMillis() + 20000;
            // Waits up to 20 s, in 20 ms steps, until the current task is a folder load that has
            // not finished.
            while (!(MainFrame.taskQueue.current instanceof FolderLoadTask && !MainFrame.taskQueue.current.isDone())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            final int[] listed = new int[1];
            final boolean[] cancellable = new boolean[1];
            // The empty call returns only after every event queued before it has run, so the next
            // block sees the window's latest state.
            SwingUtilities.invokeAndWait(() -> { });
            SwingUtilities.invokeAndWait(() -> {
                cancellable[0] = MainFrame.cancelButton.isEnabled();
                ((AbstractButton) find(frame.getContentPane())).doClick();
                // The task list dialog's first content component is taken to be a scroll pane
                // whose view is the JList.
                JScrollPane list = (JScrollPane) frame.progressDialog.getContentPane().getComponent(0);
                listed[0] = ((JList<?>) list.getViewport().getView()).getModel().getSize();
            });
            assertTrue("cancel is enabled while the folder loads", cancellable[0]);
            assertTrue("the task list shows the folder load", listed[0] >= 1);
            // Waits up to 60 s for the load to end before the window is disposed.
            loading.join(60000);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    /** The button that shows the task list. */
    private static Component find(Container container) {
        // Searches the component tree depth first and returns the first button with a
        // ToggleVisibilityListener, or null if there is none.
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton) {
                for (Object listener : ((AbstractButton) child).getActionListeners()) {
                    if (listener instanceof ToggleVisibilityListener) {
                        return child;
                    }
                }
            }
            // A button is itself a Container, so its children are searched too.
            if (child instanceof Container) {
                Component found = find((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
