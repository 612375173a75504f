/*
 * Application hub for a photo-sequence editor that keeps nearly all of its state in public static
 * fields. The static initializer runs first and resolves the data folders, the log file, log4j,
 * the language and the splash text. start() then creates an instance and runs initialize(), which
 * loads the settings file and key/value arguments, builds MainFrame, probes the helper tools,
 * checks registration and shows the window. Later instance methods work on mainWindow's photo
 * list: loading a folder, filling or spline-interpolating column values between keyframes, fitting
 * crop rectangles, and writing XMP sidecars and folder properties. shutdown() writes the global
 * settings back before exiting.
 */
package solvazo;

import java.awt.Desktop;

import com.drew.imaging.bmp.BmpMetadataReader;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.WString;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.filechooser.FileSystemView;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.ErrorCodeException;
import unnamed.FileUtils;
import unnamed.HistogramFitter;
import unnamed.ParameterTable;
import unnamed.ProjectIO;
import unnamed.Profile;
import unnamed.ResourceDescriptor;
import unnamed.SortedProperties;
import unnamed.StringEncryption;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import unnamed.CheckBoxLabelCell;
import unnamed.NumericUtils;
import unnamed.PlaybackControlPanel;
import unnamed.TimelapseOptionsPanel;
import unnamed.UTILS;
import unnamed.PopupManager;
import unnamed.VectorSetter;
import java.awt.HeadlessException;
import unnamed.MessageDialogs;
import java.awt.FontMetrics;
import java.io.FileFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.Properties;
import unnamed.DateParser;
import unnamed.RangeSampler;
import com.sun.jna.NativeLong;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Iterator;
import javax.swing.SwingUtilities;
import solvazo.photo.SidecarNameFilter;
import unnamed.StringDecoder;
import unnamed.StringSplitter;
import unnamed.Strings;
import unnamed.TaskWorkerPool;
import java.lang.reflect.Method;
import java.net.URLStreamHandler;
import java.util.List;
import javax.swing.JOptionPane;
import solvazo.photo.SidecarFileFilter;
import unnamed.LongArrayString;
import unnamed.Spline;
import unnamed.Vec2;
import java.io.FileInputStream;
import java.awt.Cursor;
import java.util.ArrayList;
import unnamed.XmpCodec;
import unnamed.TimelapseOptionsPanel2;
import unnamed.TaskExecutor;
import unnamed.RotatedRect;
import unnamed.BackgroundTask;
import solvazo.photo.VisibleDirectoryFilter;

/**
 * Implements ResourceDescriptor, which supplies the overridden identity, version and stream
 * accessors. Most methods read or write static fields and mainWindow, so any instance method that
 * touches the window can only run after initialize() has created MainFrame. The logger is also
 * required, and it only exists once the static initializer has finished.
 */
public class SolvaZoMain implements ResourceDescriptor {
    /**
     * Starts at defaultThreadCount. loadSettings can replace it with a stored value. initialize
     * resets it to the default for an unverified copy, or raises it to cpuCount when the user
     * accepts the offer.
     */
    public static int threadCount;
    public static boolean showTooltips;
    public static final String documentsDir;
    public static int startCount;
    public static boolean showHints;
    public static boolean debugMode;
    /**
     * Only ever set to null in the static initializer.
     */
    private static File lastExportDir;
    public static int minThreadCount;
    public static boolean previewLocked;
    public static int jpegQuality;
    /**
     * Lazily filled by getCachedImage. It stays null after a failed read, so the next call tries
     * again.
     */
    private static BufferedImage cachedImage;
    public static boolean fullScreen;
    /**
     * Log file path inside appDataDir. It is used when the log folder under the documents
     * directory cannot be created.
     */
    public static final String fallbackLogPath;
    public static boolean firstRun;
    public static String appDataDir;
    private static String[] startArguments;
    public static float zoomFactor;
    public static int baseFontSize;
    static int openDialogCount;
    public static int defaultFrameRate;
    /** frames per second of the durations that the folder tree shows */
    public static int framesPerSecond = 30;
    /** the folder tree also lists the system folders */
    public static boolean showHidden = false;
    private static BufferedImage iconImage;
    public static float exposureOffset;
  
  /**
   * Created in initialize(). Almost every instance method dereferences it, so none of them may run
   * before that.
   */
  public static MainFrame mainWindow;
    public static String backupPath;
    public static int previewHeight;
    public static String versionSuffix;
    private static boolean initialized;
    public static String defaultName;
    public static boolean autoTransition;
    /**
     * Computed during class initialisation from the environment variables that isPortableInstall
     * reads.
     */
    public static boolean portableMode;
    public static String languageCode;
    public static boolean showGrid;
    public static int stepSize;
    public static String lastProjectName;
    public static boolean rendering;
    /**
     * -1 means no stored position. initialize then uses 50 for both windowX and windowY.
     */
    public static int windowY;
    public static boolean dirty;
    public static int maxThreadCount;
    public static boolean batchMode;
    public static String exportFolder;
    public static int lastKeyframeIndex;
    public static boolean compactView;
    public static float previewScale;
    public static String lastError;
    public static String renderPreset;
    public static Color magentaColor;
    public static int defaultThreadCount;
    public static String baseName;
    public static boolean deflickerActive;
    public static int selectedRow;
    public static boolean overlayVisible;
    public static String currentFolder;
    public static String logFilePath;
    public static Logger logger;
    public static int dividerLocation;
    public static int sortOrder;
    public static HistogramFitter histogramFitter;
    public static boolean confirmOnExit;
    public static int splitPosition;
    /**
     * Global settings file inside appDataDir. loadSettings reads it and the no-argument
     * saveSettings overwrites it on shutdown.
     */
    public static final String settingsFile;
    public static String lastImportPath;
    public static String pathSeparator;
    public static boolean showHistogram;
    public static String lastExportPath;
    public static boolean useGpu;
    /**
     * Folder of the photos on display, set by loadFolder. reloadProject, clearTempFiles and
     * runMigration build their helper paths from it, so they depend on a folder having been loaded
     * first.
     */
    private static String lastFile;
    public static int tableWidth;
    public static boolean maximized;
    public static float brightnessOffset;
	public static int				previewQuality;
    public static int rowHeight;
    public static boolean lockAspectRatio;
    public static boolean autoRefresh;
    public static Color blueColor;
    public static String inputPath;
    public static boolean showThumbnails;
    /**
     * Filled by loadSettings when it has to derive a UI scale, and set again in initialize before
     * the window is placed.
     */
    public static Dimension screenSize;
    public static int smoothingRadius;
    public static int windowX;
    public static int lastSelectedIndex;
    public static boolean loopPlayback;
    public static int previewWidth;
    /**
     * initialize treats lastWidth and lastHeight as the right and bottom edges of the window. It
     * subtracts windowX and windowY from them to get the size passed to setBounds. The no-argument
     * saveSettings stores x + width and y + height to match.
     */
    public static int lastHeight;
    public static Color cyanColor;
    /**
     * Result cache of hasConfig: 1 found, 0 not found, -1 not checked yet.
     */
    public static int configState;
    public static String titleText;
    public static int lastWidth;
    public static boolean expertMode;
    public static String lastFileName;
    private static String currentProjectPath;
    public static Color greenColor;
    public static String lastSequenceName;
    public static String videoCodec;
    public static float whiteBalanceOffset;
    private static Session session;
    private static BufferedImage logoImage;
    public static String renderFolder;
    public static boolean showDebugInfo;
    /**
     * Stored as a float. initFrameRate rounds it into the integer framesPerSecond.
     */
    public static float frameRate;
    public static int renderWidth;
    public static boolean showStatusBar;
    /**
     * Result cache of isExternalToolReady: 1 ready, 0 not ready, -1 not asked yet. Only the first
     * call actually talks to the helper process.
     */
    public static int helperState;
    public static boolean darkTheme;
    public static float gamma;
    public static int tolerancePercent;
    /**
     * Defaults to 6.6 and may be loaded from settings. getVersionLabel compares it with 6.6,
     * isVersionSixOrLater truncates it, and applyChanges writes it into every photo whose target
     * value disagrees with it.
     */
    public static double exposureBias;
    public static boolean cancelled;
    /**
     * Assigned by start() and then replaced inside initialize(). getInstance() therefore returns
     * the object created in initialize().
     */
    public static SolvaZoMain instance;
    public static int errorCount;
    public static Color accentColor;
    public static double exposureCorrection;
    public static int selectedTab;
    public static boolean shiftPressed;
    public static final boolean platformMatches;
    public static String currentPreset;
    // 1 = ffmpeg found, 0 = not found, any other value = not looked up yet
    public static int ffmpegState;
    public static boolean previewMode;
    public static final String projectDir;
    public static boolean verbose = false;
    /**
     * Property store behind the global settings file. loadSettings fills it and every field read
     * afterwards comes from it.
     */
    public static Settings settings;
    /**
     * Loaded before the logger exists. A missing bundle makes class initialisation itself fail.
     */
    public static ResourceBundle messages;
    // Maintain a reference to the splash screen
    static final SplashScreen splashScreen;

    static {
        // The steps below depend on their order. messages feeds currentPreset, appDataDir feeds
        // settingsFile and fallbackLogPath, and logFilePath must be settled before log4j is
        // configured. Code in this block cannot log, because logger is only assigned near its end.
        logger = null;
        languageCode = "";
        messages = ResourceBundle.getBundle(BmpMetadataReader.F(""));
        splashScreen = SplashScreen.getSplashScreen();
        logoImage = null;
        iconImage = null;
        cachedImage = null;
        currentPreset = "";
        titleText = "";
        versionSuffix = "";
        // Fixed accent colours shared by the interface, as RGB components from 0 to 255.
        greenColor = new Color(192, 255, 106);
        blueColor = new Color(20, 169, 255);
        accentColor = new Color(255, 120, 0);
        magentaColor = new Color(200, 50, 200);
        cyanColor = new Color(50, 200, 200);
        // A system property value (empty when the property is absent) followed by a separator.
        // initialize creates this folder one level deep, and moveFilesToFolder and
        // migrateSnapshotsFolder look for older preview and snapshot folders relative to it.
        projectDir = System.getProperties().getProperty(StringEncryption.unscramble(""), "") + File.separator + "";
        appDataDir = "";
        lastError = null;
        session = null;
        // The property value is upper-cased so the contains tests below do not depend on letter
        // case.
        String platform = System.getProperties().getProperty(BmpMetadataReader.F(""), "").toUpperCase();
        // Only on Windows, as reported by JNA's Platform, and only when the property also matches,
        // does the process get an explicit application user model id. appDataDir is also taken
        // from the environment in this branch.
        if (Platform.isWindows() && platform.contains(StringEncryption.unscramble(""))) {
            // Sets the application user model id of this process
            Native.register(BmpMetadataReader.F(""));
            // SetCurrentProcessExplicitAppUserModelID returns a Windows HRESULT where 0 means
            // success. Any other result throws, which aborts class initialisation and with it the
            // whole program.
            if (SetCurrentProcessExplicitAppUserModelID(new WString(StringEncryption.unscramble("")))
                    .longValue() != 0L) {
                throw new RuntimeException(BmpMetadataReader.F(""));
            }
            // When the environment variable is set and non-empty, appDataDir is placed under it.
            // Otherwise a warning goes to stderr and a relative fallback folder is used.
            if (System.getenv(StringEncryption.unscramble("")) != null
                    && System.getenv(StringEncryption.unscramble("")).length() > 0) {
                appDataDir = System.getenv(BmpMetadataReader.F("")) + File.separator + "";
            } else {
                System.err.println(StringEncryption.unscramble(""));
                appDataDir = "" + File.separator + "";
            }
        } else if (Platform.isMac() && platform.contains(BmpMetadataReader.F(""))) {
            appDataDir = System.getProperties().getProperty(StringEncryption.unscramble(""), "")
                    + "";
        } else {
            appDataDir = "";
        }
        settingsFile = appDataDir + File.separator + "";
        // FileSystemView's default directory is the user's documents folder on Windows and the
        // home folder elsewhere.
        documentsDir = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        portableMode = isPortableInstall();
        // On Windows, isDocumentsDisabled drops one path segment, because documentsDir already is
        // the documents folder there.
        logFilePath = documentsDir + (!isDocumentsDisabled() ? File.separator + "" : "") + File.separator + "" + File.separator
                + "";
        // Checks that the log file can be created, otherwise a shorter path is used
        File logFile = new File(logFilePath);
        // Deletes any old log file and creates a fresh one. A failed delete, a failed create, or a
        // file still missing afterwards raises IOException. createNewFile also throws when the
        // parent folder does not exist yet, so on a first run the shorter path is taken.
        try {
            if (logFile.isFile()) {
                System.out.println("" + logFile.exists());
                if (!logFile.delete()) {
                    throw new IOException();
                }
            }
            System.out.println(BmpMetadataReader.F(""));
            if (!logFile.createNewFile()) {
                throw new IOException();
            }
            System.out.println("" + logFile.exists());
            if (!logFile.exists()) {
                throw new IOException();
            }
        } catch (IOException ex) {
            // Shorter path directly under documentsDir, used whenever the full path could not be
            // created.
            logFilePath = documentsDir + File.separator + "" + File.separator + "";
        }
        fallbackLogPath = appDataDir + File.separator + "";
        sortOrder = 1;
        // Four JVM system properties are set during class initialisation, so they are in place
        // before initialize() builds any Swing component.
        System.getProperties().setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.getProperties().setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.getProperties().setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.getProperties().setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        // Maps the JVM default locale's language to languageCode, with a final default for every
        // other language. loadSettings may later replace the value with a stored one.
        String language = Locale.getDefault().getLanguage();
        if (language.equals(StringEncryption.unscramble(""))) {
            languageCode = "";
        } else if (language.equals(BmpMetadataReader.F(""))) {
            languageCode = "";
        } else if (language.equals(StringEncryption.unscramble(""))) {
            languageCode = "";
        } else if (language.equals(BmpMetadataReader.F(""))) {
            languageCode = "";
        } else if (language.equals(StringEncryption.unscramble(""))) {
            languageCode = "";
        } else {
            languageCode = "";
        }
        // Fills the defaultImage cache that getImage falls back to.
        loadDefaultImage();
        currentPreset = messages.getString(BmpMetadataReader.F(""));
        // Cuts the version text before the opening parenthesis
        currentPreset = currentPreset.substring(0, currentPreset.indexOf(40) - 1);
        // When the separator occurs past the first character, titleText takes the text before it
        // and versionSuffix the text after it. Otherwise the whole preset text becomes the title
        // and the suffix is empty.
        if (currentPreset.indexOf("") > 0) {
            titleText = currentPreset.substring(0, currentPreset.indexOf(""));
            versionSuffix = currentPreset.contains("") ? currentPreset.substring(currentPreset.indexOf("") + 1, currentPreset.length()) : "";
        } else {
            titleText = currentPreset;
            versionSuffix = "";
        }
        // Draws the version onto the splash screen
        if (splashScreen != null) {
            // Draws the version at 18 points at (50, 375) and the subtitle at 14 points at (50,
            // 400). update() pushes the drawing to the screen. The one-second sleep keeps the text
            // visible, and an interrupt only shortens it.
            Graphics2D graphics = splashScreen.createGraphics();
            if (graphics != null) {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setPaintMode();
                graphics.setColor(Color.WHITE);
                String title = "" + currentPreset;
                String subtitle = ""
                        + messages.getString(StringEncryption.unscramble(""));
                graphics.setFont(new Font(BmpMetadataReader.F(""), 0, 18));
                graphics.setColor(Color.WHITE);
                graphics.drawString(title, 50, 375);
                graphics.setFont(new Font(StringEncryption.unscramble(""), 0, 14));
                graphics.setColor(Color.LIGHT_GRAY);
                graphics.drawString(subtitle, 50, 400);
                splashScreen.update();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {}
            }
        }
        // Configures log4j from the bundled configuration
        InputStream configStream = SolvaZoMain.class.getResourceAsStream(BmpMetadataReader.F("") + ".xml");
        try {
            System.out.println("" + logFilePath);
            File logTarget = new File(logFilePath);
            File logDir = logTarget.getParentFile();
            // Creates only the last folder level (mkdir, not mkdirs). When that fails, logging
            // switches to the file in appDataDir.
            if (!logDir.exists() && !logDir.mkdir()) {
                System.out.println("" + logFilePath);
                logFilePath = fallbackLogPath;
                System.out.println("" + logFilePath);
            }
            // The property is set before DOMConfigurator runs, so the XML configuration can name
            // the log file through property substitution.
            System.getProperties().setProperty(StringEncryption.unscramble(""), logFilePath);
            Document config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configStream);
            Element root = config.getDocumentElement();
            DOMConfigurator.configure(root);
            logger = Logger.getLogger(BmpMetadataReader.F(""));
            logger.info("" + logFilePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null logger means any step of the configuration failed. Every later step logs through
        // logger, so the process stops with exit code -1.
        if (logger == null) {
            System.err.println(StringEncryption.unscramble(""));
            System.exit(-1);
        }
        // Defaults for the remaining state. loadSettings, called from initialize, overrides many
        // of them with stored values.
        settings = new Settings();
        inputPath = "";
        lastSequenceName = "";
        firstRun = true;
        // Scaled with whatever UiScale holds during class initialisation. loadSettings sets the
        // stored or screen-derived scale only later, so these two sizes do not follow it.
        previewWidth = UiScale.getInstance().scaleInt(750);
        previewHeight = UiScale.getInstance().scaleInt(500);
        rowHeight = 70;
        // The -1 values mean nothing is stored. initialize and saveSettings test for -1 before
        // using them.
        dividerLocation = -1;
        windowX = -1;
        windowY = -1;
        splitPosition = -1;
        lastWidth = -1;
        lastHeight = -1;
        lastSelectedIndex = -1;
        lastKeyframeIndex = -1;
        selectedTab = 0;
        tableWidth = UiScale.getInstance().scaleInt(700);
        maximized = false;
        frameRate = 30;
        whiteBalanceOffset = 0.0F;
        exposureOffset = 0.0F;
        zoomFactor = 1.0F;
        gamma = 1.0F;
        pathSeparator = File.separator;
        lastFileName = "";
        showGrid = true;
        showHistogram = true;
        autoTransition = false;
        showDebugInfo = false;
        exportFolder = "";
        currentProjectPath = "";
        defaultFrameRate = 30;
        lastImportPath = "";
        loopPlayback = false;
        showTooltips = true;
        compactView = false;
        debugMode = false;
        dirty = false;
        expertMode = false;
        selectedRow = -1;
        shiftPressed = false;
        baseFontSize = 16;
        renderWidth = 1920;
        renderFolder = "";
        baseName = "";
        stepSize = 1;
        lockAspectRatio = false;
        autoRefresh = true;
        previewScale = 1.0F;
        backupPath = "";
        fullScreen = false;
        deflickerActive = false;
        tolerancePercent = 20;
        previewLocked = false;
        lastProjectName = "";
        confirmOnExit = true;
        renderPreset = "";
        batchMode = false;
        videoCodec = "";
        rendering = false;
        cancelled = false;
        showStatusBar = true;
        showThumbnails = true;
        smoothingRadius = 5;
        useGpu = false;
        // defaultThreadCount is the fallback for unverified copies. The minimum and maximum give
        // the range of the thread setting.
        defaultThreadCount = 4;
        minThreadCount = 1;
        maxThreadCount = 64;
        threadCount = defaultThreadCount;
        overlayVisible = false;
        lastExportPath = "";
        previewMode = false;
        jpegQuality = 100;
        previewQuality = 50;
        defaultName = "";
        darkTheme = false;
        currentFolder = "";
        // All three tool and config caches start unchecked. The first call of isExternalToolReady,
        // hasConfig or findFfmpeg fills its own cache.
        helperState = -1;
        configState = -1;
        ffmpegState = -1;
        showHints = true;
        errorCount = 0;
        startCount = 0;
        lastFile = null;
        instance = null;
        // With this default, getVersionLabel takes its first branch and isVersionSixOrLater is
        // true.
        exposureBias = 6.6;
        exposureCorrection = 0.0;
        brightnessOffset = 0.0F;
        initialized = false;
        openDialogCount = 0;
        // True when the named system property contains the given text anywhere. A missing property
        // counts as empty.
        platformMatches = System.getProperties().getProperty(BmpMetadataReader.F(""), "").indexOf(StringEncryption.unscramble("")) != -1;
        lastExportDir = null;
    }

    /**
     * Returns the current selection of the photo table.
     *
     * @return the current selection of the photo table.
     */
    public PhotoList getSelectedPhotos() {
        // With zero or one selected row the whole list object is returned, not a copy. With two or
        // more rows, a new PhotoList holds those photos in selection order. Table row numbers are
        // used directly as list positions, so table rows and list order have to match.
        int[] rows = mainWindow.getPhotoTable().getSelectedRows();
        if (rows.length <= 1) {
            return mainWindow.photoList;
        } else {
            PhotoList selection = new PhotoList();
            for (int i = 0; i < rows.length; i++) {
                Preview p = mainWindow.photoList.get(rows[i]);
                selection.add(p);
            }
            return selection;
        }
    }

    /**
     * Updates the metadata references to photos in the photo list.
     */
    public void rebuildKeys() {
        // Only builds the entry list when the list property is absent, so existing entries are
        // never duplicated. Each photo whose XMP property equals the given value adds one entry. A
        // photo whose XMP read fails, or holds a malformed number, is logged and skipped, and the
        // loop goes on with the next one.
        if (!mainWindow.getPhotos().getProperties().containsList(BmpMetadataReader.F(""))) {
            for (int index = 0; index < mainWindow.getPhotos().size(); index++) {
                try {
                    Profile photoData = mainWindow.getPhotos().get(index).getXmpData();
                    String value = photoData.getPropertyString(ProjectIO.configPath, StringEncryption.unscramble(""));
                    if (value != null && value.equals(BmpMetadataReader.F(""))) {
                        String first = photoData.getPropertyString(ProjectIO.configPath, StringEncryption.unscramble(""));
                        String second = photoData.getPropertyString(ProjectIO.configPath, BmpMetadataReader.F(""));
                        String third = photoData.getPropertyString(ProjectIO.configPath, StringEncryption.unscramble(""));
                        String fourth = photoData.getPropertyString(ProjectIO.configPath, BmpMetadataReader.F(""));
                        // The entry starts with the photo's index, which applySelection reads back
                        // as its first part. The four values follow in the order first, third,
                        // second, fourth.
                        String entry = index + "" + first + "" + third + "" + second + "" + fourth;
                        mainWindow.photoList.getProperties().appendValue(StringEncryption.unscramble(""), entry);
                    }
                } catch (ErrorCodeException ex) {
                    logger.error(BmpMetadataReader.F(""), ex);
                } catch (NumberFormatException ex) {
                    logger.error(StringEncryption.unscramble(""), ex);
                }
            }
        }

        // Runs whether or not entries were built, so the stored entries are always reapplied to
        // the photos.
        applySelection(mainWindow.getPhotos());
    }

    /**
     * Returns the Class object associated with this class.
     *
     * @return the Class object associated with this class.
     */
    @Override
    public Class getType() {
        return this.getClass();
    }

    /**
     * Applies the exposure bias to the photos when their data is complete and consistent.
     */
    public void applyChanges(PhotoList photos) {

        // An empty or null list only clears the changed flag. It skips the removal prompt and the
        // minority-type selection.
        if (photos == null || photos.size() == 0) {
            mainWindow.onChanged(false);
            return;
        }

        // The checks short-circuit in this order. Any incomplete, uninitialised, out-of-range or
        // unverified list is only marked as changed and gets no new values.
        if (photos.hasMissingData() || !allPhotosValid(photos) || !allBelowZero(photos) || !photos.isVerified()) {
            mainWindow.onChanged(true);

        }
        else {
            double value = photos.getTargetValue();
            // A zero target value is left alone. A target value incompatible with exposureBias
            // makes every photo receive exposureBias, and the list then counts as unchanged. When
            // the values are already compatible, onChanged is not called at all.
            if (value != 0.0 && !ParameterTable.isCompatible(value, exposureBias)) {
                for (Preview photo : photos) {
                    photo.setValueByName(BmpMetadataReader.F(""), Double.valueOf(exposureBias));
                }
                logger.debug(StringEncryption.unscramble(""));
                mainWindow.onChanged(false);
            }
        }

        // Reached from both branches above, so the warning prompt and the type selection follow
        // every non-empty call.
        confirmRemove(photos);

        // select least represented image type
        selectMinorityType();
    }

    /**
     * Loads the bundled image once and caches it.
     *
     * @return the cached image.
     */
    public static BufferedImage getCachedImage() {
        // Turning off ImageIO's disk cache makes reads buffer in memory instead of temporary
        // files. It is reset on every call.
        ImageIO.setUseCache(false);
        if (cachedImage == null) {
            try {
                cachedImage = ImageIO.read(SolvaZoMain.class.getResource(BmpMetadataReader.F("")));
            } catch (IOException ex) {
                System.out.println("" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        return cachedImage;
    }

    /**
     * Reloads the sidecar.
     */
    public void reloadProject() {
        // The helper folder under the loaded folder is filled from the older project location
        // first when it does not exist yet. loadSidecar is then called with the UI enabled, so it
        // also restores the panels.
        File file = new File(lastFile + File.separator + "");
        if (!file.exists()) {
            moveFilesToFolder(mainWindow.getCurrentPath(), file);
        }
        loadSidecar(file, mainWindow.getPhotos(), false);
    }

    /**
     * Retrieves the first column of the parameter table.
     *
     * @return the first column of the parameter table.
     */
    public static Vector getFirstColumn() {
        // Column 0 of every ParameterTable row, in row order. applyPhotoUpdates passes it to
        // writeXmpValues as the list of values to write.
        Vector data = new Vector<>();
        for (int i = 0; i < ParameterTable.getRowCount(); i++) {
            data.add(ParameterTable.getTable()[i][0]);
        }
        return data;
    }

    /**
     * Selects the photos of the least frequent file type and shows the count of each type.
     */
    public void selectMinorityType() {
        // count extensions
        Hashtable ht = new Hashtable<>(5);
        // Counts photos per file extension taken from the file name. The selection below matches
        // extensions taken from the raw file, ignoring case.
        for (Preview photo : mainWindow.getPhotos()) {
            Integer i = (Integer) ht.get(FileUtils.getExtension(photo.getFileName()));
            if (i == null) {
                i = new Integer(1);
            } else {
                i = i.intValue() + 1;
            }
            ht.put(FileUtils.getExtension(photo.getFileName()), i);
        }

        // find minimal extension
        if (ht.entrySet().size() > 1) {
            String text = "";
            Set keySet = ht.keySet();
            int min = Integer.MAX_VALUE;
            String minType = null;
            for (String type : (Set<String>) keySet) {
                Integer i = (Integer) ht.get(type);

                text = text + "" + type + "" + i + "";

                // The strict < keeps the first type seen on a tie, and Hashtable iteration order
                // is unspecified. For example, 10 files of one type and 3 of another select the 3.
                if (i.intValue() < min) {
                    min = i;
                    minType = type;
                }
            }
            // choose the minimal extension
            mainWindow.getPhotoTable().clearSelection();
            if (minType != null) {
                // Rows are taken from the table model's row count, but each row reads
                // getPhotos().get(i), so the model and list sizes must match.
                for (int i = 0; i < mainWindow.getPhotoTable().getModel().getRowCount(); i++) {
                    if (FileUtils.getFileExtension(mainWindow.getPhotos().get(i).getRawFile()).equalsIgnoreCase(minType)) {
                        mainWindow.getPhotoTable().getSelectionModel().addSelectionInterval(i, i);
                    }
                }
            }

            // scroll the table
            if (mainWindow.getPhotoTable().getSelectedRows().length > 1) {
                // Scrolls to the last selected row, and only when more than one row is selected.
                mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(mainWindow.getPhotoTable().getCellRect(mainWindow.getPhotoTable().getSelectedRows()[mainWindow.getPhotoTable().getSelectedRows().length - 1], 0, true)));
            }
            // The message lists every type with its count, collected in the loop above.
            mainWindow.showMessage(Messages.getString2(StringEncryption.unscramble("")),
                    "" + Messages.getString2(BmpMetadataReader.F(""))
                    + "" + text + "" + Messages.getString2(StringEncryption.unscramble("")) + ""
                    + Messages.getString2(BmpMetadataReader.F("")));
        }
    }
  
  public static boolean relativeRotation = false;
  public static String comment;
  public static boolean debugOn;
  public static boolean headless;
  
  /** 
   * Fits the crop bounds and rotation of all photos in the list to smooth
   * curves and writes the fitted values back to the photos.
   * 
   * @param scale Optional curve source used instead of normalizing the curves
   * @param photos The photos whose bounds are adjusted
   * @return True if any fitted value had to be clamped to the valid range,
   * false otherwise or if nothing was fitted.
   */
  public boolean fitPathToBounds(VectorSetter scale, PhotoList photos) {
    // The degree becomes the mode threshold passed to interpolateValues. It decides which photos
    // count as keyframes there: those with isModeAtLeast(degree) plus the first and last photo.
    int degree = 4;
    if (mainWindow.getPhotos().getSetting(5)>0) {
      degree = 5;
    }

    // Setup
    if (!photos.isLoaded()) {
      return false;
    }

    Vector xpositions = new Vector();
    Vector ypositions = new Vector();
    Vector rotations = new Vector();
    Vector rads = new Vector();
    Double refAngle = null;
    // Overwritten for every photo. The second loop divides by the value left by the last photo, so
    // all photos are assumed to share one aspect ratio.
    double imageRatio = 1.5;

    // Only proceed if the column header is checked
    CheckBoxLabelCell headerRenderer = (CheckBoxLabelCell) mainWindow.getPhotoTable().getTableHeader().getColumnModel()
        .getColumn(Preview.firstKey + PhotoTableModel.metaColumnOffset).getHeaderRenderer();
    // When the column's header checkbox is unchecked, bounds are not fitted at all.
    if (!headerRenderer.isSelected()) {
      return false;
    }

    // Display progress bar
    mainWindow.showProgress(UTILS.getString(""), "", 0, 0);
    // Holds the previous photo's diagonal angle. rotated becomes true once any angle differs from
    // the one before it.
    double rotStart = Double.NEGATIVE_INFINITY;
    boolean rotated = false;
    for (int i = 0; i < photos.size(); i++) {
      Preview photo = photos.get(i);
      double iw = photo.getWidth();
      double ih = photo.getHeight();
      imageRatio = iw / ih;

      // Fetch values (the keys come from blank labels and can name values of another type: those values are absent)
      Double left = photo.getValueByName(BmpMetadataReader.F("")) instanceof Double d1 ? d1 : null;
      Double top = photo.getValueByName(UTILS.getString("")) instanceof Double d2 ? d2 : null;
      Double right = photo.getValueByName(BmpMetadataReader.F("")) instanceof Double d3 ? d3 : null;
      Double bottom = photo.getValueByName(UTILS.getString("")) instanceof Double d4 ? d4 : null;
      Double rot = photo.getValueByName(BmpMetadataReader.F("")) instanceof Double d5 ? d5 : null;

      // Check for inconsistancies
      if (left == null || top == null || right == null || bottom == null || rot == null) {
        mainWindow.showProgress(UTILS.getString(""), "", 0, 0);
        return false;
      }

      // Obtain immutable settings
      double l1 = left != null ? left.doubleValue() * imageRatio : 0;
      double t1 = top != null ? top.doubleValue() : 0;
      double r1 = right != null ? right.doubleValue() * imageRatio : 1 * imageRatio;
      double b1 = bottom != null ? bottom.doubleValue() : 1;
      double rotd = rot != null ? rot.doubleValue() : 1;

      // Center, half diagonal and angle of the bounds
      double lft = l1 < r1 ? l1 : r1, rgt = r1 > l1 ? r1 : l1, top2 = t1 < b1 ? t1 : b1, btm = b1 > t1 ? b1 : t1, cx = lft + (rgt - lft) / 2, cy = top2 + (btm - top2) / 2, rd = Math.sqrt((cx - lft) * (cx - lft) + (top2 - cy) * (top2 - cy));
      // Angle of the rectangle's diagonal. For the example, atan(1 / 1.5) is about 0.588 radians.
      // Equal left and right edges give a division by zero, so atan returns ±π/2, or NaN when top
      // and bottom are equal too.
      double trd = Math.atan((b1 - t1) / (r1 - l1));
      double rotRad = Math.toRadians(rotd);

      // Standardize absolute or relative rotation
      if (relativeRotation) {
        if (refAngle == null) {
          refAngle = trd - rotRad;
        } else {
          rotRad = trd - refAngle.doubleValue();
        }
      } else {
        refAngle = trd - rotRad;
      }

      // Add to constraints
      xpositions.add(new Double(cx));
      ypositions.add(new Double(cy));
      rads.add(new Double(rd));
      rotations.add(new Double(trd));

      if (rotStart != trd) {
        if (rotStart != Double.NEGATIVE_INFINITY) {
          rotated = true;
        }
        rotStart = trd;
      }
    }

    // Nothing to fit if the angle never changed
    if (!rotated) {
      return false;
    }

    // Obtain final output curves
    if (scale != null && mainWindow.getPhotos().getSetting(5) < 3) {
      xpositions = scale.lookup(xpositions, "");
      ypositions = scale.lookup(ypositions, "");
      rads = scale.lookup(rads, "");
      rotations = scale.lookup(rotations, "");
    } else {
      // Standardize coefficients
      interpolateValues(photos, xpositions, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      interpolateValues(photos, ypositions, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      interpolateValues(photos, rads, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      interpolateValues(photos, rotations, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
    }

    // Fit values
    boolean wasFitted = false;
    for (int i = 0; i < photos.size(); i++) {
      mainWindow.showProgress(BmpMetadataReader.F(""), PopupManager.getString(UTILS.getString("")), i, photos.size());
      Preview photo = photos.get(i);
      double rot = ((Double) (rotations.get(i))).doubleValue();
      double x = ((Double) (xpositions.get(i))).doubleValue();
      double y = ((Double) (ypositions.get(i))).doubleValue();
      double radius = ((Double) (rads.get(i))).doubleValue();
      // Offset of the fitted diagonal from the reference angle, still in radians until it is
      // converted below.
      double rotDegrees = rot - refAngle.doubleValue();

      // Rebuilds the edges from centre, half diagonal and angle. For the example (0.75, 0.5,
      // 0.901, 0.588), sin is 0.555 and cos is 0.832, giving left 0, top 0, right 1.5 and bottom
      // 1. After the division below, right becomes 1.
      Double left = new Double(y - radius * Math.sin(rot));
      Double top = new Double(x - radius * Math.cos(rot));
      Double right = new Double(radius * Math.cos(rot) + x);
      Double bottom = new Double(radius * Math.sin(rot) + y);

      // Check errors
      if (left.doubleValue() != left.doubleValue() || top.doubleValue() != top.doubleValue() || right.doubleValue() != right.doubleValue() || bottom.doubleValue() != bottom.doubleValue() || imageRatio != imageRatio || imageRatio == 0) {
        mainWindow.showProgress(BmpMetadataReader.F(""), "", 0, 0);
        return false;
      }

      // Standardize proportions of the rectangle
      top = new Double(top.doubleValue() / imageRatio);
      right = new Double(right.doubleValue() / imageRatio);
      
      rotDegrees = Math.toDegrees(rotDegrees);
      
      // The clamp flag is decided on values rounded to two decimals. A left of -0.004 rounds to
      // zero and does not count, yet the clamp below still raises it to 0.
      double lft = NumericUtils.roundTo(left.doubleValue(),2);
      double tp = NumericUtils.roundTo(top.doubleValue(),2);
      double rgt = NumericUtils.roundTo(right.doubleValue(),2);
      double btm = NumericUtils.roundTo(bottom.doubleValue(),2);
      double rd = NumericUtils.roundTo(rotDegrees,2);
      // The valid range is 0 to 1 for the edges and -45 to 45 degrees for the rotation. Any value
      // outside it makes the method return true.
      if (lft < 0 || tp < 0 || rgt > 1.0 || btm > 1.0 || rd>45.0 || rd<-45.0) {
        wasFitted = true;
      }

      // Clamp all characteristics to the valid range
      if (left.doubleValue() < 0 || top.doubleValue() < 0 || right.doubleValue() > 1 || bottom.doubleValue() > 1 || rotDegrees>45.0 || rotDegrees<-45.0) {
        left = new Double(left.doubleValue() < 0 ? 0 : left.doubleValue());
        top = new Double(top.doubleValue() < 0 ? 0 : top.doubleValue());
        right = new Double(right.doubleValue() > 1 ? 1 : right.doubleValue());
        bottom = new Double(bottom.doubleValue() > 1 ? 1 : bottom.doubleValue());
        rotDegrees = rotDegrees>45.0 ? 45.0 : rotDegrees;
        rotDegrees = rotDegrees<-45.0 ? -45.0 : rotDegrees;
      }

      // Values are written back through the photos' named keys, replacing the five values read in
      // the first loop.
      photo.setValueByName(UTILS.getString(""), new Double(top.doubleValue()));
      photo.setValueByName(BmpMetadataReader.F(""), new Double(left.doubleValue()));
      photo.setValueByName(UTILS.getString(""), new Double(right.doubleValue()));
      photo.setValueByName(BmpMetadataReader.F(""), new Double(bottom.doubleValue()));
      photo.setValueByName(UTILS.getString(""), new Double(rotDegrees));
    }
    // Redraws the five affected columns so the table shows the fitted values.
    mainWindow.getToolPanel().refreshColumn(Preview.findIndex(BmpMetadataReader.F("")));
    mainWindow.getToolPanel().refreshColumn(Preview.findIndex(UTILS.getString("")));
    mainWindow.getToolPanel().refreshColumn(Preview.findIndex(BmpMetadataReader.F("")));
    mainWindow.getToolPanel().refreshColumn(Preview.findIndex(UTILS.getString("")));
    mainWindow.getToolPanel().refreshColumn(Preview.findIndex(BmpMetadataReader.F("")));
    mainWindow.showProgress(UTILS.getString(""), "", 0, 0);
    
    return wasFitted;
  }
  
  /** 
   * Saves all the internal parameterization details to a settings file in
   * the given folder.
   * 
   * @param folder The writable folder
   */
  public void saveSettings(File folder) {
    // Validate state
    if (mainWindow.getPhotos() == null) {
      return;
    }
    // With no photos there is nothing to describe, and no file is written.
    if (mainWindow.getPhotos().size() == 0) {
      return;
    }

    // Writes the list-level settings, panel values and enabled per-photo entries into the photo
    // list's properties, then stores them as a properties file in the given folder.
    String settingsFile = folder.getPath() + File.separator + "";

    // Prepare fields
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), currentPreset);
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), messages.getString(BmpMetadataReader.F("")));
    // Copies the list's settings object into the properties first. Any later put under the same
    // key overrides what it wrote.
    mainWindow.getPhotos().getSettings().save(mainWindow.getPhotos().getProperties());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + mainWindow.controlPanel2.getOptions().getSlider().getValue());
    boolean modb = mainWindow.controlPanel2.getOptions().isLocked();
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), Boolean.toString(modb));

    PlaybackControlPanel panel = (PlaybackControlPanel) mainWindow.settingsPanel.getPanel(UTILS.getString(""));
    TimelapseOptionsPanel options = mainWindow.settingsPanel.getOptionsPanel();

    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), "" + panel.getWideValue());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + panel.getMediumValue());
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), "" + options.getCount());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + options.getDirection());
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), UTILS.getString(""));
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), "" + mainWindow.getPhotos().getSettings().getStart());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + mainWindow.getPhotos().getSettings().getEnd());
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), "" + mainWindow.getPhotos().getSettings().getStep());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + mainWindow.getPhotos().getSettings().getOffset());
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), "" + mainWindow.getPhotos().getSettings().getQuality());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + mainWindow.getPhotos().getSettings().getMode());
    // The entry list is cleared before it is rebuilt, so repeated saves do not pile up old
    // entries.
    mainWindow.getPhotos().getProperties().removeList(BmpMetadataReader.F(""));
    
    // Record the settings of every changed photo
    for (int i=0;i<mainWindow.getPhotos().size();i++) {
      Preview currentPreview = mainWindow.getPhotos().get(i);
      if (currentPreview.getSettings().isEnabled()) {
        mainWindow.photoList.getProperties().appendValue(UTILS.getString(""), i+""+currentPreview.getSettings().getFirst()+""+currentPreview.getSettings().getSecond()+""+currentPreview.getSettings().getThird()+""+currentPreview.getSettings().getFourth());
      }
    }
    
    // getInstance() is used here, so the instance created in initialize() must exist.
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), getInstance().buildTitle());
  
    FileOutputStream stream = null;
    try {
      // Creates only the last folder level. If that fails, the error is logged and nothing is
      // written.
      if (!folder.exists() && !folder.mkdir()) {
        logger.error(UTILS.getString(""));
        return;
      }
      // store writes the whole property map, with the current preset text as the header comment.
      stream = new FileOutputStream(settingsFile);
      mainWindow.getPhotos().getProperties().store(stream, "" + currentPreset + "");
      stream.close();
    } catch (FileNotFoundException ex) {
      logger.error(BmpMetadataReader.F(""), ex);
    } catch (IOException ex) {
      logger.error(UTILS.getString(""), ex);
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      try {
        if (stream != null) {
          stream.close();
        }
      } catch (IOException ex1) {
      }
    }
  }

  /**
   * Logs the maximum, used and free heap size in megabytes at debug level.
   */
  public void logMemoryUsage() {
    // free adds the heap not yet reserved (max - total) to the free part of the reserved heap.
    // Example: max 4096, total 1024, free 300 gives free 3372 and used 724. Each figure is
    // truncated to whole megabytes before the sums.
    long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
    long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
    long pre = max - total;
    long free = Runtime.getRuntime().freeMemory() / 1024 / 1024 + pre;
    long used = max - free;
    logger.debug("" + max + "" + used + "" + free + "");
  }

  /**
   * Checks whether a lowercased system property contains a given text.
   */
  /**
   * Takes the frames per second of the folder tree's durations from the frame rate setting.
   */
  public static void initFrameRate() {
    // Rounds the frame rate and never goes below 1. For example, 29.97 gives 30 and 0.3 gives 1.
    framesPerSecond = Math.max(1, Math.round(frameRate));
  }

  /**
   * Both JNA's platform check and a text found in the lower-cased property value must hold.
   */
  public static boolean isWindowsOs() {
    String os = System.getProperties().getProperty(BmpMetadataReader.F(""), "").toLowerCase();
    return Platform.isWindows() && os.indexOf(UTILS.getString("")) >= 0;
  }

    public static boolean compress;
    public static boolean autoStart;
    public static boolean flipHorizontal;
    public static float scale;
    public static float brightness;
    public static boolean autoSave;
    public static boolean autoSave2;
    public static boolean autoSave3;
    public static boolean enableAudio;
    public static int playbackSpeed;
    public static boolean showPreview;
    private static BufferedImage previewImage;
    public static int selectedIndex;
    public static boolean debugOverlay;
    public static int delayMillis;
    public static boolean showFrames;
    public static String author;
    public static int delayMs;
    public static int endFrame2;
    public static int refreshRate;
    public static String outputFormat;
    public static String templateName = "";
    public static String inputDirectory;
    public static int frameCount;
    private static String[] commandLineArgs;
    public static int outputFps;
    public static double duration;
    public static float threshold;
    public static String activeSessionName;
    public static int gridColumns;
    public static String lastSavePath;
    public static boolean dithered;
    public static int columnCount;
    public static boolean compressOutput;
    public static boolean metricUnits;
    public static boolean overwriteFiles;
    public static String destinationPath;
    public static boolean keepTempFiles;
    public static String encoder;
    public static int endFrame;
    public static String fileNamePattern;
    public static String fileName;
    public static int rows;
    public static boolean autoRotate;
    public static boolean keepRawFiles;
    public static boolean confirmOverwrite;
    public static boolean forceRebuild;
    public static int columns;
    public static boolean strictMode;
    public static int cacheSize;
    public static boolean preserveAspect;
    public static String imagePath;
    public static int outputHeight;
    public static int outputWidth;
    public static int exposureValue;
    // Clamped to 10..300 by the settings dialog
    public static int limit = 30;
    public static String preset = "";
    public static boolean firstGeneralOptionEnabled;
    public static boolean secondGeneralOptionEnabled;
    public static boolean thirdGeneralOptionEnabled;
    public static boolean fourthGeneralOptionEnabled;
    public static boolean fifthGeneralOptionEnabled;
    public static boolean sixthGeneralOptionEnabled;
    public static boolean firstAdvancedOptionEnabled;
    public static boolean secondAdvancedOptionEnabled;
    public static boolean thirdAdvancedOptionEnabled;
    public static boolean fourthAdvancedOptionEnabled;
    public static boolean fifthAdvancedOptionEnabled;
    public static boolean sixthAdvancedOptionEnabled;
    public static boolean eighthAdvancedOptionEnabled;
    // Default crop area of a photo (left, top, right, bottom; 0..1), set in the settings dialog
    public static float areaLeft = 0.0F;
    public static float areaTop = 0.0F;
    public static float areaRight = 1.0F;
    public static float areaBottom = 1.0F;
    public static String imagePath2 = "";
    public static String blendText = "";
    // -1 = off, else the selection index of the main window
    public static int selectionIndex = -1;
    public static boolean cropTo16x9;
    public static boolean oneBasedFrameNumbers;
    public static boolean enableOption;
    // Seconds to wait for the output of the outside converter
    public static final int PROCESS_TIME_LIMIT = 30;
    /**
     * Created in initialize once mainWindow exists. loadFolder and rescanFolders ask it for the
     * folder count.
     */
    public static FolderManager controller;
    public static boolean fastMode;

    /**
     * Copies the static fields, window and dialog bounds, and divider into the global settings and
     * writes them to settingsFile. shutdown calls it after disposing the window, whose bounds are
     * still readable then. Any exception is logged and the file is then not written.
     */
    public void saveSettings() {
        FileOutputStream fileOutputStream = null;
        try {
            // lastFile is stored only after a folder has been loaded. Otherwise the previously
            // stored value stays in settings.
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
            // Right and bottom edges are stored, not width and height. initialize subtracts the
            // position again when it restores the window.
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + (SolvaZoMain.mainWindow.getBounds().x + SolvaZoMain.mainWindow.getBounds().width));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + (SolvaZoMain.mainWindow.getBounds().y + SolvaZoMain.mainWindow.getBounds().height));
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getExtendedState());
            // Dialog bounds are updated only when a dialog exists. Otherwise the values loaded at
            // startup are written back unchanged.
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
            // Trims baseName the same way setOutputName does before storing it.
            if (!BmpMetadataReader.F("").isEmpty() && SolvaZoMain.baseName.endsWith(BmpMetadataReader.F(""))) {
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
            // With delayMillis at -1 or below, a fixed value goes under a different key instead of
            // the current tab index.
            if (SolvaZoMain.delayMillis > -1) {
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.mainWindow.getSelectedTabIndex());
            } else {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), BmpMetadataReader.F(""));
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.threadCount);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.confirmOverwrite ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), SolvaZoMain.languageCode);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), SolvaZoMain.dirty ? HistogramFitter.unscramble("") : BmpMetadataReader.F(""));
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.outputFps);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.gridColumns);
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.debugOverlay);
            SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + SolvaZoMain.cacheSize);
            // Scales below 1 are not stored. UiScale's current scale is stored instead.
            if (SolvaZoMain.scale >= 1.0f) {
                SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.scale);
            } else {
                SolvaZoMain.settings.put(BmpMetadataReader.F(""), "" + UiScale.getInstance().getScale());
            }
            SolvaZoMain.settings.put(HistogramFitter.unscramble(""), "" + SolvaZoMain.debugMode2);
            SolvaZoMain.logger.debug("" + SolvaZoMain.settingsFile);
            // FileOutputStream does not create folders. A missing appDataDir ends in the
            // FileNotFoundException branch, and nothing is saved.
            fileOutputStream = new FileOutputStream(SolvaZoMain.settingsFile);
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

    public static void start(String[] arguments) {
        // Kept for loadSettings, which reads settings from the arguments after the file.
        SolvaZoMain.commandLineArgs = arguments;
        SolvaZoMain.instance = new SolvaZoMain();
        try {
            // initialize uses invokeAndWait, which refuses to run on the event dispatch thread, so
            // start must be called from another thread. Any throwable is logged and ends the
            // process with -1.
            SolvaZoMain.instance.initialize();
        } catch (Throwable e) {
            SolvaZoMain.logger.error(HistogramFitter.unscramble(""), e);
            System.exit(-1);
        }
    }

    public void confirmRemove(final PhotoList photoList) throws HeadlessException {
        // Only a list with a warning prompts. Choosing the first option opens the preview dialog;
        // any other choice leaves things as they are.
        if (photoList.hasWarning()) {
            SolvaZoMain.logger.warn(BmpMetadataReader.F(""));
            String[] options = {Messages.getString2("YES"), Messages.getString2("")};
            int n = -1;
            // The 0 and 2 equal JOptionPane.YES_NO_OPTION and WARNING_MESSAGE, the constants
            // loadFolder passes to the same helper by name.
            n = MessageDialogs.showOptionPane(SolvaZoMain.mainWindow, Messages.getString2(HistogramFitter.unscramble("")), Messages.getString2(BmpMetadataReader.F("")), 0, 2, null, options, Messages.getString2("YES"));
            if (n == 0) {
                SolvaZoMain.mainWindow.showPreviewDialog();
            }
        }
    }

	/**
	 * Widest splash message drawn so far. The background box never shrinks, so a short message
	 * still covers a longer earlier one.
	 */
	static int maxLabelWidth;


	/**
	 * Loaded from settings. initialize passes it to setExtendedState.
	 */
	public static int rowCount;


	/**
	 * Defaults to false, and loadSettings only ever sets it to false. loadRemoteConfig returns an
	 * empty entry while it is false.
	 */
	public static boolean enableCache;

	/**
	 * Created on the first call of getTempDirectory and reused for the rest of the run.
	 */
	private static File outputDir;


	public static boolean isPortableInstall()
	{
		// Always false off Windows.
		boolean result = false;
		if (isWindowsOs())
		{
			// On Windows, the first variable has to be set, since endsWith is called on it
			// directly. The second may be absent, and its suffix is then not tested.
			String firstValue=System.getenv(HistogramFitter.decode(""));
			String secondValue=System.getenv(BmpMetadataReader.F(""));
			String selected = !firstValue.endsWith(HistogramFitter.decode("")) && (secondValue == null || !secondValue.endsWith(BmpMetadataReader.F("")))
					? BmpMetadataReader.F("") : HistogramFitter.decode("");
			result=selected.equals(HistogramFitter.decode(""));
		}
		return result;
	}


	public void normalizeRotations()
	{
		// The same ±45 wrap is applied to both named rotation values of every photo.
		String[] keys = { BmpMetadataReader.F(""),
				HistogramFitter.decode("") };
		for (int k = 0; k < keys.length; k++)
		{
			for (int photoIndex = 0; photoIndex < mainWindow.getPhotos().size(); photoIndex++)
			{
				Preview photo = mainWindow.getPhotos().get(photoIndex);
				Object value = photo.getValueByName(keys[k]);
				// a blank key name finds the file name column: that photo holds no rotation
				Double rotation = value instanceof Double ? (Double) value : null;
				if (rotation != null)
				{
					// Each direction is corrected at most once per call. -50 becomes 40 and 60
					// becomes -30, but -150 only reaches -60 and stays outside the range.
					if (rotation < -45)
					{
						rotation += 90;
						photo.setValueByName(keys[k], rotation);
					}
					if (rotation > 45)
					{
						rotation -= 90;
						photo.setValueByName(keys[k], rotation);
					}
				}
			}
		}

	}

	private void clearTempFiles()
	{
		// Deletes the files that ExtensionFileFilter accepts in a helper subfolder of the loaded
		// folder. A failed delete is logged and the loop continues. listFiles returns null for a
		// folder that does not exist, which skips the loop.
		FileFilter fileFilter = new ExtensionFileFilter(this);
		File dir = new File(
				lastFile + File.separator + "" + File.separator + "");
		// the helper folder names are blank, so this path is the folder itself: its files are not cleared
		File[] files = dir.equals(new File(lastFile)) ? null : dir.listFiles(fileFilter);
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				logger.debug("" + files[i].getPath());
				boolean success = files[i].delete();
				if (!success)
				{
					logger.error(BmpMetadataReader.F(""));
				}
			}
		}

	}

	/** the address of the properties file that tells the latest version (a setting) */
	public static String remoteConfigUrl = HistogramFitter.decode("");

	/** the version of the installed DNG converter, when it is known */
	public static String installedDngVersion;

	public FileEntry loadRemoteConfig()
	{
		// Every failure or a disabled cache gives this empty entry, so callers always receive an
		// object.
		FileEntry result = new FileEntry();
		if (!enableCache)
		{
			return result;
		}
		try
		{
			URL urlServer = new URL(remoteConfigUrl);

			URLConnection urlConnection = urlServer.openConnection();

			urlConnection.setDoInput(true);

			// Turning off URL caches makes every call fetch a fresh copy.
			urlConnection.setUseCaches(false);

			Properties props = new Properties();

			InputStream in = urlConnection.getInputStream();

			props.load(in);

			// Properties missing from the file leave the matching field null.
			result.setName(props.getProperty(BmpMetadataReader.F("")));
			result.setNote(props.getProperty(HistogramFitter.decode("")));
			result.setPath(props.getProperty(BmpMetadataReader.F("")));
			result.setVersion(props.getProperty(HistogramFitter.decode("")));

			in.close();
		}
		catch (UnknownHostException ex)
		{
			logger.error(BmpMetadataReader.F(""));
		}
		catch (MalformedURLException e)
		{
			logger.error(HistogramFitter.decode(""), e);
		}
		catch (IOException e)
		{
			logger.error(BmpMetadataReader.F(""));

		}
		return result;
	}

	public boolean allPhotosValid(PhotoList photos)
	{
		// An empty list counts as valid. Otherwise the first photo without XMP data or not yet
		// initialised makes the result false.
		if (photos.size() == 0)
		{
			return true;
		}
		else
		{
			for (int i = 0; i < photos.size(); i++)
			{
				Preview photo = photos.get(i);
				if (photo.getXmpData() == null)
				{
					return false;
				}
				if (!photo.isInitialized())
				{
					return false;
				}
			}

		}
		return true;
	}

	/** The number of files an unlicensed run may open; where its text is no number, no limit is known. */
	public static int fileLimit(String text)
	{
		// Example: "25" gives 25, while text that is no number gives Integer.MAX_VALUE, which no
		// file count can exceed.
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}

	public static void setOutputName(String outputPath)
	{
		// Only when the suffix text is non-empty and ends the path is the path cut at the first
		// occurrence of the second text. That text must then occur in the path, or substring
		// throws. getDataPath, getFilePath and hasConfig all read the resulting baseName.
		if (!HistogramFitter.decode("").isEmpty() && outputPath.endsWith(HistogramFitter.decode("")))
		{
			outputPath = outputPath.substring(0,
					outputPath.indexOf(BmpMetadataReader.F("")));
		}

		baseName = outputPath;
	}

	public void interpolateMissing()
	{
		// First fixes the white balance fields photo by photo, then fills gaps in every editable
		// column from neighbouring photos. The list must hold at least one photo, because the
		// column count is read from the first one.
		PhotoList photos = mainWindow.getPhotos();

		int counter = 0;
		for (int i = 0; i < photos.size(); i++)
		{
			// Photos without a quality value are left untouched by the white balance step.
			if (photos.get(i).getQuality() != null)
			{
				// One quality uses absolute temperature and tint, so the offsets are cleared and
				// missing values default to 5850 and 8. Every other quality uses offsets, so the
				// absolute values are cleared and missing offsets default to 0.
				if (photos.get(i).getQuality().equals(HistogramFitter.decode("")))
				{
					photos.get(i).setValue(Preview.temperatureOffsetKey, null);
					photos.get(i).setValue(Preview.tintOffsetKey, null);
					if (photos.get(i).getValue(Preview.temperatureKey) == null)
					{
						photos.get(i).setValue(Preview.temperatureKey, 5850);
					}
					if (photos.get(i).getValue(Preview.tintKey) == null)
					{
						photos.get(i).setValue(Preview.tintKey, 8);
					}
				}
				else
				{
					photos.get(i).setValue(Preview.temperatureKey, null);
					photos.get(i).setValue(Preview.tintKey, null);
					if (photos.get(i).getValue(Preview.temperatureOffsetKey) == null)
					{
						photos.get(i).setValue(Preview.temperatureOffsetKey, 0);
					}
					if (photos.get(i).getValue(Preview.tintOffsetKey) == null)
					{
						photos.get(i).setValue(Preview.tintOffsetKey, 0);
					}

				}
			}
		}

		// Visits every column after the fixed columns. The progress display counts from 0 up to
		// the number of those columns.
		for (int column = PhotoTableModel.fixedColumnCount; column < photos
				.get(0).getValueCount(); column++)
		{
			MainFrame.showProgress(BmpMetadataReader.F(""),
					Messages.getString2(HistogramFitter.decode("")),
					column - PhotoTableModel.fixedColumnCount,
					photos.get(0).getValueCount()
							- PhotoTableModel.fixedColumnCount);

			// fill gaps forward, then backward, with the nearest known value
			Object lastValue = null;
			// Forward pass: each empty cell takes the last value above it. Example: [null, 5,
			// null, null, 9, null] becomes [null, 5, 5, 5, 9, 9].
			for (int row = 0; row < photos.size(); row++)
			{
				Object currentValue = photos.get(row).getValue(column);

				if (currentValue == null && lastValue != null)
				{
					counter++;
					photos.get(row).setValue(column, lastValue);
				}
				else if (currentValue != null)
				{
					lastValue = currentValue;
				}
			}

			// Backward pass: fills the leading gap from the first known value below it, so the
			// example ends as [5, 5, 5, 5, 9, 9]. counter reaches 4 over the two passes.
			lastValue = null;
			for (int row = photos.size() - 1; row >= 0; row--)
			{
				Object currentValue = photos.get(row).getValue(column);

				if (currentValue == null && lastValue != null)
				{
					counter++;
					photos.get(row).setValue(column, lastValue);
				}
				else if (currentValue != null)
				{
					lastValue = currentValue;
				}
			}

			mainWindow.getToolPanel().refreshColumn(column);

		}

		MainFrame.showProgress(BmpMetadataReader.F(""),
				Messages.getString2(HistogramFitter.decode("")), 0, 0);

		// The count of filled cells is logged only when something was filled.
		if (counter > 0)
		{
			logger.info("" + counter + "");
		}

		// When no keyframes remain, the edit dialog asks the user to set some.
		if (!mainWindow.getPhotos().hasKeyFrames())
		{
			mainWindow.showEditDialog(Messages.getString2(BmpMetadataReader.F("")));
		}

	}

	public static void drawSplashMessage(String newMessage)
	{
		// Does nothing without a splash screen.
		if (splashScreen != null)
		{
			Graphics2D graphics = splashScreen.createGraphics();
			if (graphics != null)
			{
				graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);

				graphics.setFont(new Font(HistogramFitter.decode(""), Font.PLAIN, 14));

				graphics.setPaintMode();

				FontMetrics metrics = graphics
						.getFontMetrics(graphics.getFont());

				int textHeight = metrics.getHeight();

				int stringWidth = metrics.stringWidth(newMessage);

				// Grows maxLabelWidth so the box below always covers the widest message drawn so
				// far.
				if (stringWidth > maxLabelWidth)
				{
					maxLabelWidth = stringWidth;
				}

				Dimension textArea = new Dimension(maxLabelWidth + 2,
						textHeight + 2);

				graphics.setColor(new Color(20, 20, 20));

				// The dark box at (50, 471) erases the previous message. Its height is the font
				// height plus 2, and the text baseline at 485 lies inside it.
				graphics.fillRect(50, 471, textArea.width, textArea.height);

				graphics.setColor(Color.LIGHT_GRAY);

				graphics.drawString(newMessage, 50, 485);

				splashScreen.update();
			}
		}
	}

	public static boolean isPosixOs()
	{
		boolean result = false;
		String os = System.getProperties().getProperty(BmpMetadataReader.F(""), "");

		os = os.toLowerCase();
		// The first two texts may occur anywhere, but the third must come after the first
		// character (> 0 rather than >= 0).
		if (os.indexOf(HistogramFitter.decode("")) >= 0
				|| os.indexOf(BmpMetadataReader.F("")) >= 0
				|| os.indexOf(HistogramFitter.decode("")) > 0)
		{
			result = true;
		}
		return result;
	}

	public void cleanTempDirectory()
	{
		try
		{
			// getTempDirectory creates this run's temporary folder if needed. Its siblings that
			// OldFolderFilter accepts are then deleted recursively, while the current folder is
			// passed to the filter.
			File currentTemp = getTempDirectory();
			File tempRoot = currentTemp.getParentFile();

			File[] files = tempRoot.listFiles(new OldFolderFilter(this, currentTemp));
			if (files.length > 0)
			{
				logger.debug("" + files.length + "");
			}
			for (File tempItem : files) {
				FileUtils.deleteDirectory(tempItem);
			}

		}
		catch (IOException e)
		{
			logger.error(BmpMetadataReader.F(""));
		}
	}

	/**
	 * initialize calls this only when hasNonDefaultName is true. It does nothing here.
	 */
	public void onInit()
	{
	}

	public void fillColumn(PhotoList photos, VectorSetter dataRange,
			int columnIndex)
	{

		Vector vect = null;
		// Collects the column's current values in photo order as input for the chosen filling
		// mode.
		Vector<Object> existing = new Vector();

		for (int i = 0; i < photos.size(); i++)
		{
			existing.add(photos.get(i).getValue(columnIndex));
		}

		// The column's mode comes from the second field of its ParameterTable row, and it must not
		// be null. Without a curve source, the first test fails and one of the later branches
		// decides.
		String mode = (String) ParameterTable.getTable()[columnIndex][1];
		mainWindow.getToolPanel()
				.getColumnClass(columnIndex);

		if (dataRange != null && (mode.equals("") || mode.equals(HistogramFitter.decode(""))))
		{
			// The source first learns the existing values, then returns one value per photo for
			// the mode.
			dataRange.load(existing);
			vect = dataRange.lookup(existing, mode);
		}
		else if (mode.equals(""))
		{
			// normalizeColumn writes the rows itself and leaves vect null, so the write-back below
			// is skipped.
			normalizeColumn(photos, columnIndex, dataRange, existing);
		}
		else if (mode.equals(BmpMetadataReader.F("")))
		{
			// copy the first non-empty value to every row
			String valueToFill = null;
			for (int i = 0; i < photos.size(); i++)
			{
				String value = (String) photos.get(i).getValue(columnIndex);
				if (value != null && !value.equals(""))
				{
					valueToFill = value;
					break;
				}
			}
			// When every row is empty, nothing is written.
			if (valueToFill != null)
			{
				vect = new Vector();
				for (int i = 0; i < photos.size(); i++)
				{
					vect.add(valueToFill);
				}
			}
		}
		else
		{
			logger.error("" + Preview.getKeyNameAt(columnIndex)
					+ "" + mode);
		}

		// Results are written back by position. A result longer than the list would run past its
		// end.
		if (vect != null && !vect.isEmpty())
		{
			for (int i = 0; i < vect.size(); i++)
			{
				photos.get(i).setValue(columnIndex, vect.elementAt(i));
			}
		}
	}

	@Override
	public String getVersion()
	{
		return HistogramFitter.decode("");
	}

	public void normalizeColumn(PhotoList photos, int columnIndex,
			VectorSetter dataRange, Vector mode)
	{

		try
		{
			// The number of parts comes from the first photo's text. A row with fewer parts, or a
			// part that is no number, throws into the catch, which only logs. If that happens
			// while joining, earlier rows keep their new text.
			String text = (String) photos.get(0).getValue(columnIndex);
			int valuesCount = text.split(BmpMetadataReader.F("")).length;

			Vector values[] = new Vector[valuesCount];
			Vector result[] = new Vector[valuesCount];

			// Step 1: Split each row's value into its parts
			for (int row = 0; row < photos.size(); row++)
			{
				String value = (String) photos.get(row).getValue(columnIndex);
				String array[] = value.split(HistogramFitter.decode(""));
				for (int partIndex = 0; partIndex < valuesCount; partIndex++)
				{
					if (values[partIndex] == null)
					{
						values[partIndex] = new Vector<Double>();
					}
					// values[k] gathers part k of every row. For example "0.1 0.5 1" across rows
					// gives three series.
					values[partIndex].add(Double.parseDouble(array[partIndex]));
				}
			}

			for (int partIndex = 0; partIndex < valuesCount; partIndex++)
			{
				if (dataRange != null)
				{
					result[partIndex] = dataRange.lookup(values[partIndex],
							"");
				}
				else
				{
					// Without a curve source, each series is interpolated in place between 0 and 1
					// with mode threshold 4. The whole array is then used as the result.
					interpolateValues(photos, values[partIndex], Double.class, 0.0,
							1.0, 4);
					result = values;
				}
			}

			// Step 2: Join the parts back into each row's value
			for (int row = 0; row < photos.size(); row++)
			{
				String value = "";
				for (int partIndex = 0; partIndex < valuesCount; partIndex++)
				{
					// Parts are rounded to six decimals and joined with single spaces.
					value += NumericUtils
							.roundTo((Double) result[partIndex].get(row), 6);
					if (partIndex < valuesCount - 1)
					{
						value += " ";
					}
				}
				photos.get(row).setValue(columnIndex, value);
			}

		}
		catch (Exception ex)
		{
			logger.error("" + Preview
							.getKeyNameAt(columnIndex));
		}

	}

	public static boolean isExternalToolReady()
	{

		// After the first call, the cached state answers without contacting the helper process
		// again.
		if (helperState == 1)
			return true;
		if (helperState == 0)
			return false;

		// The process must have been started before this call, which initialize does just before
		// asking. A running process is sent one command, and its trimmed reply is logged on a
		// single line.
		if (DateParser.getInstance().isRunning())
		{

			String result = DateParser.getInstance().sendCommand(BmpMetadataReader.F(""));

			logger.info("" + result.trim()
					.replace("\r\n", HistogramFitter.decode("")));
			helperState = 1;
			logger.debug(BmpMetadataReader.F(""));
			return true;
		}
		else
		{
			// A helper that is not running is remembered as not ready, and a summary is shown
			// once.
			helperState = 0;
			logger.debug(HistogramFitter.decode(""));

			mainWindow.showSummary2();
			return false;
		}

	}

	public void clearNotes()
	{
		for (int i = 0; i < mainWindow.getPhotos().size(); i++)
		{
			// Only notes that already exist are overwritten, with a fixed value. Photos without a
			// note stay without one.
			if (mainWindow.getPhotos().get(i)
					.getValue(Preview.extraTextKey) != null)
			{
				mainWindow.getPhotos().get(i).setValue(
						Preview.extraTextKey, BmpMetadataReader.F(""));
			}
		}
	}

	// HiDPI mode: a UI scale above 1 is in use (loadSettings picks one for wide screens)
	public static boolean isHiDpi()
	{
		return UiScale.getInstance().getScale() > 1.0f;
	}

	// On Windows the default directory of the file system view is the documents folder itself
	public static boolean isDocumentsDisabled()
	{
		return isWindowsOs();
	}

	public static boolean isMacOs()
	{
		boolean result = false;
		String os = System.getProperties().getProperty(HistogramFitter.decode(""), "");

		os = os.toLowerCase();
		// A case-insensitive substring test on the OS name property.
		if (os.indexOf("mac") >= 0)
		{
			result = true;
		}
		return result;
	}

	public void refreshColumns(PhotoList photoList, int focusColumn)
	{
		// A selection of fewer than two photos is widened to the whole list. A whole list of fewer
		// than two photos has nothing to fill between, and the method returns.
		if (photoList.size() < 2)
		{
			photoList = mainWindow.getPhotos();
		}

		if (photoList.size() < 2)
		{
			return;
		}

		int firstIndex = 0;
		int lastIndex = photoList.size() - 1;

		Preview firstPhoto = photoList.get(firstIndex);
		Preview lastPhoto = photoList.get(lastIndex);

		for (int columnIndex = PhotoTableModel.fixedColumnCount; columnIndex < firstPhoto
				.getValues().length; columnIndex++)
		{
			// An interrupted thread stops at the next column and skips the fitting and refresh
			// steps at the end.
			if (Thread.currentThread().isInterrupted())
			{
				MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);

				logger.debug(HistogramFitter.decode(""));
				return;
			}
			// A column is only refreshed when both the first and the last photo have a value, its
			// header is checked, and its key is none of the four excluded names.
			if (firstPhoto.getValue(columnIndex) != null
					&& lastPhoto.getValue(columnIndex) != null)
			{

				// refresh column if selected and data is available
				CheckBoxLabelCell headerCheckbox = (CheckBoxLabelCell) (mainWindow
						.getPhotoTable().getTableHeader().getColumnModel()
						.getColumn(columnIndex
								+ PhotoTableModel.metaColumnOffset)
						.getHeaderRenderer());

				if (headerCheckbox.isSelected()
						&& !Preview.getKeyNameAt(columnIndex).equals(""
								+ getVersionLabel())
						&& !Preview.getKeyNameAt(columnIndex).equals(
								"" + getVersionLabel())
						&& !Preview.getKeyNameAt(columnIndex).equals(
								"" + getVersionLabel())
						&& !Preview.getKeyNameAt(columnIndex).equals(
								BmpMetadataReader.F("")))
				{

					// Mode 4 is the default keyframe level. Keys with the prefix use level 5 when
					// the list has level-5 keyframes.
					int updateType = 4;
					if (Preview.getKeyNameAt(columnIndex).startsWith(HistogramFitter.decode("")))
					{
						if (photoList.countKeyFrames(5) > 0)
						{
							updateType = 5;
						}
						else
						{
							updateType = 4;
						}
					}
					// At level 5, only columns whose key starts with the second prefix are
					// refreshed.
					if (updateType == 5 && !Preview.getKeyNameAt(columnIndex).startsWith(BmpMetadataReader.F("")))
					{
						continue;
					}

					// With focusColumn set, only that one column is processed. -1 processes all
					// columns.
					if (focusColumn != -1 && columnIndex != focusColumn)
					{
						continue;
					}

					int regularFrameCount = photoList.countFrames(updateType);
					int keyFrameCount = photoList.countKeyFrames(updateType);

					// A linked column gets the reference photo's value on every linked row, or the
					// first photo's value when there is no reference.
					if (mainWindow.linkedPhotos.isLinked(columnIndex,
							updateType))
					{
						Preview linkedSample = mainWindow.linkedPhotos
								.getReference(updateType);
						if (linkedSample == null)
						{
							linkedSample = firstPhoto;
						}
						for (int row = 0; row < mainWindow.linkedPhotos.size(); row++)
						{
							mainWindow.linkedPhotos.get(row).setValue(columnIndex,
									linkedSample.getValue(columnIndex));
						}

					}
					else
					{
						// Branch order: row-range refresh for prefixed columns with fewer than two
						// keyframes or the unlinked named column; applyColumnEdit with at least
						// three frames; otherwise fillColumn with a RangeSampler.
						if (keyFrameCount < 2 && Preview.getKeyNameAt(columnIndex).startsWith(HistogramFitter.decode("")))
						{
							mainWindow.refreshRowRange(columnIndex
									+ PhotoTableModel.metaColumnOffset);
						}
						else if (Preview.getKeyNameAt(columnIndex).equals(BmpMetadataReader.F(""))
								&& !mainWindow.linkedPhotos.isLinked(columnIndex))
						{
							mainWindow.refreshRowRange(columnIndex
									+ PhotoTableModel.metaColumnOffset);
						}
						else if (regularFrameCount >= 3 && (!Preview.getKeyNameAt(columnIndex)
								.startsWith(HistogramFitter.decode("")) || photoList.countFrames(5) >= 3))
						{
							applyColumnEdit(photoList, updateType, columnIndex);
						}
						else
						{
							fillColumn(photoList, new RangeSampler(), columnIndex);
						}
						if (mainWindow.linkedPhotos.isLinked(columnIndex,
								updateType))
						{
							Preview linkedSample = mainWindow.linkedPhotos
									.getReference(updateType);
							if (linkedSample == null)
							{
								linkedSample = firstPhoto;
							}
							for (int i = 0; i < mainWindow.linkedPhotos.size(); i++)
							{
								mainWindow.linkedPhotos.get(i).setValue(columnIndex,
										linkedSample.getValue(columnIndex));
							}
						}
					}
				}
			}

		}

		// Bounds are fitted only on a full refresh. Fewer than three level-5 frames use a
		// RangeSampler as the curve source; otherwise spline interpolation is used.
		if (focusColumn == -1)
		{
			if (photoList.countFrames(5) < 3)
			{
				fitPathToBounds(new RangeSampler(), photoList);
			}
			else
			{
				fitPathToBounds(null, photoList);
			}

		}

		// Rotation wrapping, note clearing and table refresh run after both full and single-column
		// refreshes.
		normalizeRotations();

		clearNotes();

		photoList.refresh();

		MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
		mainWindow.getToolPanel().fireTableDataChanged();
		mainWindow.scheduleRefresh();

	}

	public static File getTempDirectory() throws IOException
	{
		if (outputDir == null)
		{
			// The first call creates a fresh folder with the given prefix in the system temporary
			// directory. Later calls return the same folder, which cleanTempDirectory excludes
			// from deletion.
			outputDir = Files.createTempDirectory(HistogramFitter.decode("")).toFile();
			logger.debug("" + outputDir.getPath());
		}
		return outputDir;
	}

	/**
	 * Loaded from and saved to the settings. Declining the offer to use every processor sets it,
	 * and initialize then stops offering.
	 */
	private static boolean debugMode2;


    /**
     * Chooses which executable name findFfmpeg looks for on Windows, and which status text and
     * colour initialize shows.
     */
    public static boolean altLookup = false;

	/**
	 * Set in initialize from the available processors and offered as the thread count.
	 */
	public static int cpuCount;
	/**
	 * Loaded from settings. initialize uses values of 250 or more as the divider position.
	 */
	public static int timeoutSeconds;

	/**
	 * Created in initialize. buildTitle, describeSettings, getImage and the file limit in
	 * loadFolder call it, so they need initialize to have run.
	 */
	public static Strings licenseChecker;
	public static String getVersionLabel() {
		// The threshold is 6.6 here, while isVersionSixOrLater only truncates to 6. A bias of 6.2
		// passes that method but gives the empty label here.
		if (SolvaZoMain.exposureBias >= 6.6d)
			return StringDecoder.decode("");
		else
			return "";
	}


	private void moveFilesToFolder(String sourceDir, File dest) {
		// The older preview folder is found next to projectDir under a checksum of the source
		// folder's path.
		String parentForPreviewDirs =  new File(SolvaZoMain.projectDir
				+ File.separator + "").getParent() + File.separator + "";

		String _projectDir = parentForPreviewDirs + File.separator
				+ StringSplitter.checksum(sourceDir);

		//Check if the source dir exists
		File source_dir = new File(sourceDir);
		if (source_dir == null)
			return;

		// Nothing is moved unless the source folder contains sidecar files.
		File[] _photos = source_dir.listFiles(SidecarNameFilter.getInstance());
		if (_photos == null)
			return;
		else if (_photos.length == 0)
			return;

		File mainDir = dest;

		// Collect the preview files so they can all be moved
		FileFilter previewDirOnly = new FileOnlyFilter(this);

		File src = new File(_projectDir);
		if (src.exists()) {
			File[] previews = src.listFiles(previewDirOnly);
			// Files exist only while the old folder holds something. The destination and its
			// subfolder are created one level at a time.
			if (previews.length > 0) {
				if (!mainDir.exists() && !mainDir.mkdir()) {
					logger.error("" + mainDir.getPath());
					return;
				}
				File new_jpegDir = new File(mainDir + File.separator + "");
				if (new_jpegDir.mkdir()) {
					logger.info("" + new_jpegDir.getAbsolutePath());
				}
				int previewsCopied = 0;
				int previewsSkipped = 0;
				for (int j = 0; j < previews.length; j++) {
					mainWindow.showProgress(BmpMetadataReader.F(""), Messages.getString2(StringDecoder.decode("")), j, previews.length);
					// The target name drops the extension, adds a fixed ending and loses its first
					// character when it starts with the given text.
					String fileName = FileUtils.getFileNameWithoutExtension(previews[j]) + "";
					if (fileName.startsWith(""))
						fileName = fileName.substring(1);
					String archiveFilePath = mainDir + File.separator + "" + File.separator + fileName;
					try {
						FileUtils.copyFile(previews[j], new File(archiveFilePath));
						// Delete the source once it is copied
						previews[j].delete();
						previewsCopied++;
					} catch (IOException e) {
						logger.error("" + archiveFilePath, e);
						previewsSkipped++;
					}
				}
				// Remove preview directory
				src.delete();

				logger.info("" + previewsCopied + ""
						+ _projectDir + "" + new_jpegDir.getPath());
				if (previewsSkipped > 0)
					logger.error(previewsSkipped + "" + _projectDir
							+ "" + new_jpegDir.getPath());

				//Clear progress
				mainWindow.showProgress(BmpMetadataReader.F(""), "", 0, 0);
			}
		// Snapshots are migrated only when the old preview folder existed.
		migrateSnapshotsFolder(sourceDir, dest);
		}
	}

	public File getOutputDir() {
		return outputDir;
	}

	public void applyColumnEdit(PhotoList photos, int factor, int column) {
		// Do nothing if we got only one photo
		if (photos.size() <= 1)
			return;
		// Keep the original values of the selection
		Vector originalValues = new Vector();
		for (int i = 0; i < photos.size(); i++) {
			Object _value = photos.get(i).getValue(column);
			originalValues.add(_value);
		}

		// The table model's column index is the value index plus metaColumnOffset.
		Class c = mainWindow.getToolPanel().getColumnClass((column + PhotoTableModel.metaColumnOffset));

		// String columns copy the first non-empty value to every row and return early, without the
		// column refresh or repaint below.
		if (c.equals(String.class)) {
			// For strings the first non-empty value in the selection is applied
			String valueToSet = null;
			for (int i = 0; i < photos.size(); i++) {
				String currVal = (String) photos.get(i).getValue(column);
				if (currVal == null || currVal.equals(""))
					continue;
				valueToSet = currVal;
				break;
			}
			if (valueToSet != null)
				for (int i = 0; i < photos.size(); i++) {
					photos.get(i).setValue(column, valueToSet);
				}
			return;
		}
		if (c.getName().equals(""))
			normalizeColumn(photos, column, null, originalValues);
		else {
			// Other columns are interpolated between their ParameterTable minimum and maximum,
			// with factor as the keyframe threshold, and the results are written back row by row.
			Double _minVal = (Double) ParameterTable.getTable()[column][ParameterTable.minColumn];
			Double _maxVal = (Double) ParameterTable.getTable()[column][ParameterTable.maxColumn];
			interpolateValues(photos, originalValues, c, _minVal, _maxVal, factor);

			for (int i = 0; i < photos.size(); i++) {
				photos.get(i).setValue(column, originalValues.get(i));
			}
		}
		mainWindow.getToolPanel().refreshColumn(column);
		mainWindow.getPhotoList().repaint();
	}

	public static boolean isAvailable() {
		return true;
	}
	/**
	 * Bound to its native library by Native.register in the static initializer, and called only in
	 * the Windows branch there.
	 */
	private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString appID);

	public void applyPhotoUpdates(PhotoList photos) {
		int max = photos.size();
		mainWindow.getLogArea().setText("");
		int skippedXmp = 0;
		int errors = 0;
		int skippedNotices = 0;

		// Writes the edits of every changed photo into its XMP data and saves the sidecar next to
		// the raw file in the current folder. An interrupt stops the loop, but the summary below
		// still runs.
		for (int i = 0; i < max; i++) {
			if (Thread.currentThread().isInterrupted()) {
				mainWindow.showProgress(BmpMetadataReader.F(""), "", 0, 0);
				break;
			}

			mainWindow.showProgress(StringDecoder.decode(""), Messages.getString2(BmpMetadataReader.F("")), i, max - 1);

			Preview currentPreviewHead = photos.get(i);
			String fileName = currentPreviewHead.getRawPathValue();

			// Unchanged photos are left alone; their row is still redrawn.
			if (!currentPreviewHead.hasChanges()) {

				}
			else {
				File destFile = new File(mainWindow.getCurrentPath() + File.separator + fileName);
				Profile data = currentPreviewHead.getXmpData();

				// A missing XMP profile is rebuilt by reloading the editor before the write.
				if (data == null) {
					currentPreviewHead.reloadEditor();
					data = currentPreviewHead.getXmpData();
				}
				// A failed write is retried once after reloading the editor. A second failure
				// counts an error, adds a log line, and skips this photo's row update.
				try {
					currentPreviewHead.writeXmpValues(getFirstColumn(), true);
				}
				catch (ErrorCodeException ex) {
					// Reload the editor and try once more
					try {
						logger.error("" + ex);
						ex.printStackTrace();
						currentPreviewHead.reloadEditor();
						data = currentPreviewHead.getXmpData();

						currentPreviewHead.writeXmpValues(getFirstColumn(), true);
					}
					catch (ErrorCodeException ex2) {
						errors++;
						mainWindow.getLogArea()
								.append(Messages.getString2(StringDecoder.decode("")) + " " + fileName + "\n");
						continue;
					}
				}
				// The sidecar is written from the profile obtained above. A null profile or a
				// failed save counts as an error. skippedXmp counts the successful saves, whose
				// forced-save flag is cleared.
				if (data == null || !ProjectIO.saveProject(destFile, data)) {
					mainWindow.getLogArea()
							.append(Messages.getString2(BmpMetadataReader.F("")) + "" + fileName + "\n");
					errors++;
				}
				else {
					skippedXmp++;
					currentPreviewHead.setForceSave(false);
				}
			}
			mainWindow.getToolPanel().fireTableRowsUpdated(i, i);
		}
		// Stores the folder's properties in the helper folder after every batch of writes.
		runMigration();

		// The summary uses separate texts for zero, one and several saved files, and for one or
		// several errors.
		if (skippedXmp == 0)
			mainWindow.getLogArea().append(Messages.getString2(StringDecoder.decode("")) + "\n");
		else if (skippedXmp > 1)
			mainWindow.getLogArea().append(skippedXmp + " " + Messages.getString2(BmpMetadataReader.F("")) + "");
		else
			mainWindow.getLogArea().append(skippedXmp + " " + Messages.getString2(StringDecoder.decode("")) + "");

		if (errors > 0) {
			if (errors > 1)
				mainWindow.getLogArea().append(errors + " " + Messages.getString2(BmpMetadataReader.F("")) + "");
			else
				mainWindow.getLogArea().append(errors + " " + Messages.getString2(StringDecoder.decode("")) + "");
		}

		if (skippedNotices > 0) {
			if (skippedNotices > 1)
				mainWindow.getLogArea().append(skippedNotices + " " + Messages.getString2(BmpMetadataReader.F("")) + "\n");
			else
				mainWindow.getLogArea().append(skippedNotices + " " + Messages.getString2(StringDecoder.decode("")) + "\n");
			mainWindow.getLogArea().append("\n" + Messages.getString2(BmpMetadataReader.F("")) + " \n" + SolvaZoMain.projectDir + " \n" + Messages.getString2(StringDecoder.decode("")));
		}

		// After any success or error, StatusLogRunnable is queued on the event dispatch thread
		// with the error count.
		if (errors > 0 || skippedXmp > 0) {
			final int finalErrors = errors;

			try {
				SwingUtilities.invokeLater(new StatusLogRunnable(this, finalErrors));
			} catch (Exception e) {
				logger.error(BmpMetadataReader.F(""), e);
			}
		}
		mainWindow.getToolPanel().refreshColumn(1);
		MainFrame.showProgress(StringDecoder.decode(""), "", 0, 0);

	}

	protected void initialize() {

		// Replaces the instance that start() created, so getInstance() returns this new object and
		// not the one running initialize.
		instance = new SolvaZoMain();
		Calendar firstDate = Calendar.getInstance();
		Calendar limitDate = Calendar.getInstance();
		limitDate.set(2020, 8, 1);

		File dir = new File(projectDir);
		// If the project folder cannot be created, initialize returns before any window exists.
		if (!dir.exists()) {
			boolean res = dir.mkdir();
			if (res == false) {
				logger.error(""
						+ dir);
				return;
			}
		}

		drawSplashMessage(Messages.getString2(BmpMetadataReader.F("")));
		// loadSettings runs before the look and feel and the frame, so the UI scale, window bounds
		// and flags it sets are in place when MainFrame is built.
		loadSettings();
		try {
			// The look and feel is set on the event dispatch thread and waited for. Failures are
			// only printed, and startup goes on.
			SwingUtilities.invokeAndWait(new LookAndFeelSetter(this));
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		ThemeSetup.applyTheme(this);

		String line = "" + messages.getString(StringDecoder.decode("")) + "";
		line += messages.getString(BmpMetadataReader.F(""));

		String osString = "" + System.getProperties().getProperty(StringDecoder.decode(""), "") + ""
				+ System.getProperties().getProperty(BmpMetadataReader.F(""), "") + "" + System.getProperties().getProperty(StringDecoder.decode(""), "");

		logger.info(line);

		logger.info("" + Calendar.getInstance().get(Calendar.YEAR) + "");
		logger.info(BmpMetadataReader.F(""));
		logger.info(osString);
		logger.info("" + System.getProperties().getProperty(StringDecoder.decode(""), "") + ""
				+ Locale.getDefault());

		if (isWindowsOs()) {
			boolean isPortable = isPortableInstall();
			logger.info("" + (isPortable ? BmpMetadataReader.F("") : StringDecoder.decode("")));
		}
		// Logged and later offered as the thread count.
		cpuCount = Runtime.getRuntime().availableProcessors();
		logger.info("" + cpuCount + "");

		logger.info("" + (SolvaZoMain.altLookup ? BmpMetadataReader.F("") : StringDecoder.decode("")));
		logger.info(BmpMetadataReader.F(""));

		// describeSettings and the verify call below both need the checker created here.
		licenseChecker = new Strings(this, logger);
		logger.info(describeSettings());
		// Unregistered copies fall back to the default thread count
		if (!licenseChecker.verify())
			threadCount = defaultThreadCount;

		if (hasNonDefaultName()) {
			drawSplashMessage(Messages.getString2(StringDecoder.decode("")));
			onInit();
		}
		drawSplashMessage(Messages.getString2(BmpMetadataReader.F("")));
		// Lists the installed ImageIO readers for one format at debug level.
		Iterator readers = ImageIO.getImageReadersByFormatName(StringDecoder.decode(""));
		while (readers.hasNext()){
			logger.debug("" + readers.next());
		}
		mainWindow = new MainFrame(this);
		// the ExifTool process that isExternalToolReady() asks, and the previews and the render use
		DateParser.getInstance().start2();
		// Restricted licence types get a prefix. dithered chooses the short title or the full
		// preset text.
		String title = ""
				+ (licenseChecker.hasRestrictedType() ? new LongArrayString(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
				+ (SolvaZoMain.dithered ? titleText : currentPreset)
				+ ""
				+ (autoRotate ? "" + messages.getString(BmpMetadataReader.F("")) : "") + "";

		mainWindow.durationLabel.setText(title);
		// Each probe fills its cache. Green or maroon status labels then show the result of each
		// one.
		boolean toolReady = isExternalToolReady();
		boolean defaultField = hasConfig();
		boolean ffmpegFound = findFfmpeg();
		mainWindow.hintLabel.setBackground(altLookup ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.hintLabel
				.setText(SolvaZoMain.altLookup ? StringDecoder.decode("") : BmpMetadataReader.F(""));
		mainWindow.hintLabel.setToolTipText(SolvaZoMain.altLookup ? Messages.getString2(StringDecoder.decode("")) : Messages.getString2(BmpMetadataReader.F("")));
		mainWindow.currentLabel.setBackground(toolReady ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.currentLabel.setToolTipText(toolReady ? Messages.getString2(StringDecoder.decode(""))
				: Messages.getString2(BmpMetadataReader.F("")));
		mainWindow.statusLabel.setBackground(defaultField ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.statusLabel.setToolTipText(defaultField ? Messages.getString2(StringDecoder.decode(""))
				: Messages.getString2(BmpMetadataReader.F("")));
		mainWindow.dateLabel.setBackground(ffmpegFound ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.dateLabel.setToolTipText(ffmpegFound ? Messages.getString2(StringDecoder.decode(""))
				: Messages.getString2(BmpMetadataReader.F("")));

		// The folder manager is given the window, so it is created after MainFrame.
		controller = new FolderManager(this, mainWindow);

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] gd = ge.getScreenDevices();
		int maxWidth = 0;
		logger.info("" + gd.length
				+ (gd.length == 1 ? StringDecoder.decode("") : BmpMetadataReader.F("")) + "");
		for (int i = 0; i < gd.length; i++) {
			logger.info("" + (i + 1) + "" + gd[i].getDisplayMode().getWidth() + " "
					+ gd[i].getDisplayMode().getHeight());
			// Sums the widths of all screens. With two 1920-pixel screens the limit becomes 3840 +
			// 16.
			maxWidth += gd[i].getDisplayMode().getWidth();
		}
		// Fall back to a default window position when none is stored or it lies off screen
		if (windowX == -1 || windowY == -1
				|| lastWidth == -1 || lastHeight == -1 || lastWidth > maxWidth+16) {
			logger.debug(StringDecoder.decode(""));
			windowX = 50;
			windowY = 50;
			// The fallback uses the screen size minus 100 as the right and bottom edges. On a 1920
			// x 1080 screen the bounds become (50, 50, 1770, 930).
			lastWidth = screenSize.width - 100;
			lastHeight = screenSize.height - 100;
		}
		mainWindow.setBounds(windowX, windowY, lastWidth-windowX, lastHeight-windowY);

		// A checker whose application name does not match the expected text ends the process.
		if (!licenseChecker.getAppName().equals(new LongArrayString(new long[]{4783100392430065585L, -991847623430317658L}).toString()))
			System.exit(-1);

		// Set the frame state
		mainWindow.setExtendedState(rowCount);
		// After the cutoff date an unregistered copy has to be registered to go on
		if (firstDate.after(limitDate)
				&& !licenseChecker.verify()) {
			mainWindow.showMessage("", Messages.getString2(BmpMetadataReader.F("")));
			mainWindow.showSettingsDialog2();
			if (!licenseChecker.verify())
				System.exit(-1);
		}
		// Divider positions below 250 are ignored.
		if (timeoutSeconds != -1 && timeoutSeconds >= 250)
			mainWindow.setDividerPosition(timeoutSeconds);
		// The worker starts before the window is shown, and log loading begins once it is in
		// front.
		mainWindow.startWorker2();
		mainWindow.revalidate();
		mainWindow.setVisible(true);
		mainWindow.toFront();
		mainWindow.startLogLoading();
		// A missing helper tool or converter opens one combined notice.
		if (!toolReady || !ffmpegFound)
			mainWindow.transferFiles(Messages.getString2(StringDecoder.decode("")),
					Messages.getString2(BmpMetadataReader.F("")));
		// A missing configuration file is reported with an OS-specific line break in the message.
		if (!defaultField) {
			String lineBreak = isWindowsOs() ? StringDecoder.decode("") : BmpMetadataReader.F("");

			mainWindow.showMessage(Messages.getString2(StringDecoder.decode("")),
					Messages.getString2(BmpMetadataReader.F(""))
							+ "" + lineBreak
							+ "" + lineBreak + ""
							+ Messages.getString2(StringDecoder.decode("")));
		}

		if (isPortableInstall() && !SolvaZoMain.altLookup)
			mainWindow.showMessage(Messages.getString2(BmpMetadataReader.F("")),
					Messages.getString2(StringDecoder.decode("")) + ""
							+ Messages.getString2(BmpMetadataReader.F("")) + " "
							+ System.getProperties().getProperty(StringDecoder.decode(""), "")
							+ "" + System.getProperties().getProperty(BmpMetadataReader.F(""), "") + ""
							+ System.getProperties().getProperty(StringDecoder.decode(""), "")
							+ ""
							+ Messages.getString2(BmpMetadataReader.F("")));

		// The JVM accepts a URL stream handler factory only once and throws on a second call, so
		// initialize can run only once per process.
		URL.setURLStreamHandlerFactory(new SolvaZoUrlHandlerFactory(this));

		cleanTempDirectory();

		if (licenseChecker.verify()) {
			// Offer to use all processors unless the user declined before
			if (threadCount < cpuCount && !debugMode2) {
				int val = -1;
				val = MessageDialogs.showOptionPane(
						mainWindow,
						"" + Messages.getString2(StringDecoder.decode("")) + "" + cpuCount + ""
								+ Messages.getString2(BmpMetadataReader.F(""))
								+ "" + Messages.getString2(StringDecoder.decode("")) + "",
						Messages.getString2(BmpMetadataReader.F("")),
						0,
						2,
						null,
						new String[]{Messages.getString2("YES"), Messages.getString2("")},
						Messages.getString2("YES"));
				// Accepting replaces the worker pool so the new count takes effect. Declining, the
				// second option, is remembered in debugMode2.
				if (val == 0) {
					threadCount = cpuCount;
					// Replace the worker pool so the new thread count takes effect
					MainFrame.workerPool.shutdown();
					MainFrame.workerPool = new TaskWorkerPool(StringDecoder.decode(""));
					MainFrame.workerPool.start();
				}

				else if (val == 1)
					debugMode2 = true;
			}
		} else {
			// An unverified copy always returns to the default thread count and forgets an earlier
			// refusal.
			debugMode2 = false;
			threadCount = defaultThreadCount;
		}
		// Opens the folder or file named by inputPath, which may come from the settings file or
		// the arguments.
		mainWindow.openFileLater(new File(inputPath));

	}

    // Reaches the protocol handler through a non-public static accessor of URL via reflection.
    public static URLStreamHandler getUrlStreamHandler(String protocol) {
        // The accessor is looked up by name and made accessible. Any exception, including refused
        // reflective access, returns null.
        try {
            Method handlerGetter = URL.class
                    .getDeclaredMethod(BmpMetadataReader.F(""), String.class);
            handlerGetter.setAccessible(true);
            return (URLStreamHandler) handlerGetter.invoke(null, protocol);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills v in place, one entry per photo. Photos with isModeAtLeast(column), plus the first and
     * last photo, are keys that keep their values. The gaps are first filled from a spline through
     * the keys, clamped to [min, max], and then replaced by straight lines wherever two keys are
     * less than 15 photos apart. Lists of two or fewer photos are returned unchanged. Integer
     * values are rounded.
     */
    @SuppressWarnings("unchecked")
    public void interpolateValues(PhotoList s, Vector v, Class type, Double min, Double max, int column) {
        if(s.size() <= 2)
            return;
        int minColumn = 1;
        if(column > 3) minColumn = column;
        int count = 0;
        double maxValue = Double.NEGATIVE_INFINITY;
        double minValue = Double.POSITIVE_INFINITY;
        List<Vec2> keys = new Vector<Vec2>();
        for(int i=0;i<s.size();i++) {
            // Keys become spline points with the photo index as x. A key whose value is null adds
            // no point.
            if(s.get(i).isModeAtLeast(column) || i == 0 || i == s.size() - 1) {
                count++;
                Double val = null;
                Object item = v.get(i);
                if(type.equals(Double.class))
                    val = (Double) item;
                if(type.equals(Integer.class))
                    val = ((Integer) item).doubleValue();
                if(val != null) {
                    maxValue = maxValue < val ? val : maxValue;
                    minValue = minValue > val ? val : minValue;
                    Vec2 v2 = new Vec2(i,val.floatValue());
                    keys.add(v2);
                }
            }
        }
        // Mode 0 gives zero tension. Otherwise tension comes from the folder's smoothness: 50
        // gives 0.1, 100 gives 0 and 0 gives 0.2.
        final Spline spline = new Spline(keys);
        if(column == 0)
            spline.setTension(0.0F);
        else
            spline.setTension((100 - mainWindow.getCurrentFolder().getSmoothness()) / 500f);
        List<Vec2> list = new Vector<Vec2>();
        // Two points per photo, so every photo index receives at least one candidate value.
        list = spline.subdivide(s.size() * 2);
        // Non-key entries are cleared so only they are filled. Keys keep their values.
        for(int i=0;i<v.size();i++)
            if(!s.get(i).isModeAtLeast(column) && i != 0 && i != v.size() - 1) {
                v.set(i,null);
            }
        for(int i=0;i<list.size();i++) {
            Vec2 v2 = list.get(i);
            double val = v2.y < min ? min : v2.y;
            val = val > max ? max : val;
            // A point's x is truncated to a photo index and kept inside the list. Only the first
            // point to reach an empty slot fills it.
            int index = (int) v2.x;
            index = index < 0 ? 0 : index;
            index = index >= s.size() ? s.size() - 1 : index;
            if(index >= 0 && index < s.size()) {
                if(v.get(index) == null) {
                    if(type.equals(Double.class))
                        v.set(index, new Double(val));
                    if(type.equals(Integer.class))
                        v.set(index, (int) NumericUtils.roundTo(val, 0));
                }
            }
            if(index < s.size() - 1) {
                // Between two neighbouring keys there is nothing to fill.
                if(s.get(index).isModeAtLeast(column) && s.get(index + 1).isModeAtLeast(column)) {
                    // skip ahead to the last subdivision point belonging to the next photo
                    for(int j=i;j<list.size();j++) {
                        int s2 = (int) list.get(j).x;
                        if(s2 == index + 1)
                            i = j;
                    }
                }
            }
        }
        if(type.equals(Double.class) || type.equals(Integer.class)) {
            int maxSpan = 15;
            int lastIndex = -1;
            for(int i=0;i<v.size();i++) {
                if(s.get(i).isModeAtLeast(column) || i == 0 || i == v.size() - 1) {
                    // Linear fill between keys. Keys at 0 with 2.0 and at 4 with 6.0 give 2 + 4 *
                    // 2 / 4 = 4.0 at photo 2. Gaps of 15 photos or more keep the spline values.
                    if(lastIndex != -1 && i - lastIndex < maxSpan) {
                        for(int j=lastIndex;j<=i;j++) {
                            double start = 0;
                            double targ = 0;
                            if(type.equals(Double.class)) {
                                start = (Double) (v.get(lastIndex));
                                targ = (Double) (v.get(i));
                            } else if(type.equals(Integer.class)) {
                                start = (Integer) (v.get(lastIndex));
                                targ = (Integer) (v.get(i));
                            }
                            double inc = (double) (targ - start);
                            double step = start + inc * (j - lastIndex) / (i - lastIndex);
                            if(type.equals(Double.class))
                                v.set(j, (double) step);
                            if(type.equals(Integer.class))
                                v.set(j, (int) NumericUtils.roundTo(step, 0));
                        }
                    }
                    lastIndex = i;
                }
            }
        }
        if(type.equals(Double.class) || type.equals(Integer.class)) {
            int st = 0, en = s.size() - 1;
            for(int i=0;i<s.size();i++) {
                Preview p = s.get(i);
                if(p.isModeAtLeast(column)) {
                    st = i;
                    if(i < s.size() - 1) {
                        for(int j=i+1;j<s.size();j++) {
                            if(s.get(j).isModeAtLeast(column)) {
                                en = j;
                                break;
                            }
                        }
                        // When a key and the next key hold equal values, every photo between them
                        // is set to that value.
                        if(v.get(st).equals(v.get(en))) {
                            for(int j=st;j<en;j++) {
                                if(j != st)
                                    v.set(j, v.get(st));
                            }
                        }
                    }
                }
            }
        }
    }

    public void loadFolder() {
        // Clears the paths and the panels before the new folder is read, so the window does not
        // mix state from the previous folder.
        mainWindow.currentPath = null;
        mainWindow.lastPath = null;
        mainWindow.setAutoPlay(false);
        mainWindow.setDirty(true);
        mainWindow.clearAll();
        mainWindow.refreshPanels();

        PlaybackControlPanel p = (PlaybackControlPanel) mainWindow.settingsPanel.getPanel(HistogramFitter.resolve(""));
        p.restoreSavedValues();

        String fileName = mainWindow.getCurrentPath();
        // lastFile is set before the helper paths are built, because the migration, clearTempFiles
        // and runMigration all depend on it.
        lastFile = fileName;
        logger.info("" + lastFile);
        initialize2();
        File f = new File(lastFile + File.separator + "");
        if (!f.exists()) {
            moveFilesToFolder(fileName, f);
        }
        File thumb = new File(f.getPath() + File.separator + "");
        // the helper folder names are blank, so this path is the chosen folder itself: it is not deleted
        if (!thumb.equals(new File(fileName)))
        FileUtils.deleteDirectory(thumb);
        File file = new File(fileName);
        FileFilter fileFilter = new SidecarFileFilter();
        // Lists the sidecar files of the folder. A folder that cannot be listed gives null, and no
        // photos are loaded.
        File[] files = file.listFiles(fileFilter);
        // When the folder name and the first file both start with the given texts, the user must
        // confirm before loading. Any answer but yes stops here.
        if(files != null && files.length > 0 && file.getName().startsWith(BmpMetadataReader.F("")) && files[0].getName().startsWith(HistogramFitter.resolve(""))) {
            int n = -1;
            n = MessageDialogs.showOptionPane(mainWindow,
                    "" + Messages.getString2(BmpMetadataReader.F("")) + "",
                    Messages.getString2(HistogramFitter.resolve("")),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    new String[]{Messages.getString2("YES"), Messages.getString2("")},
                    Messages.getString2("YES"));
            if(n != JOptionPane.YES_OPTION)
                return;
        }
        // fileLimit turns the limit text into a count. Text that is no number gives
        // Integer.MAX_VALUE, so that limit is never exceeded. Over the limit, an unverified copy
        // shows a notice and stops.
        if(files != null && files.length > fileLimit(new LongArrayString(new long[]{-6567892116040843544L,3433539276790523832L}).toString()) && !licenseChecker.verify()) {
            mainWindow.showYesNoDialog(Messages.getString2(new LongArrayString(new long[]{}).toString()), (String) null, false);
            return;
        }
        if(files != null)
            for(int i=0;i<files.length;i++) {
                if(Thread.currentThread().isInterrupted()) {
                    MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
                    return;
                }
                File f2 = files[i];
                if(f2.isFile()) {
                    Preview preview = loadPhoto(f2, null);
                    mainWindow.getToolPanel().addPhoto(preview);
                    // As soon as the first row exists it is selected, so a preview appears while
                    // the remaining files load.
                    if(mainWindow.getToolPanel().getRowCount() == 1) {
                        onPhotoList(mainWindow.getPhotos());
                        mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
                    }
                    int cur = i;
                    MainFrame.showProgress(HistogramFitter.resolve(""), Messages.getString2(BmpMetadataReader.F("")), cur, files.length - 1);
                }
            }
        // the folder's files come in the order of the file system: the table lists them by name
        mainWindow.getPhotos().sortByName();
        if(files != null)
            applySelection(mainWindow.getPhotos());
        mainWindow.scheduleRefresh();
        MainFrame.showProgress(HistogramFitter.resolve(""), "", 0, 0);
        if(mainWindow.isUnchecked())
            mainWindow.photoList.activate();
        else
            mainWindow.photoList.deactivate();
        if(files != null) {
            // The slider covers every listed file, from 0 to count - 1.
            mainWindow.getSlider().setMaximum(files.length - 1);
            mainWindow.getSlider().setValue(0);
            mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        } else
            mainWindow.getSlider().setMaximum(0);
        mainWindow.getPhotoList().repaint();
        mainWindow.setCountLabel(controller.countFolders());
        mainWindow.refreshButtonStates();
        mainWindow.onLoaded();
        clearTempFiles();
        if(mainWindow.getPhotos().size() > 0)
            logMemoryUsage();
        if(files != null) {
            // Mode settings are derived only when a file list existed, and autoplay starts only in
            // auto-play mode 1.
            adjustPhotoState();
            if(mainWindow.getPhotos().getSettings().getAutoPlayMode() == 1) {
                mainWindow.setAutoPlay(true);
            }
        }
    }

    public void adjustPhotoState() {
        if(mainWindow.getPhotos() == null || mainWindow.getPhotos().size() == 0)
            return;
        // States 0 and 1 derive the list's modes from its photos and then write the folder
        // settings. A state above 1 is only reset to 1, so the next call derives.
        if(mainWindow.getPhotos().getSettings().getState() <= 1) {
            logger.debug(BmpMetadataReader.F(""));
            // More than one level-4 keyframe switches keyframe mode on.
            if(mainWindow.getPhotos().countKeyFrames(4) > 1)
                mainWindow.getPhotos().getSettings().setKeyframeMode(1);
            if(mainWindow.getPhotos().hasOffsets() && mainWindow.getPhotos().get(0).getOffset() != null && mainWindow.getPhotos().get(0).getOffset().doubleValue() != 0.0)
                mainWindow.getPhotos().getSettings().setOffsetMode(1);
            if(mainWindow.getPhotos().size() > 1) {
                // Edit mode is switched on only when both of the first two photos carry default
                // edits.
                if(!mainWindow.getPhotos().get(0).isDefaultEdit() || !mainWindow.getPhotos().get(1).isDefaultEdit()) {
                } else
                    mainWindow.getPhotos().getSettings().setEditMode(1);
            }
            if(mainWindow.getPhotos().isMirrored())
                mainWindow.getPhotos().getSettings().setMirrored(1);
            else
                mainWindow.getPhotos().getSettings().setMirrored(0);
            // Deflicker mode is only raised to 1, never lowered.
            if(mainWindow.getPhotos().needsDeflicker() && mainWindow.getPhotos().getSettings().getDeflickerMode() < 1)
                mainWindow.getPhotos().getSettings().setDeflickerMode(1);
            mainWindow.getPhotos().getSettings().setState(1);
            runMigration();
        } else
            mainWindow.getPhotos().getSettings().setState(1);
        mainWindow.refreshTreeNode();
    }

    public boolean hasNonDefaultName() {
        // False only when defaultName is non-empty and equals the bundle text.
        return defaultName.isEmpty() || !defaultName.equals(messages.getString(HistogramFitter.resolve("")));
    }

    @Override
    public String getDescription() {
        return new LongArrayString(new long[]{-829621650388121813L,-2012412428915529767L,-3028735964758798634L}).toString();
    }

    public void applyColumnValues(PhotoList s, VectorSetter o, int index) {
        // Fewer than two photos leave nothing to fill between.
        if(s.size() < 2)
            return;
        Preview p1 = s.get(0);
        Preview p2 = s.get(s.size() - 1);
        for(int i= PhotoTableModel.fixedColumnCount;i<p1.getValues().length;i++) {
            if(Thread.currentThread().isInterrupted()) {
                MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
                return;
            }
            // index -1 processes every column; otherwise only that one.
            if(!(index == -1 || i == index))
                continue;
            if(Preview.getKeyNameAt(i).equals("" + getVersionLabel()))
                continue;
            if(Preview.getKeyNameAt(i).equals("" + getVersionLabel()))
                continue;
            if(Preview.getKeyNameAt(i).equals("" + getVersionLabel()))
                continue;
            if(Preview.getKeyNameAt(i).equals(HistogramFitter.resolve("")))
                continue;
            int keyIndex = i;
            if(p1.getValue(i) == null)
                continue;
            if(p2.getValue(i) == null)
                continue;
            CheckBoxLabelCell h = (CheckBoxLabelCell) mainWindow.getPhotoTable().getTableHeader().
                    getColumnModel().getColumn(i + PhotoTableModel.metaColumnOffset).getHeaderRenderer();
            if(h.isSelected()) {
                if(!s.isColumnFixed(i) && !s.isColumnExcluded(i)) {
                    int attr = mainWindow.getPhotos().countKeyFrames(5);
                    int haystack = 4;
                    if(Preview.getKeyNameAt(i).startsWith(BmpMetadataReader.F("")) && attr > 0)
                        haystack = 5;
                    else if(Preview.getKeyNameAt(i).equals("" + getVersionLabel()))
                        haystack = 0;
                    // Counts photos at the chosen keyframe level and remembers the last one.
                    int transientCount = 0, lastIndex = -1;
                    for(int j=0;j<s.size();j++) {
                        if(s.get(j).isModeAtLeast(haystack)) {
                            transientCount++;
                            lastIndex = j;
                        }
                    }
                    // A single keyframe in a full-list call copies its value to every photo. For
                    // example, 20 photos with one keyframe at row 7 all get row 7's value.
                    // Otherwise fillColumn uses the given curve source.
                    if(transientCount == 1 && s.size() == mainWindow.getPhotos().size()) {
                        for(int j=0;j<s.size();j++) {
                            s.get(j).setValue(i, s.get(lastIndex).getValue(i));
                        }
                    } else
                        fillColumn(s, o, i);
                }
            }
        }
        // Bounds are fitted only when every column was processed.
        if(index == -1) {
            logger.debug(HistogramFitter.resolve(""));
            fitPathToBounds(o, s);
        }
        mainWindow.getPhotoList().repaint();
        MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
    }

    public String buildTitle() {
        boolean isValid = licenseChecker.verify();
        // A licence level appears only for restricted licence types.
        String levelStr = licenseChecker.hasRestrictedType() ? (licenseChecker.getLicenseLevel() + "") : "";
        String title = (new LongArrayString(new long[]{7945059853874636535L,-957395296696315404L,140189991366896344L}).toString())+" " + currentPreset;
        if(isValid) {
            title += (new LongArrayString(new long[]{-1334346203978253392L,-523541352544253L,5851505562243909575L}).toString()) + " " + licenseChecker.getCustomerName() + "" + levelStr + licenseChecker.getHolderGroup();
            // Personal, enterprise and development licences omit the licence type from the title.
            if(!licenseChecker.isPersonal() && !licenseChecker.isEnterprise() && !licenseChecker.isDevelopment()) {
                String type = StringSplitter.capitalize(licenseChecker.getLicenseType());
                title += "" + type + " " + (new LongArrayString(new long[]{}).toString());
            }
        } else {
            title += "" + (new LongArrayString(new long[]{}).toString());
        }
        return title;
    }
    public static String basePath;
    public static String statusText;
    public static String localeName;
    public static int pendingCount;
    public static boolean started;
	public static int				maxMemory;
	public static int				sleepInterval;
	public static boolean			advancedMode;

	/**
	 * Loads application settings from the settings file and the command-line arguments
	 */
	public void loadSettings()
	{
		// A missing settings file is only a warning, and every field keeps its default. The
		// arguments below still apply.
		try
		{
			SolvaZoMain.logger.debug("" + settingsFile);
			SolvaZoMain.settings.load(new FileInputStream(settingsFile));
		} catch (FileNotFoundException ex)
		{
			SolvaZoMain.logger
					.warn(HistogramFitter.unscramble(""));
		} catch (IOException ex)
		{
			SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
		}
		
		
		if (commandLineArgs != null && commandLineArgs.length > 0)
		{
			for (String arg : commandLineArgs)
			{
				// Each argument that does not start with the excluded prefix and contains the
				// separator is cut at the separator's position. The pair overrides the file's
				// value. Pairs with an empty key or value are ignored.
				if (arg != null && !arg.isEmpty() && !arg.startsWith(""))
				{
					if (arg.contains(HistogramFitter.unscramble("")))
					{
						int i = arg.indexOf(BmpMetadataReader.F(""));
						String key = arg.substring(0, i);
						String val = arg.substring(i + 1);
						if (key != null && val != null && !key.isEmpty() && !val.isEmpty())
						{
							SolvaZoMain.settings.setProperty(key, val);
							SolvaZoMain.logger.debug("" + key + "" + val);
						}
					}
				}
			}
		}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			SolvaZoMain.imagePath = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));
		}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.defaultName = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.inputPath = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		// The stored value can only switch the cache off.
		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null
				&& SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")).equalsIgnoreCase(
						HistogramFitter.unscramble("")))
		{
			SolvaZoMain.enableCache = false;
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
			SolvaZoMain.activeSessionName = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));
			// The bundle is reloaded right after activeSessionName changes.
			Messages.loadBundle();
		}

		// Each numeric setting below is parsed on its own. Text that is no number is logged, and
		// that field keeps its default.
		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int r = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.rows = r;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int r = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.endFrame2 = r;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int r = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				// Clamped to 10 to 100. For example, 150 becomes 100 and 3 becomes 10.
				if (r < 10)
				{
					r = 10;
				}
				if (r > 100)
				{
					r = 100;
				}
				SolvaZoMain.playbackSpeed = r;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int buff = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.windowX = buff;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.windowY = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.lastWidth = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.lastHeight = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int size = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.sleepInterval = size;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int color = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.columns = color;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int color = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.outputHeight = color;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int color = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.maxMemory = color;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int save = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.rowCount = save;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int seconds = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.timeoutSeconds = seconds;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.fastMode = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int rate = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				// Clamped to 5 to 60.
				if (rate < 5)
				{
					rate = 5;
				}
				if (rate > 60)
				{
					rate = 60;
				}
				SolvaZoMain.refreshRate = rate;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int value = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.endFrame = value;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				float q = Float.parseFloat(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.threshold = q;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				float qual = Float.parseFloat(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.frameRate = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				float zoom = Float.parseFloat(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.zoomFactor = zoom;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				float brightness = Float.parseFloat(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.brightness = brightness;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.compressOutput = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.metricUnits = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.overwriteFiles = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.compress = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.autoSave3 = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			SolvaZoMain.author = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));
			// A stored path that no longer exists falls back to the file system root separator.
			if (SolvaZoMain.author == null || !new File(SolvaZoMain.author).exists())
			{
				SolvaZoMain.author = File.separator;
			}
		}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			if (SolvaZoMain.destinationPath == null
					|| !new File(SolvaZoMain.destinationPath).exists())
			{
				SolvaZoMain.destinationPath = new File(System.getProperties().getProperty(BmpMetadataReader.F(""), ""))
						.getPath();
			}
			SolvaZoMain.destinationPath = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
			// Certain template texts reset the name to empty. Portable installs rewrite the first
			// occurrence of a path part.
			SolvaZoMain.templateName = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));
			if (SolvaZoMain.templateName.startsWith(BmpMetadataReader.F(""))
					|| SolvaZoMain.templateName.equalsIgnoreCase(HistogramFitter.unscramble("")))
			{
				SolvaZoMain.templateName = "";
			}
			if (SolvaZoMain.isPortableInstall() && SolvaZoMain.templateName.contains(BmpMetadataReader.F("")))
			{
				SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
				SolvaZoMain.templateName = SolvaZoMain.templateName.replaceFirst(BmpMetadataReader.F(""),
						HistogramFitter.unscramble(""));
			}
		}

		// The stored value goes through setOutputName, so baseName is trimmed the same way as when
		// it is set.
		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.setOutputName(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
			// findFfmpeg tries this path first. Portable installs rewrite path parts, and a value
			// starting with the given text is dropped.
			SolvaZoMain.backupPath = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));

			if (SolvaZoMain.isPortableInstall() && SolvaZoMain.backupPath.contains(BmpMetadataReader.F("")))
			{
				SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
				SolvaZoMain.backupPath = SolvaZoMain.backupPath.replaceFirst(BmpMetadataReader.F(""), HistogramFitter.unscramble(""));
			}

			if (SolvaZoMain.isPortableInstall() && SolvaZoMain.backupPath.contains(BmpMetadataReader.F("")))
			{
				SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
				SolvaZoMain.backupPath = SolvaZoMain.backupPath.replaceFirst(BmpMetadataReader.F(""), HistogramFitter.unscramble(""));
			}

			if (SolvaZoMain.backupPath.startsWith(BmpMetadataReader.F("")))
			{
				SolvaZoMain.backupPath = "";
			}
		}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.keepRawFiles = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.showPreview = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				SolvaZoMain.frameCount = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				SolvaZoMain.columnCount = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.comment = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.lastSavePath = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			try
			{
				SolvaZoMain.delayMs = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}
		}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.showThumbnails = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.flipHorizontal = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")).equalsIgnoreCase(
					BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				float bias = Float.parseFloat(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.exposureBias = bias;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.outputFormat = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.autoStart = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")).equalsIgnoreCase(
					BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.preserveAspect = SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")).equalsIgnoreCase(
					HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				SolvaZoMain.previewQuality = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.autoSave = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")).equalsIgnoreCase(
					BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.encoder = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.inputDirectory = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			SolvaZoMain.fileName = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));
			// A missing or non-existent path falls back to the path in a system property.
			if (SolvaZoMain.fileName == null
					|| !new File(SolvaZoMain.fileName).exists())
			{
				SolvaZoMain.fileName = new File(System.getProperties().getProperty(HistogramFitter.unscramble(""), "")).getPath();
			}
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.loopPlayback = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.fileNamePattern = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.keepTempFiles = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.headless = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));
		
		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.dithered = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.strictMode = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.autoRotate = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.autoSave2 = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.advancedMode = SolvaZoMain.settings.getProperty(
					BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int r = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.delayMillis = r;
			} catch (NumberFormatException e)
			{}
		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.enableAudio = SolvaZoMain.settings.getProperty(
					HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				SolvaZoMain.threadCount = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				SolvaZoMain.cacheSize = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

		// A stored scale is used as is. Without one, Windows derives it from the screen width:
		// 3840 gives 2.0, 2560 gives 1.5 and 1920 gives 1.0. Other systems use 1.0.
		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			try
			{
				float uiScale = Float.parseFloat(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				UiScale.getInstance().setScale(uiScale);
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}
		} else
		{
			// No scale configured: derive one from the screen width
			float uiScale = 1.0f;
			if (SolvaZoMain.screenSize == null)
			{
				SolvaZoMain.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			}
			if (isWindowsOs() && SolvaZoMain.screenSize != null)
			{
				if (SolvaZoMain.screenSize.width > 2560)
				{
					uiScale = 2.f;
				} else if (SolvaZoMain.screenSize.width > 1920)
				{
					uiScale = 1.5f;
				} else if (SolvaZoMain.screenSize.width > 1920)
				{
					uiScale = 1.3f;
				} else
				{
					uiScale = 1.f;
				}
			}
			UiScale.getInstance().setScale(uiScale);
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.confirmOverwrite = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")).equalsIgnoreCase(
					BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.languageCode = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.dirty = SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")).equalsIgnoreCase(
					HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				SolvaZoMain.outputFps = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				SolvaZoMain.gridColumns = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.debugOverlay = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")).equalsIgnoreCase(
					BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			SolvaZoMain.debugMode2 = SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")).equalsIgnoreCase(
					HistogramFitter.unscramble(""));
	}
   private static BufferedImage defaultImage;
   private static FileEntry config;

   @Override
   public InputStream openStream() throws FileNotFoundException {
      String resourceName = new LongArrayString(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
      InputStream stream = getClass().getResourceAsStream(resourceName);
      if (stream == null) {
         throw new FileNotFoundException(resourceName);
      } else {
         return stream;
      }
   }

   final void shutdown() {
      // Shows the wait cursor (type 3) while tasks stop, after first resetting to the default
      // cursor (type 0).
      mainWindow.setCursor(Cursor.getPredefinedCursor(0));
      logger.debug(BmpMetadataReader.F(""));
      mainWindow.setCursor(Cursor.getPredefinedCursor(3));
      // The first background task is cancelled with interruption and the second without. The
      // queues, loader and threads are stopped before the half-second pause.
      if (mainWindow.backgroundTask != null) {
         mainWindow.backgroundTask.cancel(true);
      }

      TaskExecutor.getInstance().shutdownNow();
      if (MainFrame.backgroundTask2 != null) {
         MainFrame.backgroundTask2.cancel(false);
      }

      MainFrame.backgroundQueue.restart();
      MainFrame.mainQueue.restart();
      MainFrame.taskQueue.restart();
      MainFrame.imageLoader.stop();
      MainFrame.worker.interrupt();
      MainFrame.refreshThread.interrupt();

      try {
         Thread.sleep(500L);
      } catch (InterruptedException e) {
      }

      DateParser.getInstance().stop();
      // When the user refuses to cancel running work, the method returns with the window still
      // open, after the workers and the helper process have already been stopped.
      if (mainWindow.isWorkerBusy()) {
         if (!mainWindow.confirmCancelTasks()) {
            return;
         }

         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
         }
      }

      mainWindow.setVisible(false);
      mainWindow.dispose();
      // Settings are written after dispose. The frame's bounds stay readable, so the saved
      // position is the last one shown.
      saveSettings();
      mainWindow.setCursor(Cursor.getPredefinedCursor(0));
      logger.info(HistogramFitter.unscramble(""));

      try {
         Thread.sleep(500L);
      } catch (InterruptedException e) {
      }

      if (getOutputDir() != null) {
      }

      System.exit(0);
   }

   public void initialize2() {
   }

   public solvazo.photo.Preview loadPhoto(File file, solvazo.photo.Preview preview) {
      // Without a given Preview, a new one is made for the file's folder.
      if (preview == null) {
         preview = new solvazo.photo.Preview(file.getParentFile().getPath());
      }

      preview.setRawFile(file);
      // Files not ending in either extension get a raw path with the last four characters replaced
      // by a fixed ending, which assumes a dot and a three-letter extension. Such names must have
      // at least four characters.
      if (!file.getName().toLowerCase().endsWith("") && !file.getName().toLowerCase().endsWith(BmpMetadataReader.F(""))) {
         preview.setRawPath(file.getName().substring(0, file.getName().length() - 4) + "");

      } else {
         preview.setRawPath(file.getName());

      }
      Profile profile = ProjectIO.loadSidecar(file);
      preview.setValue(0, file.getName());
      preview.setRawValue(0, file.getName());
      // A file without a sidecar gets a fresh empty profile, so every photo has XMP data after
      // loading.
      if (profile == null) {
         profile = XmpCodec.create();
      }

      preview.setXmpData(profile);
      preview.refreshEdits();
      if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(HistogramFitter.unscramble(""))) {
         preview.setValue(0, file.getName());
         preview.setRawValue(0, file.getName());
      }

      // A freshly loaded photo is not marked for a forced save.
      preview.setForceSave(false);
      return preview;
   }

   @Override
   public String getId() {
      return new LongArrayString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
   }

   public void setConfig(FileEntry entry) {
      config = entry;
   }

   @Override
   public String getPath2() {
      return new LongArrayString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
   }

   public String getLastFile() {
      return lastFile;
   }

   // Compares each photo's rectangle side ratio (rounded to two decimals) with the first one found.
   public boolean isConsistent(solvazo.photo.PhotoList photos) {
      // Photos missing any of the five values are skipped. The first complete photo sets the
      // reference ratio. Ratios are compared as text rounded to two decimals, so 1.499 and 1.5
      // both read 1.5 and count as equal.
      double firstRatio = Double.NEGATIVE_INFINITY;

      for(int i = 0; i < photos.size(); ++i) {
         solvazo.photo.Preview preview = photos.get(i);
         Double value1 = (Double)preview.getValueByName(BmpMetadataReader.F(""));
         Double value2 = (Double)preview.getValueByName(HistogramFitter.unscramble(""));
         Double value3 = (Double)preview.getValueByName(BmpMetadataReader.F(""));
         Double value4 = (Double)preview.getValueByName(HistogramFitter.unscramble(""));
         Double value5 = (Double)preview.getValueByName(BmpMetadataReader.F(""));
         if (value1 != null && value2 != null && value3 != null && value4 != null && value5 != null) {
            RotatedRect rect = RotatedRect.fromCornerAndAngle(value1, value2, value3, value4, value5);
            double dx = rect.x3 - rect.x1;
            double dy = rect.y1 - rect.y3;
            double firstSide = Math.sqrt(dx * dx + dy * dy);
            dx = rect.x4 - rect.x1;
            dy = rect.y4 - rect.y1;
            double secondSide = Math.sqrt(dx * dx + dy * dy);
            double ratio = firstSide / secondSide;
            if (firstRatio == Double.NEGATIVE_INFINITY) {
               firstRatio = ratio;
            }

            String firstText = "" + NumericUtils.roundTo(firstRatio, 2);
            String ratioText = "" + NumericUtils.roundTo(ratio, 2);
            if (!ratioText.equals(firstText)) {
               logger.debug("" + firstText + "" + ratioText);
               return false;
            }
         }
      }

      return true;
   }

   public void onPhotoList(solvazo.photo.PhotoList photos) {
   }

   // configState caches the result: 1 found, 0 not found, anything else not checked yet.
   public static boolean hasConfig() {
      // On Windows, a fixed file found before the main check sets baseName first. Then the path
      // from getFilePath is tested, then OS-specific fallbacks in order. Each outcome is cached in
      // configState, so later calls do not touch the disk.
      if (configState == 1) {
         return true;
      } else if (configState == 0) {
         return false;
      } else {
         File file;
         if (isWindowsOs() && (file = new File(HistogramFitter.unscramble(""))).exists()) {
            setOutputName(BmpMetadataReader.F(""));
            logger.debug("" + getDataPath());
         }

         file = new File(getFilePath());
         if (!file.exists()) {
            if (isWindowsOs()) {
               file = new File(HistogramFitter.unscramble(""));
               if (file.exists()) {
                  setOutputName(BmpMetadataReader.F(""));
                  configState = 1;
                  logger.debug(HistogramFitter.unscramble(""));
                  return true;
               } else {
                  file = new File(BmpMetadataReader.F(""));
                  if (file.exists()) {
                     setOutputName(HistogramFitter.unscramble(""));
                     configState = 1;
                     logger.debug(BmpMetadataReader.F(""));
                     return true;
                  } else {
                     configState = 0;
                     logger.debug(HistogramFitter.unscramble(""));
                     return false;
                  }
               }
            } else if (isMacOs()) {
               file = new File(BmpMetadataReader.F(""));
               if (file.exists()) {
                  setOutputName(HistogramFitter.unscramble(""));
                  configState = 1;
                  logger.debug(BmpMetadataReader.F(""));
                  return true;
               } else {
                  configState = 0;
                  logger.debug(HistogramFitter.unscramble(""));
                  return false;
               }
            } else {
               // On systems that are neither Windows nor macOS, a default name is set and the
               // result is cached as not found.
               setOutputName(BmpMetadataReader.F(""));
               configState = 0;
               return false;
            }
         } else {
            configState = 1;
            logger.debug(HistogramFitter.unscramble(""));
            return true;
         }
      }
   }

   public static void loadSidecar(File folder, solvazo.photo.PhotoList photos, boolean withoutUi) {
      PlaybackControlPanel playbackPanel = null;
      TimelapseOptionsPanel optionsPanel = null;
      TimelapseOptionsPanel2 timelapsePanel = null;
      if (!withoutUi) {
         playbackPanel = (PlaybackControlPanel)mainWindow.settingsPanel.getPanel(BmpMetadataReader.F(""));
         optionsPanel = mainWindow.settingsPanel.getOptionsPanel();
         timelapsePanel = mainWindow.controlPanel2.getTimelapsePanel();
      }

      // The list is cleared first. A missing properties file leaves it empty, and loading
      // continues with defaults.
      photos.clear();

      try {
         String path = folder.getPath() + File.separator + "";
         logger.debug("" + path);
         photos.load(new FileInputStream(path));
      } catch (FileNotFoundException e) {
         logger.warn(HistogramFitter.unscramble(""));
      } catch (IOException e) {
         logger.error(BmpMetadataReader.F(""), e);
      }

      if (!withoutUi) {
         String enabledValue = photos.getProperties().getProperty(HistogramFitter.unscramble(""));
         String delayValue = photos.getProperties().getProperty(BmpMetadataReader.F(""));
         if (enabledValue != null) {
            // Boolean(String) is true only for "true", ignoring case.
            timelapsePanel.getEnableBox().setSelected(new Boolean(enabledValue));
         }

         if (delayValue != null) {
            try {
               timelapsePanel.getDelaySlider().setValue(Integer.parseInt(delayValue));
            } catch (NumberFormatException e) {
               logger.debug(HistogramFitter.unscramble(""), e);
            }
         }

         // Malformed values fall back to the saved defaults. Missing ones leave the panel
         // unchanged.
         String wideValue = photos.getProperties().getProperty(BmpMetadataReader.F(""));
         if (wideValue != null) {
            try {
               float wide = Float.parseFloat(wideValue);
               playbackPanel.setWideValue(wide);
            } catch (NumberFormatException e) {
               playbackPanel.setWideValue(PlaybackControlPanel.savedWideValue);
            }
         }

         String mediumValue = photos.getProperties().getProperty(HistogramFitter.unscramble(""));
         if (mediumValue != null) {
            try {
               float medium = Float.parseFloat(mediumValue);
               playbackPanel.setMediumValue(medium);
            } catch (NumberFormatException e) {
               playbackPanel.setMediumValue(PlaybackControlPanel.savedMediumValue);
            }
         }

         // A missing or malformed count becomes 2, and a missing or malformed direction becomes 0.
         String countValue = photos.getProperties().getProperty(BmpMetadataReader.F(""));
         if (countValue != null) {
            try {
               int count = Integer.parseInt(countValue);
               optionsPanel.setCount(count);
            } catch (NumberFormatException e) {
               optionsPanel.setCount(2);
            }
         } else {
            optionsPanel.setCount(2);
         }

         String directionValue = photos.getProperties().getProperty(HistogramFitter.unscramble(""));
         if (directionValue != null) {
            try {
               int direction = Integer.parseInt(directionValue);
               optionsPanel.setDirection(direction);
            } catch (NumberFormatException e) {
               optionsPanel.setDirection(0);
            }
         } else {
            optionsPanel.setDirection(0);
         }

         // The stored paths are taken only when the window has none yet.
         if (mainWindow.lastPath == null) {
            mainWindow.lastPath = photos.getProperties().getProperty(BmpMetadataReader.F(""));
         }

         if (mainWindow.currentPath == null) {
            mainWindow.currentPath = photos.getProperties().getProperty(HistogramFitter.unscramble(""));
         }
      }

      photos.getProperties().getList(BmpMetadataReader.F(""));
      String[] paths = photos.getProperties().getArray(HistogramFitter.unscramble(""));
      // Paths that no longer exist are dropped, and the list is replaced by the surviving paths.
      if (paths != null && paths.length > 0) {
         List existingPaths = new ArrayList<>();

         for(int i = 0; i < paths.length; ++i) {
            File pathFile = new File(paths[i]);
            if (pathFile.exists()) {
               existingPaths.add(pathFile.getPath());
            } else {
               logger.debug("" + pathFile.getPath());
            }
         }

         photos.getProperties().removeList(BmpMetadataReader.F(""));
         photos.getProperties().setList(HistogramFitter.unscramble(""), (String[])existingPaths.toArray(new String[existingPaths.size()]));
      }

      // The list's settings are loaded from the properties in both modes. With the UI, they also
      // set the auto-selection and the toolbar's visibility.
      photos.getSettings().load(photos.getProperties());
      if (!withoutUi) {
         mainWindow.setAutoSelected(photos.getSettings().getCount() != 0);
         mainWindow.getToolbar().setVisible(mainWindow.getPhotos().getSettings().getSelectedCount() > 0);
      }

   }

   public Vector getPresetNames() {
      Vector names = new Vector();

      // The third field of every ParameterTable row, in row order.
      for(int i = 0; i < ParameterTable.getRowCount(); ++i) {
         names.add(ParameterTable.getTable()[i][2]);
      }

      return names;
   }

   public String getTitle2() {
      return inputPath;
   }

   public static BufferedImage loadDefaultImage() {
      // Separate cache from getCachedImage. It is loaded during class initialisation, and a failed
      // read leaves it null.
      ImageIO.setUseCache(false);
      if (defaultImage == null) {
         try {
            defaultImage = ImageIO.read(SolvaZoMain.class.getResource(BmpMetadataReader.F("")));
         } catch (IOException e) {
            System.out.println("" + e.getMessage());
            e.printStackTrace();
         }
      }

      return defaultImage;
   }

   public boolean allBelowZero(solvazo.photo.PhotoList photos) {
      if (photos.size() == 0) {
         return true;
      } else {
         // True only when every editable column's value is -1 or below. For example, -1 passes and
         // 0 fails. An empty list is true.
         for(int column = PhotoTableModel.fixedColumnCount; column < photos.get(0).getValueCount(); ++column) {
            if (photos.valueAt(column) > -1) {
               return false;
            }
         }

         return true;
      }
   }

   public void confirmExit() {
      // The flag is set even when the user later chooses to stay.
      cancelled = true;
      int choice = -1;
      // Pending work in any queue asks for confirmation first. The labels of the main queue are
      // printed to standard output. Any answer but the first option keeps the program running.
      if (MainFrame.backgroundQueue.hasPending() || MainFrame.mainQueue.hasPending() || MainFrame.taskQueue.hasPending()) {
         if (MainFrame.mainQueue.hasPending()) {
            Object[] items;
            if ((items = MainFrame.mainQueue.getItems()) != null) {
               for(int i = 0; i < items.length; ++i) {
                  System.out.println("" + ((BackgroundTask)items[i]).getLabel());
               }
            }
         }

         choice = MessageDialogs.showOptionPane(mainWindow, Messages.getString2(HistogramFitter.unscramble("")), Messages.getString2(BmpMetadataReader.F("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
         if (choice != 0) {
            return;
         }
      }

      mainWindow.setPreviewEnabled(true);
      mainWindow.stopWorkers();
      // 1 submits a LoadTask, -1 stays in the program with the preview disabled, and any other
      // answer shuts down at once.
      int quitChoice = mainWindow.confirmQuit();
      if (quitChoice == 1) {
         BackgroundTask task = new LoadTask(this, HistogramFitter.unscramble(""), false);
         TaskExecutor.getInstance().submit(task);
      } else if (quitChoice != -1) {
         this.shutdown();
      } else {
         mainWindow.setPreviewEnabled(false);
      }

   }

   public void applySelection(solvazo.photo.PhotoList photos) {
      String[] entries = photos.getProperties().getArray(BmpMetadataReader.F(""));

      // Each entry's first part is the photo index. An index that is no number gives -1 and is
      // ignored. Example: with 10 photos, an entry starting "3" goes to photo 3.
      for(int i = 0; i < entries.length; ++i) {
         String[] parts = entries[i].split(HistogramFitter.unscramble(""));
         int index = -1;

         try {
            index = Integer.parseInt(parts[0]);
         } catch (NumberFormatException e) {
         }

         // A list of one photo receives the first entry, unflagged, on every pass of the loop.
         if (photos.size() == 1 && entries.length > 0) {
            photos.get(0).setSettings(new solvazo.photo.TimelapseSettings(entries[0], false));
         }

         if (index > -1 && index < photos.size()) {
            photos.get(index).setSettings(new solvazo.photo.TimelapseSettings(entries[i], true));
         }
      }

      mainWindow.applyRowState(false, photos);
   }

   @Override
   public String getAuthor() {
      return new LongArrayString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
   }

   public static SolvaZoMain getInstance() {
      return instance;
   }

   public static BufferedImage getImage() {
      ImageIO.setUseCache(false);
      // Only verified, restricted licences use the custom image at imagePath. It is loaded once,
      // and a failed read falls back to the default image. All other copies get the default image,
      // which is null if it failed to load.
      if (licenseChecker.verify() && licenseChecker.hasRestrictedType()) {
         if (previewImage == null) {
            try {
               previewImage = ImageIO.read(new File(imagePath));
            } catch (IOException e) {
               if (loadDefaultImage() != null) {
                  previewImage = defaultImage;
               }
            }
         }

         return previewImage;
      } else {
         return defaultImage;
      }
   }

   @Override
   public String getTitle() {
      return new LongArrayString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
   }

   public static String getDataPath() {
      return baseName;
   }

   public static String getFilePath() {
      // Systems that are neither Windows nor POSIX get a fixed ending appended.
      if (!isWindowsOs() && !isPosixOs()) {
         return baseName + "";
      } else {
         return baseName;
      }
   }

   @Override
   public void reset() {
   }

   /** the snapshot folders of the folder on display, as last counted */
   public int folderCount;

   /**
    * Counts the snapshot folders again (RefreshWorker).
    */
   public void rescanFolders() {
      folderCount = controller.countFolders();
   }
    
    // the options of a render (TimelapseBuilder.showOrRender)
    public static String outputSuffix = "";
    public static String extraTag = "";
    public static String extraArgs = "";
    public static int orientation = 0;
    public static int rateIndex = 0;
    public static int startNumber = 0;
    public static int fileFormat = 0;
    public static boolean numberPrefix = false;
    public static boolean numberSuffix = false;
    public static boolean includeTime = false;
    public static boolean includeStamp = false;
    public static boolean overwrite = false;
    public static boolean keepRaw = false;
    public static boolean deflicker = false;
    public static boolean smoothFrames = false;
    public static boolean sideBySide = false;

    // the options of the time-slice strip (TimelapseExportDialog)
    public static boolean openResult = false;
    public static boolean overwriteOutput = false;
    public static boolean reverseOrder = false;
    public static String stripDirection = "";
    public static int fadeAmount = 50;
    public static int stripFrameCount = 50;

    /** the text the first line of the interface file must hold (InterfaceFileWatcher) */
    public String interfaceTag = "";

    /**
     * @return true when the system can open a written file in its viewer
     */
    public static boolean isAutoOpenEnabled() {
        return Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN);
    }

    public static boolean findFfmpeg() {
        // After the first call, the cached state answers without any file checks.
        if (ffmpegState == 1) {
            return true;
        } else if (ffmpegState == 0) {
            return false;
        }
        
        // An existing stored path wins. Windows then looks in a system-property folder for the
        // name chosen by altLookup; other systems look for the fixed path. A hit is stored in
        // backupPath.
        if (new File(backupPath).exists()) {
            ffmpegState = 1;
            logger.debug(HistogramFitter.F(""));
            return true;
        } else if (isWindowsOs()) {
            String exeName = !altLookup ? HistogramFitter.F("") : BmpMetadataReader.F("");
            File ff = new File(System.getProperties().getProperty(BmpMetadataReader.F(""), "") + File.separator + exeName);
            if (ff.exists()) {
                backupPath = System.getProperties().getProperty(HistogramFitter.F(""), "") + File.separator + exeName;
                ffmpegState = 1;
                logger.debug(BmpMetadataReader.F(""));
                logger.debug("Using: " + System.getProperties().getProperty(HistogramFitter.F(""), "") + File.separator + exeName);
                return true;
            }
            ffmpegState = 0;
            logger.debug(BmpMetadataReader.F(""));
            return false;
        } else if (new File("/usr/local/bin/ffmpeg").exists()) {
            backupPath = "/usr/local/bin/ffmpeg";
            ffmpegState = 1;
            logger.debug(HistogramFitter.F(""));
            return true;
        }
        ffmpegState = 0;
        logger.debug(BmpMetadataReader.F(""));
        return false;
    }
    
    private void migrateSnapshotsFolder(String name, File helperDir) {
        FileFilter fileFilter = VisibleDirectoryFilter.getInstance();
        String snapshotsDir = projectDir + File.separator + "snapshots";
        String stampedDirPath = snapshotsDir + File.separator + StringSplitter.nanoTimeHex();
        File stampedDir = new File(stampedDirPath);
        // The snapshot folder under projectDir is named by StringSplitter.nanoTimeHex. Without it,
        // nothing is moved.
        if (!stampedDir.exists()) {
            return;
        }
        File[] snapshotDirs = stampedDir.listFiles(fileFilter);
        if (snapshotDirs.length > 0) {
            File snapshots;
            // The helper folder and its snapshots folder are created one level each. If either
            // fails, the error is logged and nothing is moved.
            if (!helperDir.exists() && !helperDir.mkdir()) {
                logger.error("MigrateSnapshotsFolder: Could not create helper dir: " + helperDir.getPath());
                return;
            }
            snapshots = new File(helperDir + File.separator + "snapshots");
            if (!snapshots.exists() && !snapshots.mkdir()) {
                logger.error("Could not create snapshots dir: " + snapshots.getPath());
                return;
            }
            for (int i = 0; i < snapshotDirs.length; i++) {
                SolvaZoMain.mainWindow.showProgress(BmpMetadataReader.F(""), Messages.getString2(HistogramFitter.F("")), i, snapshotDirs.length);
                File targetDir = new File(snapshots.getPath() + File.separator + snapshotDirs[i].getName());
                if (targetDir.mkdir()) {
                    logger.info("Created directory: " + targetDir.getAbsolutePath());
                }

                File[] snapshotFiles = snapshotDirs[i].listFiles(new NonDirectoryFilter(this));
                int failures = 0;
                for (int j = 0; j < snapshotFiles.length; j++) {
                    String targetPath = helperDir + File.separator + "snapshots" + File.separator + snapshotDirs[i].getName()
                            + File.separator + snapshotFiles[j].getName();
                    try {
                        FileUtils.copyFile(snapshotFiles[j], new File(targetPath));
                        snapshotFiles[j].delete();
                    } catch (IOException ex) {
                        logger.error("Could not migrate snapshot to " + targetPath, ex);
                        failures++;
                    }
                }
                // A snapshot folder is removed only when all its files were copied. Failures keep
                // it and are logged with their count.
                if (failures == 0) {
                    snapshotDirs[i].delete();
                    logger.info("Migrated snapshot from " + snapshotDirs[i].getPath() + "" + targetDir);
                } else {
                    logger.error(failures + " while migrating snapshot " + snapshotDirs[i].getName());
                }
                SolvaZoMain.mainWindow.showProgress(BmpMetadataReader.F(""), "", 0, 0);
            }
        }
    }
    
    public String describeSettings() {
        String licenseLevel;
        boolean verified;
        verified = licenseChecker.verify();
        // Verified copies get the customer, level, group and type. All others get a fixed text.
        // initialize logs the result.
        if (verified) {
            licenseLevel = licenseChecker.hasRestrictedType() ? licenseChecker.getLicenseLevel() + ""
                    : "";
            return new LongArrayString(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString() + licenseChecker.getCustomerName() + ""
                    + licenseLevel + licenseChecker.getHolderGroup() + "" + StringSplitter.capitalize(licenseChecker.getLicenseType()) + " " + new LongArrayString(new long[]{
                6402743946970856090L,
                8156892255662704205L
            }).toString() + "";
        }
        return new LongArrayString(new long[]{}).toString();
    }
    
    public static boolean isVersionSixOrLater() {
        // Truncates before comparing, so 6.6 gives 6 (true) and 5.9 gives 5 (false).
        return (int)exposureBias >= 6;
    }
    
    FileEntry getConfig() {
        return config;
    }

    public void runMigration() {
        File helper;
        // An empty or missing list writes nothing.
        if (mainWindow.getPhotos() == null || mainWindow.getPhotos().size() == 0) {
            return;
        }

        helper = new File(lastFile + File.separator + "");
        // A failed mkdir is only logged. saveSettings tries to create the folder again and returns
        // without writing if it also fails.
        if (!helper.exists() && !helper.mkdir()) {
            logger.error("Could not create helper dir: " + helper.getPath());
        }
        saveSettings(helper);
    }
}
