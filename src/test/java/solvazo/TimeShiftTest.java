/*
 * The test tags two tiny JPEGs with a 10:00:00 capture time using the exiftool command, which must
 * be on the PATH. It adds both to a fresh window's photo list and runs the photo action with a
 * shift of "1:30:0". It then checks that each file now reads exactly 11:30:00.
 */
package solvazo;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.photo.Preview;
import unnamed.FileUtils;

/**
 * Behind the licence gate: the time shift moves the capture times of the photos (ExifTool).
 */
public class TimeShiftTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void shiftMovesCaptureTimesByTheAmount() throws Exception {
        File folder = tmp.newFolder("photos");
        File[] images = { new File(folder, "a.jpg"), new File(folder, "b.jpg") };
        for (File image : images) {
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", image);
        }
        // -overwrite_original keeps exiftool from leaving backup copies beside the images.
        Process p = new ProcessBuilder("exiftool", "-overwrite_original", "-DateTimeOriginal=2020:05:01 10:00:00",
                images[0].getPath(), images[1].getPath()).inheritIO().start();
        // Exit code 0 shows that both files were tagged before the action runs.
        assertEquals(0, p.waitFor());

        SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame(main));
        SolvaZoMain.mainWindow = frame[0];
        try {
            for (File image : images) {
                Preview photo = new Preview(folder.getPath());
                photo.setRawFile(image);
                frame[0].photoList.add(photo);
            }
            // The action is run on the event thread. The expected result treats "1:30:0" as hours,
            // minutes and seconds: 10:00:00 plus 1 h 30 min gives 11:30:00.
            SwingUtilities.invokeAndWait(() -> frame[0].runPhotoAction("1:30:0", true));

            // Parsed with the same pattern as the tag that was written, so it is compared as epoch
            // milliseconds.
            long shifted = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2020:05:01 11:30:00").getTime();
            for (File image : images) {
                assertEquals(shifted, FileUtils.readDateTaken(image).getTime());
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
