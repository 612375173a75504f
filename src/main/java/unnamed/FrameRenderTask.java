package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.SolvaZoMain;

/**
 * Renders the images of a folder into a video with the encoder (ffmpeg) at the given path, for
 * {@link TimelapseBuilder#encodeFrames}: the images are piped to the encoder in their order, at the frame rate
 * of the settings times the speed, scaled to the given size, into an MP4 file of the given name.
 */
public class FrameRenderTask extends BackgroundTask<String, Void> {
    public final TimelapseBuilder owner;
    public final File[] files;
    public final float speed;
    public final String encoderPath;
    public final int width;
    public final int height;
    public final String outputName;
    public final boolean overwrite;
    // set on a render of showOrRender's batch path; outputFile holds the options of the interface file there
    // (InterfaceFileWatcher), null when the render dialog asked for it
    public final boolean drawGuide;
    public final String outputFile;

    public FrameRenderTask(TimelapseBuilder owner, String title, boolean cancelable, File[] files, File inputFolder,
            String sampleExt, boolean sideBySide, String text, float speed, boolean drawGuide, String encoderPath,
            int width, int height, String outputName, boolean appendHeight, int quality, boolean renderLut,
            String timePosCommand, boolean textOverlay, int orientation, String suffix, String trailSuffix,
            int format, boolean debugInputs, int startFrame, boolean hasTimestamp, boolean drawGuide2,
            boolean overwrite, String outputFile) {
        super(title, cancelable);
        this.owner = owner;
        this.files = files;
        this.speed = speed;
        this.encoderPath = encoderPath;
        this.width = width;
        this.height = height;
        this.outputName = outputName;
        this.overwrite = overwrite;
        this.drawGuide = drawGuide;
        this.outputFile = outputFile;
    }

    @Override
    protected String doInBackground() {
        List<String> cmd = new ArrayList<String>();
        cmd.add(encoderPath);
        // -y overwrites an existing output file; -n makes the encoder stop instead, which ends in
        // a non-zero exit.
        cmd.add(overwrite ? "-y" : "-n");
        cmd.add("-framerate");
        // The input rate is the settings' rate times the speed: a rate of 24 at speed 2 reads 48
        // images a second.
        cmd.add("" + SolvaZoMain.frameRate * speed);
        cmd.add("-i");
        // "-" reads the images from standard input, which the loop below fills.
        cmd.add("-");
        if (width > 0 && height > 0) {
            cmd.add("-vf");
            // Width and height are rounded down to even numbers, as yuv420p needs: 1921 x 1081
            // becomes 1920 x 1080.
            cmd.add("scale=" + (width - width % 2) + ":" + (height - height % 2));
        }
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        cmd.add("-f");
        cmd.add("mp4");
        cmd.add(outputName);
        MainFrame.logger.debug("" + cmd);
        Process p = null;
        try {
            p = new ProcessBuilder(cmd).start();
            // Both output streams are handed off before any image is written; an encoder whose
            // output is not read can stall on a full pipe.
            TimelapseBuilder.pipeProcessOutput(p.getInputStream(), "");
            TimelapseBuilder.pumpStreamLogged(p.getErrorStream(), getLabel(), files.length, speed, "");
            // Closing the encoder's input at the end of this block tells it the images are over,
            // which waitFor depends on to return.
            try (OutputStream in = p.getOutputStream()) {
                for (File f : files) {
                    if (isCancelled()) {
                        // A cancel stops feeding images; the encoder still finishes what it was
                        // given.
                        break;
                    }
                    // Each file's bytes go in unchanged, one after another, in the array's order.
                    Files.copy(f.toPath(), in);
                }
            }
            int res = p.waitFor();
            if (res != 0) {
                MainFrame.logger.error("" + res);
                owner.app.transferFiles(Messages.getString2(""), Messages.getString2(""));
            } else {
                MainFrame.logger.info("" + outputName);
                if (drawGuide && outputFile != null) {
                    // a render the export link asked for: the video goes back over the link
                    solvazo.LightroomExporter.launchExport(owner.app, new File(outputName));
                }
            }
        } catch (IOException e) {
            MainFrame.logger.error(encoderPath, e);
            owner.app.transferFiles(Messages.getString2(""), Messages.getString2(""));
        } catch (InterruptedException e) {
            // Only calls made after start can be interrupted, so p is set here.
            p.destroy();
        }
        // The result is always empty; outcomes are reported through the log and messages instead.
        return "";
    }

    @Override
    protected void done() {
        // Resets the progress display to zero once the work is over.
        MainFrame.showProgress("", "", 0, 0);
    }
}
