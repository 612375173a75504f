package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import org.apache.log4j.Logger;
import unnamed.CheckBoxLabelCell;
import unnamed.NumericUtils;
import unnamed.PlaybackControlPanel;
import unnamed.ResourceDescriptor;
import unnamed.TimelapseOptionsPanel;
import unnamed.UTILS;
import unnamed.VectorSetter;

public class SolvaZoMain implements ResourceDescriptor {
  
  public static boolean relativeRotation = false;
  
  public static MainFrame mainWindow;
  public static Logger logger;
  public static ResourceBundle messages;
  private static String baseName;
  public static String comment;
  public static boolean debugOn;
  public static boolean headless;
  public static boolean debugMode;
  private static SolvaZoMain instance;
  public static String currentPreset;
  
  public static boolean cancelled = false;
  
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
    double imageRatio = 1.5;

    // Only proceed if the column header is checked
    CheckBoxLabelCell headerRenderer = (CheckBoxLabelCell) mainWindow.getPhotoTable().getTableHeader().getColumnModel()
        .getColumn(Preview.firstKey + PhotoTableModel.metaColumnOffset).getHeaderRenderer();
    if (!headerRenderer.isSelected()) {
      return false;
    }

    // Display progress bar
    mainWindow.showProgress(UTILS.getString(""), "", 0, 0);
    double rotStart = Double.NEGATIVE_INFINITY;
    boolean rotated = false;
    for (int i = 0; i < photos.size(); i++) {
      Preview photo = photos.get(i);
      double iw = photo.getWidth();
      double ih = photo.getHeight();
      imageRatio = iw / ih;

      // Fetch values
      Double left = (Double) photo.getValueByName(BmpMetadataReader.F(""));
      Double top = (Double) photo.getValueByName(UTILS.getString(""));
      Double right = (Double) photo.getValueByName(BmpMetadataReader.F(""));
      Double bottom = (Double) photo.getValueByName(UTILS.getString(""));
      Double rot = (Double) photo.getValueByName(BmpMetadataReader.F(""));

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
      normalizeValues(photos, xpositions, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      normalizeValues(photos, ypositions, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      normalizeValues(photos, rads, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
      normalizeValues(photos, rotations, Double.class, Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), degree);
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
      double rotDegrees = rot - refAngle.doubleValue();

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
      
      double lft = NumericUtils.roundTo(left.doubleValue(),2);
      double tp = NumericUtils.roundTo(top.doubleValue(),2);
      double rgt = NumericUtils.roundTo(right.doubleValue(),2);
      double btm = NumericUtils.roundTo(bottom.doubleValue(),2);
      double rd = NumericUtils.roundTo(rotDegrees,2);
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

      photo.setValueByName(UTILS.getString(""), new Double(top.doubleValue()));
      photo.setValueByName(BmpMetadataReader.F(""), new Double(left.doubleValue()));
      photo.setValueByName(UTILS.getString(""), new Double(right.doubleValue()));
      photo.setValueByName(BmpMetadataReader.F(""), new Double(bottom.doubleValue()));
      photo.setValueByName(UTILS.getString(""), new Double(rotDegrees));
    }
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
    if (mainWindow.getPhotos().size() == 0) {
      return;
    }

    String settingsFile = folder.getPath() + File.separator + "";

    // Prepare fields
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), currentPreset);
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), messages.getString(BmpMetadataReader.F("")));
    mainWindow.getPhotos().getSettings().save(mainWindow.getPhotos().getProperties());
    mainWindow.getPhotos().getProperties().put(UTILS.getString(""), "" + mainWindow.controlPanel2.getOptions().getSlider().getValue());
    boolean modb = mainWindow.controlPanel2.getOptions().isLocked();
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), Boolean.toString(modb));

    PlaybackControlPanel panel = (PlaybackControlPanel) mainWindow.settingsPanel.findPanel(UTILS.getString(""));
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
    mainWindow.getPhotos().getProperties().remove(BmpMetadataReader.F(""));
    
    // Record the settings of every changed photo
    for (int i=0;i<mainWindow.getPhotos().size();i++) {
      Preview currentPreview = mainWindow.getPhotos().get(i);
      if (currentPreview.getSettings().isChanged()) {
        mainWindow.photoList.getSelectionMap().putEntry(UTILS.getString(""), i+""+currentPreview.getSettings().getStart()+""+currentPreview.getSettings().getEnd()+""+currentPreview.getSettings().getOffset()+""+currentPreview.getSettings().getQuality());
      }
    }
    
    mainWindow.getPhotos().getProperties().put(BmpMetadataReader.F(""), getInstance().describeState());
  
    FileOutputStream stream = null;
    try {
      if (!folder.exists() && !folder.mkdir()) {
        logger.error(UTILS.getString(""));
        return;
      }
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
  public static boolean systemPropertyMatches() {
    String os = System.getProperty(BmpMetadataReader.F("")).toLowerCase();
    return os.indexOf(UTILS.getString("")) >= 0;
  }
}
