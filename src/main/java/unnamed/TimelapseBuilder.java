/*
 * Builds timelapse videos from folders of image frames, either by opening a preview dialog or by
 * handing a fully parameterised FrameRenderTask to the application's background queue.
 * showOrRender is the hub: in batch mode it reads the first image's size and metadata, derives the
 * output height and file-name parts from SolvaZoMain's static settings, and calls encodeFrames.
 * encodeFrames checks the folder contents and licence limits before queuing the task. Encoder path
 * resolution shares SolvaZoMain.backupPath, which is rewritten whenever the stored path is empty
 * or missing on disk. Output of external processes is drained on separate threads, and helpers
 * write temporary list and timecode files and check or enforce sequential frame numbering.
 */
package unnamed;

import java.awt.Dimension;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JOptionPane;

import solvazo.SolvaZoMain;

public class TimelapseBuilder {

    /**
     * Created lazily by showOrRender and reused on later non-batch calls; hidePreview sets it back
     * to null, so the next call builds a new dialog.
     */
    private TimelapseDialog previewWindow;

    /**
     * Owning main frame, used here for message dialogs (transferFiles), opening finished output,
     * the background task slot and the photo list.
     */
    final solvazo.MainFrame app;

    private final ImageBatchProcessor syncLock = new ImageBatchProcessor();
    public long lastRunMillis = 0;

    /**
     * Forwards to showOrRender with a null output folder and the guide flag set to true.
     */
    public void renderSequence(File inputFolder, boolean isBatch, boolean previewFilter, String settingsFile, File lastOutputFolder)
    {
        showOrRender(inputFolder, isBatch, previewFilter, settingsFile, null,true);
    }

    public TimelapseBuilder(solvazo.MainFrame mainFrame)
    {
        app=mainFrame;
    }

    /**
     * Runs one external encoder process with startFile as input and a path under targetFile as
     * output, blocks until it exits, then either shows an error dialog or asks the app to open
     * targetFile.
     */
    public void encodeWithExternalTool(File startFile, File targetFile, boolean programCommand, boolean useXML,
            boolean useOpenCL)
    {
        Calendar.getInstance().getTimeInMillis();
        String decoder="";
        File f;

        // Default executable path; a portable install replaces it with a directory taken from a
        // system property plus a separator.
        String jvPath= StringDecryptorA.decrypt((Object)"");
        if(SolvaZoMain.isPortableInstall())
            jvPath= System.getProperty( StringDecryptorB.decrypt(""))+ File.separator+"";

        decoder = decoder + jvPath;

        SolvaZoMain.findFfmpeg();
        // A non-empty backupPath that exists on disk wins over the default; if it is empty or
        // missing, backupPath is overwritten with the computed default so later calls start from
        // that value.
        if(!SolvaZoMain.backupPath.isEmpty())
        {
            SolvaZoMain.findFfmpeg();
            f = new File(SolvaZoMain.backupPath);
            if (f.exists()) {
                SolvaZoMain.findFfmpeg();
                decoder=SolvaZoMain.backupPath;
            }
            else {
                SolvaZoMain.findFfmpeg();
                SolvaZoMain.backupPath=decoder;
            }
            }
            else {
            SolvaZoMain.findFfmpeg();
            SolvaZoMain.backupPath=decoder;
        }
        jvPath=decoder;

        solvazo.MainFrame.logger.debug(""+jvPath);

        {

        Process p = null;
        ProcessBuilder pb;

        try
        {
           // The input path and output path sit at fixed positions among constant option values;
           // the output is the targetFile path followed by a separator.
           pb=new ProcessBuilder(jvPath, StringDecryptorA.decrypt((Object)""), StringDecryptorB.decrypt(""),
                   startFile.getPath(),  StringDecryptorA.decrypt((Object)""), StringDecryptorB.decrypt(""), StringDecryptorA.decrypt((Object)""),  StringDecryptorB.decrypt(""), StringDecryptorA.decrypt((Object)""),  StringDecryptorB.decrypt(""), StringDecryptorA.decrypt((Object)""),
                   targetFile.getPath() + File.separator+"");


            p=pb.start();

            // Both stdout and stderr are drained on their own threads before waitFor; if a pipe
            // buffer filled up with nobody reading, the child could block and waitFor would not
            // return.
            TimelapseBuilder.pipeProcessOutput(p.getInputStream(), ""+startFile.getName()+"");
            TimelapseBuilder.pipeProcessOutput(p.getErrorStream(), ""+startFile.getName()+"");

            solvazo.MainFrame.logger.debug( StringDecryptorB.decrypt(""));

            int res=0;


                try {
                    // Blocks the calling thread for the whole encode, so calling this on the UI
                    // thread freezes the interface until the process ends.
                    res = p.waitFor();
                } catch (InterruptedException e) {
                    // On interruption the child is destroyed and the thread pauses one second; a
                    // second interruption during that pause is ignored.
                    solvazo.MainFrame.logger.debug( StringDecryptorA.decrypt((Object)""));
                    p.destroy();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {

                    }

                }


            // A nonzero exit code is logged and reported to the user; zero means success and the
            // target is handed to app.openFileLater.
            if(res != 0) {

                solvazo.MainFrame.logger.error(""+res);
                app.transferFiles( solvazo.Messages.getString2( StringDecryptorB.decrypt("")),  solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")));
            }
            else
            {
                solvazo.MainFrame.logger.debug( StringDecryptorB.decrypt(""));
                app.openFileLater(targetFile);
            }

        }
        catch (IOException ex)
        {
            // An IOException, for example when the executable cannot be started, is reported with
            // the same kind of dialog as a failed encode.
            solvazo.MainFrame.logger.error( StringDecryptorA.decrypt((Object)""), ex);
            app.transferFiles( solvazo.Messages.getString2( StringDecryptorB.decrypt("")),  solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")));

        }


        }
    }

    /**
     * Checks the input folder and licence limits, resolves the encoder path, then queues a
     * FrameRenderTask and returns at once; the encode itself runs on MainFrame.backgroundQueue.
     */
    public void encodeFrames(File inputFolder, String pathPrefix, String suffix, int resolutionWidth,int format, String text, String trailSuffix,int orientation, boolean debugInfo, int resolutionHeight, boolean appendHeight, int qualityCode, float speed,boolean debugInputs, boolean rawReplacement,  int codecCode,  boolean hasTimestamp, boolean textOverlay, String timePosCommand, boolean isPreview, boolean renderLut, int startFrame, boolean sideBySide, boolean drawGuide, String outputFile)
    {
        File[] files;

        // A null folder shows a message and stops before any file access.
        if(inputFolder==null)
        {
            app.transferFiles( solvazo.Messages.getString2( StringDecryptorB.decrypt("")),  solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")));
            return;
        }

        files=inputFolder.listFiles(solvazo.photo.ImageFileFilter.getInstance());

        // File sorts by path name, so order is lexicographic: "10.jpg" comes before "2.jpg" unless
        // names are zero-padded.
        Arrays.sort(files);


        String sampleExt;

        // An empty folder shows a message and no task is queued.
        if(files.length==0)
        {
            app.transferFiles( solvazo.Messages.getString2( StringDecryptorB.decrypt("")),  ""+ solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)""))+""+ solvazo.Messages.getString2( StringDecryptorB.decrypt("")));
            return;
        }

        // Only the first file's extension decides the input type; two values are mapped to "jpg"
        // and "", and any other extension is rejected just below.
        sampleExt= FileUtils.getFileExtension(files[0]).toLowerCase();
        if(sampleExt.equals( StringDecryptorA.decrypt((Object)"")))
            sampleExt="jpg";
        if(sampleExt.equals( StringDecryptorB.decrypt("")))
            sampleExt="";

        if(!sampleExt.equals("jpg")&&!sampleExt.equals(""))
        {
            app.transferFiles( solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")),  ""+ solvazo.Messages.getString2( StringDecryptorB.decrypt(""))+""+ solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)""))+"");
            return;
        }
        // The "" input type needs a verified licence that is not a restricted type; otherwise a
        // dialog is shown and nothing is queued.
        if(sampleExt.equals(""))
        if((!SolvaZoMain.licenseChecker.verify())||(SolvaZoMain.licenseChecker.hasRestrictedType()))
        {
            app.showYesNoDialog( solvazo.Messages.getString2(new LongArrayString(new long[]{}).toString()), solvazo.Messages.getString2(new LongArrayString(new long[]{}).toString()),true);
            return;
        }

        // Without a verified licence the JPEG count is capped by SolvaZoMain.fileLimit; going over
        // the cap shows a dialog and aborts.
        if(!SolvaZoMain.licenseChecker.verify()) {
            File[] list = inputFolder.listFiles(solvazo.photo.JpegFileFilter.getInstance());

            int frameCount = list.length;


            if (frameCount > SolvaZoMain.fileLimit(new LongArrayString(new long[]{-6567892116040843544L,3433539276790523832L}).toString())) {
                app.showYesNoDialog(solvazo.Messages.getString2(new LongArrayString(new long[]{}).toString()), (String)null,false);
                return;
            }
        }

        // Side-by-side output is switched off, without a message, under the same licence
        // conditions as the "" input type.
        if(sideBySide)
        if((!SolvaZoMain.licenseChecker.verify())||(SolvaZoMain.licenseChecker.hasRestrictedType()))
            sideBySide=false;

        // Copies sideBySide after the licence downgrade; it is passed to the task as its own
        // argument alongside the original drawGuide.
        boolean drawGuide2=sideBySide;

        File f;
        // Same encoder path resolution as in encodeWithExternalTool, including the shared update
        // of SolvaZoMain.backupPath.
        String jvPath= StringDecryptorB.decrypt("");
        if(SolvaZoMain.isPortableInstall())
            jvPath= System.getProperty( StringDecryptorA.decrypt((Object)""))+ File.separator+"";

            SolvaZoMain.findFfmpeg();
            if(!SolvaZoMain.backupPath.isEmpty())
            {
                SolvaZoMain.findFfmpeg();
                f = new File(SolvaZoMain.backupPath);
                if (f.exists()) {
                    SolvaZoMain.findFfmpeg();
                    jvPath = SolvaZoMain.backupPath;
                }
                else {
                    SolvaZoMain.findFfmpeg();
                    SolvaZoMain.backupPath=jvPath;
                }
            }
            else {
                SolvaZoMain.findFfmpeg();
                SolvaZoMain.backupPath=jvPath;
            }

            // The new task replaces whatever app.backgroundTask held before and is then submitted;
            // parameters are passed positionally, so their order must match FrameRenderTask's
            // constructor.
            app.backgroundTask=new FrameRenderTask(this,  StringDecryptorB.decrypt(""), true, files, inputFolder, sampleExt, sideBySide, text, speed, drawGuide, jvPath, resolutionWidth, resolutionHeight, pathPrefix, appendHeight, qualityCode, renderLut, timePosCommand, textOverlay, orientation, suffix, trailSuffix, format, debugInputs, startFrame, hasTimestamp, drawGuide2, debugInfo, outputFile);
            solvazo.MainFrame.backgroundQueue.submit(app.backgroundTask);

    }

    /**
     * Builds a filter string from a frame count t and weight c, after licence rules: an unverified
     * licence clears the global numberPrefix and numberSuffix flags, and a restricted type lowers
     * any frameRate above 4 to 3.
     */
    private String buildFilterString(String codec, int frameRate, boolean isAppleProRes, int width)
    {
        if(!SolvaZoMain.licenseChecker.verify()) {
            SolvaZoMain.numberPrefix = false;
            SolvaZoMain.numberSuffix = false;
        }
        else if(SolvaZoMain.licenseChecker.hasRestrictedType())
        {
            if(frameRate>4)
                frameRate=3;
        }
        int t=frameRate;
        float c=0.33f;
        // Listed rates set their own weight; unlisted rates keep t=frameRate and c=0.33. For
        // example 20 gives t=20, c=0.82, and a restricted 20 becomes 3, giving t=3, c=0.3.
        switch(frameRate)
        {
            case 2:
                c=0.25f;
                t=2;
                break;
            case 3:
                c=0.3f;
                t=3;
                break;
            case 4:
                c=0.45f;
                t=4;
                break;
            case 5:
                c=0.45f;
                break;
            case 10:
                t=10;
                c=0.63f;
                break;
            case 15:
                t=15;
                c=0.75f;
                break;
            case 20:
                t=20;
                c=0.82f;
                break;
        }


        codec=(isAppleProRes ? "" : "")+""+t+" ";
        for (int i = 0; i < t; i++) {
            codec+=""+i+"";
        }
        codec+="";
        for (int i = 0; i < t; i++) {
            codec+=""+i+""+i+""+i+"";
        }

        // Emits t-1 consecutive pairs (0,1), (1,2)… each with weight c; the extra index is added
        // after every pair except the last.
        for (int i = 0; i < t-1; i++) {
            codec+=""+i+""+(i+1)+""+c+"";
            if(i<t-2)
            codec+=""+(i+1)+"";
        }

        // The final value is width minus t, e.g. 1920 with t=10 gives 1910.
        codec+=""+(width-t)+"";

        return codec;
    }

    /**
     * Starts a thread that passes the stream to StreamLineLogger; the thread is not joined, so
     * logging may continue after the process has exited.
     */
    public static void pipeProcessOutput(final InputStream inputStream, String description)
    {

        Thread thread = new Thread(new StreamLineLogger(inputStream, description));
        thread.start();
    }


    /**
     * Writes a temporary file with one timed entry per output second, using factor=fps*speed input
     * frames per second; returns null if any sampled frame has no capture date.
     */
    private File writeTimecodeList(File[] files, File targetFile, float fps, float speed)
    {
        File f=null;
        BufferedWriter out=null;

        float factor=fps*speed;


        try
        {

            f=new File(SolvaZoMain.getTempDirectory().getPath()+ File.separator+""+StringSplitter.nanoTimeHex()+"");
            solvazo.MainFrame.logger.debug(""+f.getPath());
            out=new BufferedWriter(new FileWriter(f));

            for(int i=0; i<files.length; i++)
            {
                // With fps 25 and speed 1, frames 0, 25, 50 start entries 1, 2, 3; with a factor
                // of 12.5, frame 12 gives remainder 12 and is skipped, while frame 13 gives 0.5,
                // truncated to 0, so it starts an entry.
                if ((int)(i%factor)==0)
                {
                    out.write((int)((i)/factor)+1+"\n");
                    int start=(int)(i/factor);
                    int end=start+1;

                    String s,e;
                    // Splits whole seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2
                    // and 5.
                    s=""+((start)/60/60)+""+((start)/60%60)+""+((start)%60)+"";
                    e=""+(end/60/60)+""+(end/60%60)+""+(end%60)+"";

                    out.write(s+""+e+"\n");

                    // Only frames that start an entry are read for a capture date.
                    Date date=FileUtils.readDateTaken(files[i]);
                    if(date==null) {
                        solvazo.MainFrame.logger.error( StringDecryptorB.decrypt(""));

                        return null;
                    }

                    String dateTime= new SimpleDateFormat( StringDecryptorA.decrypt((Object)"")).format(date);

                    out.write(dateTime+"\n");
                    out.write("\n");
                }
            }

            solvazo.MainFrame.logger.debug( StringDecryptorA.decrypt((Object)""));

        }
        catch (IOException ex)
        {
            if(f!=null)
                solvazo.MainFrame.logger.error(""+f.getPath(), ex);
            else
                solvazo.MainFrame.logger.error( StringDecryptorB.decrypt(""));
        }
        catch (Throwable ex)
        {
            // Errors other than IOException are logged at debug level and the file reference is
            // still returned.
            solvazo.MainFrame.logger.debug( StringDecryptorA.decrypt((Object)""), ex);
        }
        finally
        {
            try
            {
                // Closing in finally also runs on the early null return; if the writer was never
                // created, the resulting exception is swallowed.
                out.close();
            }
            catch (Exception e) {
            }
        }

        return f;
    }

    /**
     * Starts a LogStreamPump thread that reads the stream together with the speed, codec and
     * oldAlgo values; it is not joined.
     */
    static void pumpStreamLogged(InputStream stream, String logMsg, int codec, float speed, String oldAlgo)
    {
        Thread t=new Thread(new LogStreamPump(stream, speed, oldAlgo, logMsg, codec));
        t.start();
    }

    /**
     * Checks that the sorted files are named by formatting 1, 2, 3… with a locale-specific
     * pattern; at the first mismatch it offers to renumber the folder with renameFrames.
     */
    private boolean verifyNumbering(File parentFolder, File[] files, boolean printWarnings, String prefix)
    {
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(new Locale( StringDecryptorB.decrypt(""), StringDecryptorA.decrypt((Object)"")));
        formatter.applyPattern( StringDecryptorB.decrypt(""));

        String fileName;
        String shortName;

        for(int i=0; i<files.length;i++)
        {
            // Expected base name for position i is the formatted value of i+1, so the first file
            // is compared with the formatting of 1.
            fileName= formatter.format(i+1);

            shortName= FileUtils.getFileNameWithoutExtension(files[i]);
            if(!shortName.equals(""+fileName))
            {
                int value=-1;
                // value 0 equals JOptionPane.YES_OPTION, so with printWarnings set the rename goes
                // ahead without asking.
                if(printWarnings)
                    value=0;
                else
                    value=MessageDialogs.showOptionPane(app,
                            solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")), solvazo.Messages.getString2( StringDecryptorB.decrypt("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { solvazo.Messages.getString2("YES"), solvazo.Messages.getString2("")}, solvazo.Messages.getString2(""));

                if(value!=JOptionPane.YES_OPTION)
                    return false;

                // Any failed rename shows a message and returns false; otherwise the loop stops
                // after renaming and the method reports success without checking the names again.
                int n=renameFrames(files, formatter, prefix, parentFolder);

                if(n>0)
                    {
                        app.transferFiles( solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")),  solvazo.Messages.getString2( StringDecryptorB.decrypt("")));
                        return false;
                    }


                break;
            }

        }

        return true;
    }

    public String sanitizePath(String path) {
        path=path.replace("", StringDecryptorA.decrypt((Object)""));
        path=path.replace( StringDecryptorB.decrypt(""),  StringDecryptorA.decrypt((Object)""));
        return path;
    }

    /**
     * Batch mode derives every render setting from the first image and SolvaZoMain globals and
     * calls encodeFrames; otherwise it shows the preview dialog, creating it if needed.
     */
    public void showOrRender(File inputFolder, boolean isBatch, boolean previewFilter, String settingsFile, File lastOutputFolder, boolean drawGuide)
    {

        if(isBatch) {

            File[] jpgs= inputFolder.listFiles(solvazo.photo.ImageFileFilter.getInstance());
            Dimension d=null;
            // A missing or empty listing, or a first image whose size cannot be read, aborts with
            // a message.
            if(jpgs==null || jpgs.length <= 0 || ImageUtils.readImageSize(jpgs[0])==null)
            {
                app.transferFiles( solvazo.Messages.getString2( StringDecryptorB.decrypt("")),  solvazo.Messages.getString2( StringDecryptorA.decrypt((Object)"")));
                return;
            }
            d=ImageUtils.readImageSize(jpgs[0]);

            File sample=jpgs[0];
            // Both metadata values come from DateParser.sendCommand on the sample image; a null
            // reply becomes an empty string before CRLFs are replaced.
            String artist= java.util.Objects.toString(DateParser.getInstance().sendCommand(       ""+ sample.getPath() +""), "").replace("\r\n", StringDecryptorB.decrypt("")).trim();
            String serial= java.util.Objects.toString(DateParser.getInstance().sendCommand(""+ sample.getPath() + ""), "").replace("\r\n", StringDecryptorA.decrypt((Object)"").trim());
            SolvaZoMain.logger.debug( FileUtils.getFileExtension(sample).toUpperCase()+""+artist+""+serial+"");

            // orientation is a global written here and read back as an argument to encodeFrames;
            // the outputSuffix check below can override the metadata-based choice.
            if(artist.contains(""))
            {
                SolvaZoMain.orientation = 1;
            }
            else
            {
                SolvaZoMain.orientation = 0;
            }

            if(SolvaZoMain.outputSuffix.equals(""))
            {
                SolvaZoMain.orientation = 0;
            }

            // renderWidth -1 means keep the source width.
            int adjustedWidth=SolvaZoMain.renderWidth==-1?d.width: SolvaZoMain.renderWidth;

            float ratio=(float)d.height/(float)d.width;

            float targetHeight=(float)adjustedWidth*ratio;

            // height rounded to a multiple of 16
            float f2=(float)((float)targetHeight/16f);
            // A 6000x4000 source rendered at width 1000 gives 666.67/16 = 41.67, plus 0.5
            // truncates to 42, so the height is 672.
            int h3=  f2!=0 ? (int)(f2+0.5) : (int)f2;
            h3*=16;

            String render="";

            // rateIndex values 0 to 5 pick a name tag; any other value leaves it empty.
            switch(SolvaZoMain.rateIndex)
            {
                case 0:
                    render=  StringDecryptorB.decrypt("");
                    break;
                case 1:
                    render=  StringDecryptorA.decrypt((Object)"");
                    break;
                case 2:
                    render= StringDecryptorB.decrypt("");
                    break;
                case 3:
                    render= StringDecryptorA.decrypt((Object)"");
                    break;
                case 4:
                    render= StringDecryptorB.decrypt("");
                    break;
                case 5:
                    render= StringDecryptorA.decrypt((Object)"");
                    break;
            }


            String renderWidth="";

            // Standard widths get their own tag; every other width takes the default branch.
            switch(adjustedWidth)
            {
                case 4096:
                    renderWidth= StringDecryptorB.decrypt("");
                    break;
                case 5760:
                    renderWidth= StringDecryptorA.decrypt((Object)"");
                    break;
                case 7680:
                    renderWidth= StringDecryptorB.decrypt("");
                    break;
                case 3840:
                    renderWidth=StringDecryptorA.decrypt((Object)"");
                    break;
                case 3072:
                    renderWidth= StringDecryptorB.decrypt("");
                    break;
                case 1920:
                    renderWidth= StringDecryptorA.decrypt((Object)"");
                    break;
                case 1280:
                    renderWidth= StringDecryptorB.decrypt("");
                    break;
                default:
                    renderWidth= StringDecryptorA.decrypt((Object)"");
            }

            String cropPrefix="";
            // Exact float comparison works for these settings because each ratio is a power of two
            // and exactly representable; any other zoom value leaves the crop tag empty.
            if(SolvaZoMain.zoomFactor==(1/16f))
                cropPrefix= StringDecryptorB.decrypt("");
            else {
                if (SolvaZoMain.zoomFactor == (2/16f))
                    cropPrefix= StringDecryptorA.decrypt((Object)"");
                else {
                    if (SolvaZoMain.zoomFactor == (4/16f))
                        cropPrefix= StringDecryptorB.decrypt("");
                    else {
                        if (SolvaZoMain.zoomFactor == (8/16f))
                            cropPrefix = StringDecryptorA.decrypt((Object)"");
                        else {
                            if (SolvaZoMain.zoomFactor == (2/1f))
                                cropPrefix= StringDecryptorB.decrypt("");
                            else {
                                if (SolvaZoMain.zoomFactor == (4/1f))
                                    cropPrefix= StringDecryptorA.decrypt((Object)"");
                                else {
                                    if (SolvaZoMain.zoomFactor == (8/1f))
                                        cropPrefix= StringDecryptorB.decrypt("");
                                    else {
                                        if (SolvaZoMain.zoomFactor == (16/1f))
                                            cropPrefix= StringDecryptorA.decrypt((Object)"");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // StringSplitter.padLeft pads startNumber to width 2; setting either numberPrefix or
            // numberSuffix yields the same part.
            String startNumIncluded = "" + StringSplitter.padLeft(SolvaZoMain.startNumber, 2);

            String prefixPart = SolvaZoMain.numberPrefix ? startNumIncluded : "";
            if (SolvaZoMain.numberSuffix)
                prefixPart = startNumIncluded;

            String timePart = SolvaZoMain.includeTime ? StringDecryptorB.decrypt("") : "";

            String stampPart = SolvaZoMain.includeStamp ? StringDecryptorA.decrypt((Object)"") : "";

            String metaRender = ""+
                    (""+SolvaZoMain.baseName);


            // Output goes in the parent of inputFolder; a folder name that starts with the tested
            // value loses its first four characters.
            String shortName = inputFolder.getParentFile().getPath() + File.separator + (!StringDecryptorB.decrypt("").isEmpty() && inputFolder.getName().startsWith( StringDecryptorB.decrypt("")) ? inputFolder.getName().substring(4) : inputFolder.getName());

            // Arguments are positional and several settings land in parameters with different
            // names, e.g. zoomFactor goes in as speed, isBatch as drawGuide and settingsFile as
            // outputFile; reordering them changes behaviour.
            encodeFrames(inputFolder, ""+shortName+""+ SolvaZoMain.outputSuffix+""+ SolvaZoMain.extraTag+""+renderWidth+""+ metaRender+""+render+prefixPart+cropPrefix+timePart+stampPart+(SolvaZoMain.outputSuffix.equals("")? StringDecryptorA.decrypt((Object)""):StringDecryptorB.decrypt("")), SolvaZoMain.outputSuffix, adjustedWidth, SolvaZoMain.rateIndex, SolvaZoMain.baseName, SolvaZoMain.extraTag, SolvaZoMain.orientation, SolvaZoMain.overwrite, (int)h3, SolvaZoMain.keepRaw, 50, SolvaZoMain.zoomFactor, SolvaZoMain.numberPrefix, SolvaZoMain.numberSuffix, SolvaZoMain.fileFormat,   SolvaZoMain.includeTime, SolvaZoMain.includeStamp, SolvaZoMain.extraArgs, SolvaZoMain.deflicker, SolvaZoMain.smoothFrames, SolvaZoMain.startNumber, SolvaZoMain.sideBySide,  isBatch, settingsFile);

            // Remembered as the fallback source folder for later preview calls without a usable
            // folder.
            SolvaZoMain.renderFolder = inputFolder.getPath();

        }
        else
        {

            if (previewWindow == null)
            {
                previewWindow =new TimelapseDialog(app, this, inputFolder, previewFilter, lastOutputFolder);
                // Minimum and preferred size are both the same UI-scaled 1300x750 base.
                previewWindow.setMinimumSize(new Dimension( solvazo.UiScale.getInstance().scaleIntBy(1300,0.6f),  solvazo.UiScale.getInstance().scaleIntBy(750,0.55f)));
                previewWindow.setPreferredSize(new Dimension( solvazo.UiScale.getInstance().scaleIntBy(1300,0.6f),  solvazo.UiScale.getInstance().scaleIntBy(750,0.55f)));
                previewWindow.setLocationRelativeTo(app);


            }

            // A null or missing folder falls back to the last batch-rendered folder, if that still
            // exists.
            if (null != inputFolder && inputFolder.exists()) {
                previewWindow.setSourceFolder(inputFolder);
            }
            else
            {
                File f=new File(SolvaZoMain.renderFolder);
                if(f.exists())
                    previewWindow.setSourceFolder(f);
            }

            previewWindow.setBrowseEnabled(previewFilter);
            previewWindow.setGuideVisible(drawGuide);
            previewWindow.setVisible( true);
            previewWindow.pack();

        }
    }

    /**
     * Clears the reference so the next showOrRender builds a new dialog with fresh settings.
     */
    public void hidePreview()
    {
        if(previewWindow !=null)
        {
             previewWindow.setVisible(false);
             previewWindow =null;
        }
    }

    public void renderDefault(File inputFolder, boolean isBatch, boolean previewFilter, String settingsFile)
    {
        renderSequence(inputFolder, isBatch, previewFilter, settingsFile, null);
    }

    // XOR-decodes a string from its end, alternating between two keys
    public static String unscramble(Object secret)
    {
        char[] data;

        // A non-String argument fails here with ClassCastException.
        secret=(String)secret;

        int secretLength=((String)secret).length();

        data=new char[secretLength];

        int i=secretLength-1;

        char key=(char)100;
        char key2=(char)26;

        // The highest index always gets key2 and the next lower one gets key; for length 3,
        // indexes 2 and 0 use key2 and index 1 uses key, while for length 4, indexes 3 and 1 use
        // key2.
        for(i=(int)secretLength-1; i >=0; i--)
        {
           data[i]= (char)(((String)secret).charAt(i)^key2); i--;
           if(i < 0) break; // odd length
           data[i]= (char)(((String)secret).charAt(i)^key);
        }

        return new String(data);

    }


    /**
     * Renames in two passes and returns the number of failed renames across both passes; callers
     * treat any count above zero as failure.
     */
    private int renameFrames(File[] old, DecimalFormat formatter, String source, File parentFolder)
    {
        String num;
        File f, f2;
        int n=0;
        for(int i=0; i<old.length; i++)
        {
            num= formatter.format(i+1);
            f=old[i];
            // Each file gets the formatted position i+1 followed by source, in its own directory;
            // names that already match, ignoring case, are skipped.
            f2=new File(old[i].getParent()+ File.separator+""+num+""+source);

        if(f.getName().equalsIgnoreCase(f2.getName()))
            continue;

            if(!f.renameTo(f2))
            {
                solvazo.MainFrame.logger.error(""+f.getPath()+""+f2.getPath());
                n++;
            }

        }


        // Second pass lists parentFolder again and strips the first character from every image
        // name there, including names the first pass skipped.
        old=parentFolder.listFiles(solvazo.photo.ImageFileFilter.getInstance());


        for(int i=0; i<old.length; i++) {
            f = old[i];
            f2 = new File(old[i].getParent() + File.separator + old[i].getName().substring(1));

            if (!f.renameTo(f2)) {
                solvazo.MainFrame.logger.error("" + f.getPath() + "" + f2.getPath());
                n++;
            }

        }

        return n;
    }

    /**
     * Finds the target path in the photo properties, loading them from the current path if needed,
     * then either batch-encodes a frame folder directly or opens the preview via renderSequence.
     */
    public void startEncoding(boolean isTimelapse)
    {
        File checkFolder=null;
        String targetFile;
        String s=app.getPhotos().getProperties().getProperty( StringDecryptorA.decrypt((Object)""));
        if(s==null)
        {
            // If properties cannot be loaded, nothing happens.
            if(app.loadProperties(new File(app.getCurrentPath()))==null)
                return;

            targetFile=app.getPhotos().getProperties().getProperty( StringDecryptorB.decrypt(""));

        }
        else
            targetFile=s;

        boolean batchMode=false;
        // Batch mode needs both no key frames and a non-editable photo set.
        if(!app.getPhotos().hasKeyFrames())
        if(!app.getPhotos().isEditable())
        {
            batchMode=true;
        }

        if (batchMode)
        {
            String file;
            if(!isTimelapse)
                file= StringDecryptorA.decrypt((Object)"");
            else
                file= StringDecryptorB.decrypt("");


            checkFolder=new File(app.getCurrentPath()+ File.separator+""+File.separator+file);
            File[] dummy=checkFolder.listFiles(solvazo.photo.SuffixFileFilter.getInstance());

            File probe=null;
            Dimension size=null;

            if(dummy!=null)
            if(dummy.length > 0) {
                probe = dummy[0];
                size = ImageUtils.readImageSize(probe);
            }


            // 1280x720 is used when no probe image or size is available.
            int w=1280;
            int h=720;
            if(size!=null)
            {
                w=size.width;
                h=size.height;
                solvazo.MainFrame.logger.debug(""+w+""+h);
            }

            boolean found=false;
            // Deletes from disk any listed file whose base name matches no preview's raw file,
            // ignoring case, so only frames still in the photo list reach the encoder.
            for(File f : dummy)
            {
                String fileCheck= FileUtils.getFileNameWithoutExtension(f);
                found=false;

                for(solvazo.photo.Preview p:app.getPhotos())
                    if(FileUtils.getFileNameWithoutExtension(p.getRawFile()).equalsIgnoreCase(fileCheck))
                        found=true;

                if(!found)
                {
                    solvazo.MainFrame.logger.debug(""+f.getName());
                    f.delete();
                }
            }

            String file2=new File(app.getCurrentPath()).getName()+""+(isTimelapse? StringDecryptorB.decrypt(""): StringDecryptorA.decrypt((Object)""))+"";
            // The output goes in the stored target's directory, named after the current folder
            // plus a tag chosen by isTimelapse.
            targetFile=new File(new File(targetFile).getParentFile().getPath()+ File.separator+file2).getPath();
            // Fixed batch settings, passed positionally: format 2, orientation 0, qualityCode -1,
            // speed 1, startFrame 3, with the current path as outputFile.
            encodeFrames(new File(checkFolder.getPath()), targetFile, "", w, 2, SolvaZoMain.baseName, StringDecryptorB.decrypt(""), 0, false, h, false, -1, 1, false, false, 0, false, false, "", false, false, 3, false,  false, app.getCurrentPath());
        }
        else
        {
            File f = new File(targetFile);

            // A target whose name starts with the tested value is replaced by its parent folder
            // before the preview opens.
            if(f.getName().startsWith( StringDecryptorA.decrypt((Object)"")))
                f=f.getParentFile();

            renderSequence(new File(app.getCurrentPath()), false, false, app.getCurrentPath(), f);

        }
    }

    /**
     * Writes each path followed by a separator to a temporary file, then writes the last path once
     * more.
     */
    private File writeFileList(File[] sanitized, File targetFolder)
    {
        FileWriter fw=null;
        File f=null;
        BufferedWriter out=null;
        try
        {
            f=new File(SolvaZoMain.getTempDirectory().getPath()+ File.separator+""+StringSplitter.nanoTimeHex()+"");
            fw=new FileWriter(f);
            out=new BufferedWriter(fw);

            for(int i=0; i<sanitized.length; i++)
            {
                out.write(""+sanitized[i].getPath()+"");
                out.write( StringDecryptorA.decrypt((Object)""));
            }
            // Needs at least one file; an empty array makes the index -1 and throws
            // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
            out.write(""+sanitized[sanitized.length-1].getPath()+"");

            solvazo.MainFrame.logger.debug(""+sanitized.length+""+f.getPath());
        }
        catch (IOException ex)
        {
            if(f!=null)
                solvazo.MainFrame.logger.error(""+f.getPath(), ex);
            else
                solvazo.MainFrame.logger.error( StringDecryptorB.decrypt(""));
        }
        finally
        {
            try
            {
                out.close();
                fw.close();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return f;
    }


    /**
     * Same naming check as verifyNumbering but without prompts or renaming; an empty array returns
     * true.
     */
    public boolean isNumbered(File[] files)
    {
        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(new Locale( StringDecryptorA.decrypt((Object)""),  StringDecryptorB.decrypt("")));
        formatter.applyPattern( StringDecryptorA.decrypt((Object)""));

        String fileName;
        String shortName;
        for(int i = 0; i< files.length; i++)
        {
            fileName= formatter.format(i+1);

            shortName= FileUtils.getFileNameWithoutExtension(files[i]);
            if(!shortName.equals(""+fileName))
            {
                return false;
            }
        }

        return true;
    }
}
