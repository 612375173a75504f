package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import solvazo.photo.Preview;
import solvazo.photo.PhotoList;
import solvazo.photo.SidecarFileFilter;
import unnamed.CheckBoxLabelCell;
import unnamed.FileUtils;
import unnamed.HistogramFitter;
import unnamed.LicenseChecker;
import unnamed.LongArrayString;
import unnamed.MessageDialogs;
import unnamed.NumericUtils;
import unnamed.PlaybackControlPanel;
import unnamed.ResourceDescriptor;
import unnamed.Spline;
import unnamed.StringSplitter;
import unnamed.Vec2;
import unnamed.VectorSetter;

public class SolvaZoMain implements ResourceDescriptor {

    // Reaches the protocol handler through a non-public static accessor of URL via reflection.
    public static URLStreamHandler getUrlStreamHandler(String protocol) {
        try {
            Method handlerGetter = URL.class
                    .getDeclaredMethod(BmpMetadataReader.F(""), String.class);
            handlerGetter.setAccessible(true);
            return (URLStreamHandler) handlerGetter.invoke(null, protocol);
        } catch (Exception e) {
            return null;
        }
    }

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
            if(s.get(i).isKeyframe(column) || i == 0 || i == s.size() - 1) {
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
        final Spline spline = new Spline(keys);
        if(column == 0)
            spline.setTension(0.0F);
        else
            spline.setTension((100 - mainWindow.getCurrentFolder().getSmoothness()) / 500f);
        List<Vec2> list = new Vector<Vec2>();
        list = spline.subdivide(s.size() * 2);
        for(int i=0;i<v.size();i++)
            if(!s.get(i).isKeyframe(column) && i != 0 && i != v.size() - 1) {
                v.set(i,null);
            }
        for(int i=0;i<list.size();i++) {
            Vec2 v2 = list.get(i);
            double val = v2.y < min ? min : v2.y;
            val = val > max ? max : val;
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
                if(s.get(index).isKeyframe(column) && s.get(index + 1).isKeyframe(column)) {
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
                if(s.get(i).isKeyframe(column) || i == 0 || i == v.size() - 1) {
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
                if(p.isKeyframe(column)) {
                    st = i;
                    if(i < s.size() - 1) {
                        for(int j=i+1;j<s.size();j++) {
                            if(s.get(j).isKeyframe(column)) {
                                en = j;
                                break;
                            }
                        }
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
        mainWindow.currentPath = null;
        mainWindow.lastPath = null;
        mainWindow.setAutoPlay(false);
        mainWindow.setDirty(true);
        mainWindow.clearAll();
        mainWindow.refreshPanels();

        PlaybackControlPanel p = (PlaybackControlPanel) mainWindow.settingsPanel.getPanel(HistogramFitter.resolve(""));
        p.restoreSavedValues();

        String fileName = mainWindow.getCurrentPath();
        lastFile = fileName;
        logger.info("" + lastFile);
        ensureFolders();
        File f = new File(lastFile + File.separator + "");
        if (!f.exists()) {
            moveFilesToFolder(fileName, f);
        }
        File thumb = new File(f.getPath() + File.separator + "");
        FileUtils.deleteDirectory(thumb);
        File file = new File(fileName);
        FileFilter fileFilter = new SidecarFileFilter();
        File[] files = file.listFiles(fileFilter);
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
        if(files != null && files.length > Integer.parseInt(new LongArrayString(new long[]{-6567892116040843544L,3433539276790523832L}).toString()) && !licenseChecker.verify()) {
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
                    if(mainWindow.getToolPanel().getRowCount() == 1) {
                        refreshAll();
                        mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
                    }
                    int cur = i;
                    MainFrame.showProgress(HistogramFitter.resolve(""), Messages.getString2(BmpMetadataReader.F("")), cur, files.length - 1);
                }
            }
        if(files != null)
            applySelection(mainWindow.getPhotos());
        mainWindow.scheduleRefresh();
        MainFrame.showProgress(HistogramFitter.resolve(""), "", 0, 0);
        if(mainWindow.isUnchecked())
            mainWindow.photoList.activate();
        else
            mainWindow.photoList.deactivate();
        if(files != null) {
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
            adjustPhotoState();
            if(mainWindow.getPhotos().getSettings().getAutoPlayMode() == 1) {
                mainWindow.setAutoPlay(true);
            }
        }
    }

    public void adjustPhotoState() {
        if(mainWindow.getPhotos() == null || mainWindow.getPhotos().size() == 0)
            return;
        if(mainWindow.getPhotos().getSettings().getState() <= 1) {
            logger.debug(BmpMetadataReader.F(""));
            if(mainWindow.getPhotos().countKeyframes(4) > 1)
                mainWindow.getPhotos().getSettings().setKeyframeMode(1);
            if(mainWindow.getPhotos().hasOffsets() && mainWindow.getPhotos().get(0).getOffset() != null && mainWindow.getPhotos().get(0).getOffset().doubleValue() != 0.0)
                mainWindow.getPhotos().getSettings().setOffsetMode(1);
            if(mainWindow.getPhotos().size() > 1) {
                if(mainWindow.getPhotos().get(0).isEdited() || mainWindow.getPhotos().get(1).isEdited()) {
                } else
                    mainWindow.getPhotos().getSettings().setEditMode(1);
            }
            if(mainWindow.getPhotos().isMirrored())
                mainWindow.getPhotos().getSettings().setMirrored(1);
            else
                mainWindow.getPhotos().getSettings().setMirrored(0);
            if(mainWindow.getPhotos().needsDeflicker() && mainWindow.getPhotos().getSettings().getDeflickerMode() < 1)
                mainWindow.getPhotos().getSettings().setDeflickerMode(1);
            mainWindow.getPhotos().getSettings().setState(1);
            runMigration();
        } else
            mainWindow.getPhotos().getSettings().setState(1);
        mainWindow.refreshTreeNode();
    }

    public boolean hasNonDefaultName() {
        return defaultName.isEmpty() || !defaultName.equals(messages.getString(HistogramFitter.resolve("")));
    }

    @Override
    public String getDescription() {
        return new LongArrayString(new long[]{-829621650388121813L,-2012412428915529767L,-3028735964758798634L}).toString();
    }

    public void applyColumnValues(PhotoList s, VectorSetter o, int index) {
        if(s.size() < 2)
            return;
        Preview p1 = s.get(0);
        Preview p2 = s.get(s.size() - 1);
        for(int i= PhotoTableModel.fixedColumnCount;i<p1.getValues().length;i++) {
            if(Thread.currentThread().isInterrupted()) {
                MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
                return;
            }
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
                    int attr = mainWindow.getPhotos().countMarkers(5);
                    int haystack = 4;
                    if(Preview.getKeyNameAt(i).startsWith(BmpMetadataReader.F("")) && attr > 0)
                        haystack = 5;
                    else if(Preview.getKeyNameAt(i).equals("" + getVersionLabel()))
                        haystack = 0;
                    int transientCount = 0, lastIndex = -1;
                    for(int j=0;j<s.size();j++) {
                        if(s.get(j).isKeyframe(haystack)) {
                            transientCount++;
                            lastIndex = j;
                        }
                    }
                    if(transientCount == 1 && s.size() == mainWindow.getPhotos().size()) {
                        for(int j=0;j<s.size();j++) {
                            s.get(j).setValue(i, s.get(lastIndex).getValue(i));
                        }
                    } else
                        fillColumn(s, o, i);
                }
            }
        }
        if(index == -1) {
            logger.debug(HistogramFitter.resolve(""));
            fitPathToBounds(o, s);
        }
        mainWindow.getPhotoList().repaint();
        MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);
    }

    public String buildTitle() {
        boolean isValid = licenseChecker.verify();
        String levelStr = licenseChecker.hasRestrictedType() ? (licenseChecker.getLicenseLevel() + "") : "";
        String title = (new LongArrayString(new long[]{7945059853874636535L,-957395296696315404L,140189991366896344L}).toString())+" " + currentPreset;
        if(isValid) {
            title += (new LongArrayString(new long[]{-1334346203978253392L,-523541352544253L,5851505562243909575L}).toString()) + " " + licenseChecker.getCustomerName() + "" + levelStr + licenseChecker.getHolderGroup();
            if(!licenseChecker.isPersonal() && !licenseChecker.isEnterprise() && !licenseChecker.isDevelopment()) {
                String type = StringSplitter.capitalize(licenseChecker.getLicenseType());
                title += "" + type + " " + (new LongArrayString(new long[]{}).toString());
            }
        } else {
            title += "" + (new LongArrayString(new long[]{}).toString());
        }
        return title;
    }

    public static int cpuCount;
    public static MainFrame mainWindow;
    public static int refreshRate;
    public static String titleText;
    public static Logger logger;
    public static ResourceBundle messages;
    public static int frameCount;
    public static LicenseChecker licenseChecker;
    public static String basePath;
    private static String lastFile;
    public static String statusText;
    public static String defaultName;
    private static BufferedImage previewImage;
    public static String localeName;
    public static int startCount;
    public static boolean debugMode;
    private static SolvaZoMain instance;
    public static int pendingCount;
    public static boolean headless;
    public static final boolean productionBuild;
    public static String currentPreset;
    public static int selectedIndex;
    public static boolean started;

    public static boolean altLookup = false;

    // Maintain a reference to the splash screen
    static final SplashScreen splashScreen;

    public static AppController controller;

}
