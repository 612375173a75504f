package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import solvazo.photo.PhotoList;
import org.apache.log4j.Logger;
import unnamed.HistogramFitter;
import unnamed.MessageDialogs;
import unnamed.ResourceDescriptor;
import unnamed.SortedProperties;

public class SolvaZoMain implements ResourceDescriptor {

    public static boolean compress;
    public static boolean autoStart;
    public static boolean flipHorizontal;
    public static float scale;
    public static float zoomFactor;
    public static float brightness;
    public static boolean autoSave;
    public static boolean autoSave2;
    public static boolean autoSave3;
    public static boolean enableAudio;
    public static int playbackSpeed;
    public static boolean showPreview;
    private static BufferedImage previewImage;
    public static boolean selectedIndex;
    public static int previewQuality;
    private static SolvaZoMain instance;
    public static float exposureBias;
    public static boolean debugOverlay;
    public static int delayMillis;
    public static boolean dirty;
    public static String language;
    public static boolean showFrames;
    public static String author;
    public static int delayMs;
    public static int endFrame2;
    public static int refreshRate;
    public static String outputFormat;
    public static String templateName;
    public static ResourceBundle messages;
    public static String inputDirectory;
    public static int frameCount;
    private static String[] commandLineArgs;
    public static Logger logger;
    public static int outputFps;
    public static MainFrame mainWindow;
    public static double duration;
    private static boolean debugMode;
    public static float threshold;
    public static String activeSessionName;
    public static int gridColumns;
    public static String backupPath;
    public static String comment;
    public static String appTitle;
    public static String lastSavePath;
    public static boolean dithered;
    public static int maxThreads;
    public static int columnCount;
    public static boolean compressOutput;
    public static boolean metricUnits;
    public static boolean overwriteFiles;
    public static String destinationPath;
    public static boolean keepTempFiles;
    public static boolean headless;
    public static String encoder;
    public static int endFrame;
    public static float frameRate;
    public static String fileNamePattern;
    public static String fileName;
    public static int rows;
    public static boolean autoRotate;
    public static boolean keepRawFiles;
    public static boolean confirmOverwrite;
    public static boolean forceRebuild;
    public static int columns;
    private static String lastFile;
    public static boolean strictMode;
    public static int cacheSize;
    public static SortedProperties settings;
    public static boolean preserveAspect;
    public static String imagePath;
    public static Color accentColor;
    public static boolean loopPlayback;
    public static int outputHeight;
    public static FolderManager controller;
    private static String baseName;
    public static boolean fastMode;

    public void saveSettings() {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(SolvaZoMain.appTitle);
            if (SolvaZoMain.lastFile != null) {
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.lastFile);
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.messages.getString(BmpMetadataReader.F("")));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.imagePath);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.rows);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.endFrame2);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.playbackSpeed);
            if (SolvaZoMain.duration != 0.0) {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), BmpMetadataReader.F(""));
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.activeSessionName);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getBounds().x);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.mainWindow.getBounds().y);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + (SolvaZoMain.mainWindow.getBounds().x + SolvaZoMain.mainWindow.getBounds().width));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + (SolvaZoMain.mainWindow.getBounds().y + SolvaZoMain.mainWindow.getBounds().height));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getExtendedState());
            if (SolvaZoMain.mainWindow.getDialog() != null) {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.mainWindow.getDialog().getBounds().x);
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getDialog().getBounds().y);
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + (SolvaZoMain.mainWindow.getDialog().getBounds().x + SolvaZoMain.mainWindow.getDialog().getBounds().width));
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + (SolvaZoMain.mainWindow.getDialog().getBounds().y + SolvaZoMain.mainWindow.getDialog().getBounds().height));
            }
            SolvaZoMain.settings.remove(HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getDividerLocation());
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.fastMode ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.refreshRate);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.endFrame);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.threshold);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.frameRate);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.zoomFactor);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.brightness);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.compressOutput ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.metricUnits ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.overwriteFiles ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.compress ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.autoSave3 ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.author);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.destinationPath);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.templateName);
            if (SolvaZoMain.baseName.endsWith(BmpMetadataReader.F(""))) {
                SolvaZoMain.baseName = SolvaZoMain.baseName.substring(0, SolvaZoMain.baseName.indexOf(HistogramFitter.unscramble("")));
            }
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.baseName);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.backupPath);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.keepRawFiles ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.autoStart ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.frameCount);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.columnCount);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.comment);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.lastSavePath);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.delayMs);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.enableAudio ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.autoSave2 ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.exposureBias);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.outputFormat);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.selectedIndex);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.preserveAspect ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.previewQuality);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.autoSave);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.encoder);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.inputDirectory);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.fileName);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.loopPlayback ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.fileNamePattern);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.keepTempFiles ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.headless ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.strictMode ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.showPreview ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.autoRotate ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.flipHorizontal ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.dithered ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.forceRebuild ? BmpMetadataReader.F("") : HistogramFitter.unscramble(""));
            if (SolvaZoMain.delayMillis > -1) {
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getSelectedTabIndex());
            } else {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), BmpMetadataReader.F(""));
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.maxThreads);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.confirmOverwrite ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.language);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.dirty ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.outputFps);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.gridColumns);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.debugOverlay);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.cacheSize);
            if (SolvaZoMain.scale >= 1.0f) {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.scale);
            } else {
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + UiScale.getInstance().getScale());
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.debugMode);
            SolvaZoMain.logger.debug("" + SolvaZoMain.appTitle);
            SolvaZoMain.settings.store(fileOutputStream, BmpMetadataReader.F(""));
            SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
        } catch (FileNotFoundException ex) {
            SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
        } catch (IOException ex2) {
            SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex2);
        } catch (Exception e) {
            SolvaZoMain.logger.error(BmpMetadataReader.F(""), e);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ex3) {
            }
        }
    }

    public static void main(String[] arguments) {
        SolvaZoMain.commandLineArgs = arguments;
        SolvaZoMain.instance = new SolvaZoMain();
        try {
            SolvaZoMain.instance.initialize();
        } catch (Throwable e) {
            SolvaZoMain.logger.error(HistogramFitter.unscramble(""), e);
            System.exit(-1);
        }
    }

    public void confirmRemove(final PhotoList photoList) throws HeadlessException {
        if (photoList.hasWarning()) {
            SolvaZoMain.logger.warn(BmpMetadataReader.F(""));
            String[] options = {Messages.getString("YES"), Messages.getString("")};
            int n = -1;
            n = MessageDialogs.showOptionPane(SolvaZoMain.mainWindow, Messages.getString(HistogramFitter.unscramble("")), Messages.getString(BmpMetadataReader.F("")), 0, 2, null, options, Messages.getString("YES"));
            if (n == 0) {
                SolvaZoMain.mainWindow.showPreviewDialog();
            }
        }
    }
}
