package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import unnamed.UpdateDialog;

/**
 * The update check reads the latest version from the address set in the settings (here a file on
 * this machine) and tells of it only when it is newer than the running one.
 */
public class UpdateCheckTest {

    /**
     * JUnit makes a new instance per test, so these hold the values from before each test changes
     * them. restore puts them back.
     */
    private final String savedUrl = SolvaZoMain.remoteConfigUrl;
    private final boolean savedEnabled = SolvaZoMain.enableCache;
    private final String savedVersion = SolvaZoMain.currentPreset;

    @After
    public void restore() {
        SolvaZoMain.remoteConfigUrl = savedUrl;
        SolvaZoMain.enableCache = savedEnabled;
        SolvaZoMain.currentPreset = savedVersion;
    }

    @Test
    public void newerVersionIsReported() throws Exception {
        assertTrue(check("2.1"));
    }

    @Test
    public void sameOrOlderVersionIsNotReported() throws Exception {
        assertFalse(check("2.0"));
        assertFalse(check("1.9.5"));
    }

    /** @return whether the check showed the update dialog for the given latest version */
    private boolean check(String latest) throws Exception {
        // A new file for each call, since one test calls check twice.
        File info = File.createTempFile("latest", ".properties");
        info.deleteOnExit();
        // the keys of the file are hidden (blank), so the one line holds the value under the blank key
        Files.write(info.toPath(), ("=" + latest + "\n").getBytes("UTF-8"));
        SolvaZoMain.enableCache = true;
        // A file: URI, so the check reads a local file.
        SolvaZoMain.remoteConfigUrl = info.toURI().toString();
        // Against running version 2.0, 2.1 is newer, 2.0 is equal and 1.9.5 is older.
        SolvaZoMain.currentPreset = "2.0";

        // A new main and window for each call, so the second check sees nothing of the first.
        final SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
        });
        boolean shown = false;
        try {
            ReloadWorker worker = new ReloadWorker(frame[0]);
            worker.execute();
            // Waits for the worker. Its failure comes back wrapped in an ExecutionException.
            worker.get();
            // The dialog can appear after get returns. A false result is only known after the full
            // 3 s.
            long end = System.currentTimeMillis() + 3000;
            while (!shown && System.currentTimeMillis() < end) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof UpdateDialog && window.isShowing()) {
                        shown = true;
                        // Disposed through invokeLater because this is not the event thread.
                        SwingUtilities.invokeLater(window::dispose);
                    }
                }
                Thread.sleep(100);
            }
            // Shows the file was read even when no dialog came.
            assertEquals("the version is read from the file", latest, main.getConfig().getVersion());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
        return shown;
    }
}
