package solvazo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;
import unnamed.Strings;

/**
 * Opens a folder in the main window for the tests as a user does: the folder
 * is chosen in the window's folder chooser and approved, which lists its
 * images through SolvaZoMain.loadFolder(). The questions the job asks are
 * answered with their first choice. The licence check stays unlicensed; the
 * licence checker and the folder manager are made as the start makes them.
 * It also finds a window's components and waits for the photos' corrections.
 */
public final class FolderLoading {

    private FolderLoading() {
    }

    /** Builds the main window on the event thread as the start does, and shows it. */
    public static MainFrame newWindow() throws Exception {
        final SolvaZoMain main = new SolvaZoMain();
        // The instance is set before the window is built.
        SolvaZoMain.instance = main;
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
            frame[0].setSize(900, 700);
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    public static void open(final MainFrame frame, final File folder) throws Exception {
        // Made only when the test has not made them already.
        if (SolvaZoMain.licenseChecker == null) {
            SolvaZoMain.licenseChecker = new Strings(frame.mainApp, SolvaZoMain.logger);
        }
        if (SolvaZoMain.controller == null) {
            SolvaZoMain.controller = new FolderManager(frame.mainApp, frame);
        }
        // a dialog is answered once it has been showing a while: JOptionPane resets its value when it is shown
        final java.util.Map<Window, Long> shownSince = new java.util.HashMap<Window, Long>();
        // Daemon thread, so it never keeps the JVM alive. It polls every 100 ms and answers a
        // dialog once it has shown for more than 300 ms.
        Thread answerer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        shownSince.putIfAbsent(window, System.currentTimeMillis());
                        if (System.currentTimeMillis() - shownSince.get(window) > 300) {
                            answer((JDialog) window);
                        }
                    } else {
                        // A dialog that is hidden loses its timestamp, so its 300 ms wait starts
                        // again if it shows again.
                        shownSince.remove(window);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        answerer.setDaemon(true);
        answerer.start();
        try {
            // the task queue is shared by all windows: let the work of an earlier window end first
            long idle = System.currentTimeMillis() + 60000;
            // Waits until the shared queue is empty and idle, for at most 60 s; when the time runs
            // out, it carries on without failing.
            while (!(MainFrame.taskQueue.isEmpty() && !MainFrame.taskQueue.isRunning()) && System.currentTimeMillis() < idle) {
                Thread.sleep(50);
            }
            // A task other than this one shows that approving the chooser started the load. If
            // none starts within 60 s, waitForTask waits on the old task.
            final BackgroundTask before = frame.currentTask;
            SwingUtilities.invokeAndWait(() -> {
                frame.fileChooser.setSelectedFile(folder);
                // Approving fires the chooser's approve action, as the Open button does.
                frame.fileChooser.approveSelection();
            });
            long end = System.currentTimeMillis() + 60000;
            while (frame.currentTask == before && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            waitForTask(frame);
        } finally {
            // The answerer stops on the interrupt, either in its sleep or at its loop check.
            answerer.interrupt();
        }
    }

    /** Waits until the task the window started last is done, and the events it posted. */
    public static void waitForTask(final MainFrame frame) throws Exception {
        BackgroundTask task;
        // Loops while the window started a new task during the wait, so a task that chains another
        // is waited out too.
        do {
            task = frame.currentTask;
            if (task != null) {
                try {
                    // Waits at most 60 s per task; a timeout is thrown out to the test.
                    task.get(60, TimeUnit.SECONDS);
                } catch (java.util.concurrent.ExecutionException e) {
                    // A failure in the task fails the test with the task's own cause.
                    throw new AssertionError(e.getCause());
                }
            }
            // Two flushes: the first runs the events the task posted, the second the events those
            // posted.
            SwingUtilities.invokeAndWait(() -> { });
            SwingUtilities.invokeAndWait(() -> { });
        } while (task != frame.currentTask);
    }

    /** Waits until every photo has its correction (a deflicker or smoothing run gives each one), and the events posted. */
    public static void waitForCorrections(final PhotoList photos) throws Exception {
        // Waits at most 30 s and does not fail on timeout; the callers' asserts decide.
        long end = System.currentTimeMillis() + 30000;
        while (!corrected(photos) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static boolean corrected(PhotoList photos) {
        for (int i = 0; i < photos.size(); i++) {
            // A photo counts as corrected once it has a raw processor; an empty list counts as
            // corrected.
            if (photos.get(i).getRawProcessor() == null) {
                return false;
            }
        }
        return true;
    }

    /** The first component of the type in the container, searched depth first; null if none. */
    public static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void answer(JDialog dialog) {
        if (dialog.getContentPane().getComponentCount() > 0
                && dialog.getContentPane().getComponent(0) instanceof JOptionPane) {
            final JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
            // Answers with the dialog's first option, or OK_OPTION when it uses the standard
            // buttons; set on the event thread.
            SwingUtilities.invokeLater(() -> pane.setValue(pane.getOptions() != null && pane.getOptions().length > 0
                    ? pane.getOptions()[0] : Integer.valueOf(JOptionPane.OK_OPTION)));
        }
    }
}
