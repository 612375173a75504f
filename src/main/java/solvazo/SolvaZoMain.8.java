package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

import unnamed.XmpCodec;
import unnamed.TimelapseOptionsPanel2;
import unnamed.Strings;
import unnamed.Profile;
import unnamed.TaskExecutor;
import unnamed.ResourceDescriptor;
import unnamed.NumericUtils;
import unnamed.DateParser;
import unnamed.PlaybackControlPanel;
import unnamed.RotatedRect;
import unnamed.BackgroundTask;
import unnamed.TimelapseOptionsPanel;
import unnamed.HistogramFitter;
import unnamed.ParameterTable;
import unnamed.LongArrayStringDecoder;
import unnamed.MessageDialogs;
import unnamed.ProjectIO;

public class SolvaZoMain implements ResourceDescriptor {
   private static BufferedImage defaultImage;
   public static MainFrame mainWindow;
   public static int endFrame2;
   public static String imagePath;
   public static Logger logger;
   public static int bufferSize;
   public static Strings licenseChecker;
   private static String lastFile;
   public static String inputPath;
   public static int configState;
   private static String baseName;
   private static FileEntry config;
   private static BufferedImage previewImage;
   public static boolean headless;
   public static float brightness;
   public static boolean debugMode;
   private static SolvaZoMain instance;
   public static Color accentColor;
   public static int rowCount;
   public static final boolean altLookup;
   public static int ffmpegState;
   public static boolean cancelled = false;
   public static FolderManager controller;

   @Override
   public InputStream getIcon() throws FileNotFoundException {
      String resourceName = new LongArrayStringDecoder(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
      InputStream stream = getClass().getResourceAsStream(resourceName);
      if (stream == null) {
         throw new FileNotFoundException(resourceName);
      } else {
         return stream;
      }
   }

   final void shutdown() {
      mainWindow.setCursor(Cursor.getPredefinedCursor(0));
      logger.debug(BmpMetadataReader.F(""));
      mainWindow.setCursor(Cursor.getPredefinedCursor(3));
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
      if (preview == null) {
         preview = new solvazo.photo.Preview(file.getParentFile().getPath());
      }

      preview.setRawFile(file);
      if (!file.getName().toLowerCase().endsWith("") && !file.getName().toLowerCase().endsWith(BmpMetadataReader.F(""))) {
         preview.setRawPath(file.getName().substring(0, file.getName().length() - 4) + "");

      } else {
         preview.setRawPath(file.getName());

      }
      Profile profile = ProjectIO.loadSidecar(file);
      preview.setValue(0, file.getName());
      preview.setRawValue(0, file.getName());
      if (profile == null) {
         profile = XmpCodec.createDefault();
      }

      preview.setXmpData(profile);
      preview.refreshEdits();
      if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(HistogramFitter.unscramble(""))) {
         preview.setValue(0, file.getName());
         preview.setRawValue(0, file.getName());
      }

      preview.setForceSave(false);
      return preview;
   }

   @Override
   public String getId() {
      return new LongArrayStringDecoder(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
   }

   public void setConfig(FileEntry entry) {
      config = entry;
   }

   @Override
   public String getPath2() {
      return new LongArrayStringDecoder(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
   }

   public String getLastFile() {
      return lastFile;
   }

   // Compares each photo's rectangle side ratio (rounded to two decimals) with the first one found.
   public boolean isConsistent(solvazo.photo.PhotoList photos) {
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
         playbackPanel = (PlaybackControlPanel)mainWindow.settingsPanel.lookup(BmpMetadataReader.F(""));
         optionsPanel = mainWindow.settingsPanel.getOptionsPanel();
         timelapsePanel = mainWindow.controlPanel2.getTimelapsePanel();
      }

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
            timelapsePanel.getEnableBox().setSelected(new Boolean(enabledValue));
         }

         if (delayValue != null) {
            try {
               timelapsePanel.getDelaySlider().setValue(Integer.parseInt(delayValue));
            } catch (NumberFormatException e) {
               logger.debug(HistogramFitter.unscramble(""), e);
            }
         }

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

         if (mainWindow.lastPath == null) {
            mainWindow.lastPath = photos.getProperties().getProperty(BmpMetadataReader.F(""));
         }

         if (mainWindow.currentPath == null) {
            mainWindow.currentPath = photos.getProperties().getProperty(HistogramFitter.unscramble(""));
         }
      }

      photos.getProperties().getList(BmpMetadataReader.F(""));
      String[] paths = photos.getProperties().getList(HistogramFitter.unscramble(""));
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

         photos.getProperties().remove(BmpMetadataReader.F(""));
         photos.getProperties().put(HistogramFitter.unscramble(""), (String[])existingPaths.toArray(new String[existingPaths.size()]));
      }

      photos.getState().load(photos.getProperties());
      if (!withoutUi) {
         mainWindow.setAutoSelected(photos.getState().getCount() != 0);
         mainWindow.getToolbar().setVisible(mainWindow.getPhotos().getState().getSelectedCount() > 0);
      }

   }

   public Vector getPresetNames() {
      Vector names = new Vector();

      for(int i = 0; i < ParameterTable.getRowCount(); ++i) {
         names.add(ParameterTable.getTable()[i][2]);
      }

      return names;
   }

   public String getTitle2() {
      return inputPath;
   }

   public static BufferedImage loadDefaultImage() {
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
         for(int column = PhotoTableModel.fixedColumnCount; column < photos.get(0).getValueCount(); ++column) {
            if (photos.valueAt(column) > -1) {
               return false;
            }
         }

         return true;
      }
   }

   public void confirmExit() {
      cancelled = true;
      int choice = -1;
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
      int quitChoice = mainWindow.confirmQuit();
      if (quitChoice == 1) {
         BackgroundTask task = new LoadTask(this, HistogramFitter.unscramble(""), false);
         TaskExecutor.getInstance().submitWorker(task);
      } else if (quitChoice != -1) {
         this.shutdown();
      } else {
         mainWindow.setPreviewEnabled(false);
      }

   }

   public void applySelection(solvazo.photo.PhotoList photos) {
      String[] entries = photos.getProperties().getList(BmpMetadataReader.F(""));

      for(int i = 0; i < entries.length; ++i) {
         String[] parts = entries[i].split(HistogramFitter.unscramble(""));
         int index = -1;

         try {
            index = Integer.parseInt(parts[0]);
         } catch (NumberFormatException e) {
         }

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
      return new LongArrayStringDecoder(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
   }

   public static SolvaZoMain getInstance() {
      return instance;
   }

   public static BufferedImage getImage() {
      ImageIO.setUseCache(false);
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
      return new LongArrayStringDecoder(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
   }

   public static String getDataPath() {
      return baseName;
   }

   public static String getFilePath() {
      if (!isWindowsOs() && !isPosixOs()) {
         return baseName + "";
      } else {
         return baseName;
      }
   }

   @Override
   public void reset() {
   }
}
