package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import com.sun.jna.Native;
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

public class SolvaZoMain implements ResourceDescriptor {
    public static int threadCount;
    public static boolean showTooltips;
    public static final String documentsDir;
    public static int startCount;
    public static boolean showHints;
    public static boolean debugMode;
    private static File lastExportDir;
    public static int minThreadCount;
    public static boolean previewLocked;
    public static int jpegQuality;
    private static BufferedImage cachedImage;
    public static boolean fullScreen;
    public static final String fallbackLogPath;
    public static boolean firstRun;
    public static String appDataDir;
    private static String[] startArguments;
    public static float zoomFactor;
    public static int baseFontSize;
    static int openDialogCount;
    public static int defaultFrameRate;
    private static BufferedImage iconImage;
    public static float exposureOffset;
    public static MainWindow mainWindow;
    public static String lastRenderPath;
    public static int windowHeight;
    public static String versionSuffix;
    private static boolean initialized;
    public static String lastPreset;
    public static boolean autoTransition;
    public static boolean portableMode;
    public static String languageCode;
    public static boolean showGrid;
    public static int stepSize;
    public static String lastProjectName;
    public static boolean rendering;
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
    public static String outputPath;
    public static boolean deflickerActive;
    public static int selectedRow;
    public static boolean overlayVisible;
    public static String currentFolder;
    public static String logFilePath;
    public static Logger logger;
    public static ResourceBundle resources;
    public static int dividerLocation;
    public static int sortOrder;
    public static HistogramFitter histogramFitter;
    public static boolean confirmOnExit;
    public static int splitPosition;
    public static final String settingsFile;
    public static String lastImportPath;
    public static String pathSeparator;
    public static boolean showHistogram;
    public static String lastExportPath;
    public static boolean useGpu;
    private static String lastFile;
    public static int tableWidth;
    public static SortedProperties properties;
    public static boolean maximized;
    public static float brightnessOffset;
    public static int previewQuality;
    public static int rowHeight;
    public static boolean lockAspectRatio;
    public static boolean autoRefresh;
    public static Color blueColor;
    public static String lastDirectory;
    public static boolean showThumbnails;
    public static Dimension screenSize;
    public static int smoothingRadius;
    public static int windowX;
    public static int lastSelectedIndex;
    public static boolean loopPlayback;
    public static int windowWidth;
    public static int lastHeight;
    public static Color cyanColor;
    public static int markerEnd;
    public static String versionNumber;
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
    public static int frameRate;
    public static int renderWidth;
    public static boolean showStatusBar;
    public static int markerStart;
    public static boolean darkTheme;
    public static float gamma;
    public static int tolerancePercent;
    public static double exposureBias;
    public static boolean cancelled;
    private static SolvaZoMain instance;
    public static int errorCount;
    public static Color orangeColor;
    public static double exposureCorrection;
    public static int selectedTab;
    public static boolean shiftPressed;
    public static final boolean platformMatches;
    public static String versionString;
    public static int markerPosition;
    public static boolean previewMode;
    public static final String defaultConfigPath;
    public static boolean verbose = false;
    static final SplashScreen splash;
    public static Settings settings;

    static {
        logger = null;
        languageCode = "";
        resources = ResourceBundle.getBundle(BmpMetadataReader.F(""));
        splash = SplashScreen.getSplashScreen();
        logoImage = null;
        iconImage = null;
        cachedImage = null;
        versionString = "";
        versionNumber = "";
        versionSuffix = "";
        greenColor = new Color(192, 255, 106);
        blueColor = new Color(20, 169, 255);
        orangeColor = new Color(255, 120, 0);
        magentaColor = new Color(200, 50, 200);
        cyanColor = new Color(50, 200, 200);
        defaultConfigPath = System.getProperty(StringEncryption.unscramble("")) + File.separator + "";
        appDataDir = "";
        lastError = null;
        session = null;
        String platform = System.getProperty(BmpMetadataReader.F("")).toUpperCase();
        if (platform.contains(StringEncryption.unscramble(""))) {
            // Sets the application user model id of this process
            Native.register(BmpMetadataReader.F(""));
            if (SetCurrentProcessExplicitAppUserModelID(new WString(StringEncryption.unscramble("")))
                    .longValue() != 0L) {
                throw new RuntimeException(BmpMetadataReader.F(""));
            }
            if (System.getenv(StringEncryption.unscramble("")) != null
                    && System.getenv(StringEncryption.unscramble("")).length() > 0) {
                appDataDir = System.getenv(BmpMetadataReader.F("")) + File.separator + "";
            } else {
                System.err.println(StringEncryption.unscramble(""));
                appDataDir = "" + File.separator + "";
            }
        } else if (platform.contains(BmpMetadataReader.F(""))) {
            appDataDir = System.getProperty(StringEncryption.unscramble(""))
                    + "";
        } else {
            appDataDir = "";
        }
        settingsFile = appDataDir + File.separator + "";
        documentsDir = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        portableMode = isPortableMode();
        logFilePath = documentsDir + (useAppSubfolder() ? File.separator + "" : "") + File.separator + "" + File.separator
                + "";
        // Checks that the log file can be created, otherwise a shorter path is used
        File logFile = new File(logFilePath);
        try {
            if (logFile.exists()) {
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
            logFilePath = documentsDir + File.separator + "" + File.separator + "";
        }
        fallbackLogPath = appDataDir + File.separator + "";
        sortOrder = 1;
        System.setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
        System.setProperty(StringEncryption.unscramble(""),
                BmpMetadataReader.F(""));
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
        loadIconImage();
        versionString = resources.getString(BmpMetadataReader.F(""));
        // Cuts the version text before the opening parenthesis
        versionString = versionString.substring(0, versionString.indexOf(40) - 1);
        if (versionString.indexOf("") > 0) {
            versionNumber = versionString.substring(0, versionString.indexOf(""));
            versionSuffix = versionString.contains("") ? versionString.substring(versionString.indexOf("") + 1, versionString.length()) : "";
        } else {
            versionNumber = versionString;
            versionSuffix = "";
        }
        // Draws the version onto the splash screen
        if (splash != null) {
            Graphics2D graphics = splash.createGraphics();
            if (graphics != null) {
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setPaintMode();
                graphics.setColor(Color.WHITE);
                String title = "" + versionString;
                String subtitle = ""
                        + resources.getString(StringEncryption.unscramble(""));
                graphics.setFont(new Font(BmpMetadataReader.F(""), 0, 18));
                graphics.setColor(Color.WHITE);
                graphics.drawString(title, 50, 375);
                graphics.setFont(new Font(StringEncryption.unscramble(""), 0, 14));
                graphics.setColor(Color.LIGHT_GRAY);
                graphics.drawString(subtitle, 50, 400);
                splash.update();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {}
            }
        }
        // Configures log4j from the bundled configuration
        InputStream configStream = SolvaZoMain.class.getResourceAsStream(BmpMetadataReader.F(""));
        try {
            System.out.println("" + logFilePath);
            File logTarget = new File(logFilePath);
            File logDir = logTarget.getParentFile();
            if (!logDir.exists() && !logDir.mkdir()) {
                System.out.println("" + logFilePath);
                logFilePath = fallbackLogPath;
                System.out.println("" + logFilePath);
            }
            System.setProperty(StringEncryption.unscramble(""), logFilePath);
            Document config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configStream);
            Element root = config.getDocumentElement();
            DOMConfigurator.configure(root);
            logger = Logger.getLogger(BmpMetadataReader.F(""));
            logger.info("" + logFilePath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (logger == null) {
            System.err.println(StringEncryption.unscramble(""));
            System.exit(-1);
        }
        properties = new SortedProperties();
        lastDirectory = "";
        lastSequenceName = "";
        firstRun = true;
        windowWidth = UiScale.getInstance().scale(750);
        windowHeight = UiScale.getInstance().scale(500);
        rowHeight = 70;
        dividerLocation = -1;
        windowX = -1;
        windowY = -1;
        splitPosition = -1;
        lastWidth = -1;
        lastHeight = -1;
        lastSelectedIndex = -1;
        lastKeyframeIndex = -1;
        selectedTab = 0;
        tableWidth = UiScale.getInstance().scale(700);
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
        outputPath = "";
        stepSize = 1;
        lockAspectRatio = false;
        autoRefresh = true;
        previewScale = 1.0F;
        lastRenderPath = "";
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
        defaultThreadCount = 4;
        minThreadCount = 1;
        maxThreadCount = 64;
        threadCount = defaultThreadCount;
        overlayVisible = false;
        lastExportPath = "";
        previewMode = false;
        jpegQuality = 100;
        previewQuality = 50;
        lastPreset = "";
        darkTheme = false;
        currentFolder = "";
        markerStart = -1;
        markerEnd = -1;
        markerPosition = -1;
        showHints = true;
        errorCount = 0;
        startCount = 0;
        lastFile = null;
        instance = null;
        exposureBias = 6.6;
        exposureCorrection = 0.0;
        brightnessOffset = 0.0F;
        initialized = false;
        openDialogCount = 0;
        platformMatches = System.getProperty(BmpMetadataReader.F("")).indexOf(StringEncryption.unscramble("")) != -1;
        lastExportDir = null;
    }

    /**
     * Returns the current selection of the photo table.
     *
     * @return the current selection of the photo table.
     */
    public PhotoList getSelectedPhotos() {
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
        if (!mainWindow.getPhotos().getMetadata().containsKey(BmpMetadataReader.F(""))) {
            for (int index = 0; index < mainWindow.getPhotos().size(); index++) {
                try {
                    Profile photoData = mainWindow.getPhotos().get(index).getXmpData();
                    String value = photoData.getValue(ProjectIO.ICONIC_PROFILE, StringEncryption.unscramble(""));
                    if (value != null && value.equals(BmpMetadataReader.F(""))) {
                        String first = photoData.getValue(ProjectIO.ICONIC_PROFILE, StringEncryption.unscramble(""));
                        String second = photoData.getValue(ProjectIO.ICONIC_PROFILE, BmpMetadataReader.F(""));
                        String third = photoData.getValue(ProjectIO.ICONIC_PROFILE, StringEncryption.unscramble(""));
                        String fourth = photoData.getValue(ProjectIO.ICONIC_PROFILE, BmpMetadataReader.F(""));
                        String entry = index + "" + first + "" + third + "" + second + "" + fourth;
                        mainWindow.photoList.getMetadata().setValue(StringEncryption.unscramble(""), entry);
                    }
                } catch (ErrorCodeException ex) {
                    logger.error(BmpMetadataReader.F(""), ex);
                } catch (NumberFormatException ex) {
                    logger.error(StringEncryption.unscramble(""), ex);
                }
            }
        }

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

        if (photos == null || photos.size() == 0) {
            mainWindow.onChanged(false);
            return;
        }

        if (photos.hasMissingData() || !allPhotosValid(photos) || !allBelowZero(photos) || !photos.isVerified()) {
            mainWindow.onChanged(true);

        }
        else {
            double value = photos.getTargetValue();
            if (value != 0.0 && !ParameterTable.isCompatible(value, exposureBias)) {
                for (Preview photo : photos) {
                    photo.setValueByName(BmpMetadataReader.F(""), Double.valueOf(exposureBias));
                }
                logger.debug(StringEncryption.unscramble(""));
                mainWindow.onChanged(false);
            }
        }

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

                if (i.intValue() < min) {
                    min = i;
                    minType = type;
                }
            }
            // choose the minimal extension
            mainWindow.getPhotoTable().clearSelection();
            if (minType != null) {
                for (int i = 0; i < mainWindow.getPhotoTable().getModel().getRowCount(); i++) {
                    if (FileUtils.getFileExtension(mainWindow.getPhotos().get(i).getRawFile()).equalsIgnoreCase(minType)) {
                        mainWindow.getPhotoTable().getSelectionModel().addSelectionInterval(i, i);
                    }
                }
            }

            // scroll the table
            if (mainWindow.getPhotoTable().getSelectedRows().length > 1) {
                mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(mainWindow.getPhotoTable().getCellRect(mainWindow.getPhotoTable().getSelectedRows()[mainWindow.getPhotoTable().getSelectedRows().length - 1], 0, true)));
            }
            mainWindow.showMessage(Messages.getString(StringEncryption.unscramble("")),
                    "" + Messages.getString(BmpMetadataReader.F(""))
                    + "" + text + "" + Messages.getString(StringEncryption.unscramble("")) + ""
                    + Messages.getString(BmpMetadataReader.F("")));
        }
    }
}
