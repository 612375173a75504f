package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import org.apache.log4j.Logger;
import unnamed.FileUtils;
import unnamed.HistogramFitter;
import unnamed.LongArrayStringDecoder;
import unnamed.ResourceDescriptor;
import unnamed.StringSplitter;
import unnamed.Strings;
import solvazo.photo.VisibleDirectoryFilter;

public class SolvaZoMain implements ResourceDescriptor {

    public static String projectDir;
    public static MainFrame mainWindow;
    public static Logger logger;
    public static Strings licenseChecker;
    public static String backupPath;
    private static String lastFile;
    private static String baseName;
    private static FileEntry config;
    private static BufferedImage previewImage;
    public static boolean headless;
    public static double elapsedSeconds;
    public static boolean debugMode;
    private static SolvaZoMain instance;
    
    public static final boolean altLookup;
    
    // 1 = ffmpeg found, 0 = not found, any other value = not looked up yet
    public static int ffmpegState;
    
    public static boolean findFfmpeg() {
        if (ffmpegState == 1) {
            return true;
        } else if (ffmpegState == 0) {
            return false;
        }
        
        if (new File(backupPath).exists()) {
            ffmpegState = 1;
            logger.debug(HistogramFitter.F(""));
            return true;
        } else if (isWindowsOs()) {
            String exeName = !altLookup ? HistogramFitter.F("") : BmpMetadataReader.F("");
            File ff = new File(System.getProperty(BmpMetadataReader.F("")) + File.separator + exeName);
            if (ff.exists()) {
                backupPath = System.getProperty(HistogramFitter.F("")) + File.separator + exeName;
                ffmpegState = 1;
                logger.debug(BmpMetadataReader.F(""));
                logger.debug("Using: " + System.getProperty(HistogramFitter.F("")) + File.separator + exeName);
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
        if (!stampedDir.exists()) {
            return;
        }
        File[] snapshotDirs = stampedDir.listFiles(fileFilter);
        if (snapshotDirs.length > 0) {
            File snapshots;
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
                SolvaZoMain.mainWindow.showProgress(BmpMetadataReader.F(""), Messages.getString(HistogramFitter.F("")), i, snapshotDirs.length);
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
        if (verified) {
            licenseLevel = licenseChecker.hasRestrictedType() ? licenseChecker.getLicenseLevel() + ""
                    : "";
            return new LongArrayStringDecoder(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString() + licenseChecker.getCustomerName() + ""
                    + licenseLevel + licenseChecker.getHolderGroup() + "" + StringSplitter.capitalize(licenseChecker.getLicenseType()) + " " + new LongArrayStringDecoder(new long[]{
                6402743946970856090L,
                8156892255662704205L
            }).toString() + "";
        }
        return new LongArrayStringDecoder(new long[]{}).toString();
    }
    
    public static boolean isVersionSixOrLater() {
        return (int)elapsedSeconds >= 6;
    }
    
    FileEntry getConfig() {
        return config;
    }

    public void runMigration() {
        File helper;
        if (mainWindow.getPhotos() == null || mainWindow.getPhotos().size() == 0) {
            return;
        }

        helper = new File(lastFile + File.separator + "");
        if (!helper.exists() && !helper.mkdir()) {
            logger.error("Could not create helper dir: " + helper.getPath());
        }
        saveSettings(helper);
    }
}
