package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import solvazo.photo.SidecarNameFilter;
import unnamed.ErrorCodeException;
import unnamed.FileUtils;
import unnamed.LongArrayStringDecoder;
import unnamed.MessageDialogs;
import unnamed.ParameterTable;
import unnamed.Profile;
import unnamed.ProjectIO;
import unnamed.ResourceDescriptor;
import unnamed.StringDecoder;
import unnamed.StringSplitter;
import unnamed.Strings;
import unnamed.TaskWorkerPool;

public class SolvaZoMain  implements ResourceDescriptor {

	public static FolderManager controller;

	private static boolean debugMode2;
	private static File outputDir;
	public static String inputPath;

	public static String currentPreset;

	public static int ffmpegState;
	public static boolean cancelled = false;
	public static String titleText;

	public static boolean keepTempFiles;

	public static boolean enableAudio;
	public static boolean debugMode;
	public static boolean headless;
	public static boolean dithered;
	private static String[] commandLineArgs;

	public static final boolean altLookup;

	public static MainFrame mainWindow;
	public static String projectDir;
	public static float exposureBias;
	public static String activeSessionName;
	public static boolean autoSave3;
	public static boolean autoRotate;
	public static int jpegQuality;
	public static int previewHeight;
	public static int defaultThreads;
	public static int bufferSize;
	public static int maxThreads;

	public static int cpuCount;
	public static boolean forceRebuild;
	public static int rowCount;
	public static double elapsedSeconds;
	public static int timeoutSeconds;
	public static float brightness;
	public static Dimension screenSize;

	public static Color accentColor;

	private static SolvaZoMain instance;

	public static Strings licenseChecker;

	public static Logger logger;
	public static String getVersionLabel() {
		if (SolvaZoMain.elapsedSeconds >= 6.6d)
			return StringDecoder.decode("");
		else
			return "";
	}

	public static int fileCount;
	public static ResourceBundle messages;

	private void moveFilesToFolder(String sourceDir, File dest) {
		String parentForPreviewDirs =  new File(SolvaZoMain.projectDir
				+ File.separator + "").getParent() + File.separator + "";

		String _projectDir = parentForPreviewDirs + File.separator
				+ StringSplitter.checksum(sourceDir);

		//Check if the source dir exists
		File source_dir = new File(sourceDir);
		if (source_dir == null)
			return;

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
					mainWindow.showProgress(BmpMetadataReader.F(""), Messages.getString(StringDecoder.decode("")), j, previews.length);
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

		Class c = mainWindow.getToolPanel().getColumnClass((column + PhotoTableModel.metaColumnOffset));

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
			Double _minVal = (Double) ParameterTable.getTable()[column][ParameterTable.MIN_INDEX];
			Double _maxVal = (Double) ParameterTable.getTable()[column][ParameterTable.MAX_INDEX];
			fitColumnValues(photos, originalValues, c, _minVal, _maxVal, factor);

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
	private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString appID);

	public void applyPhotoUpdates(PhotoList photos) {
		int max = photos.size();
		mainWindow.getLogArea().setText("");
		int skippedXmp = 0;
		int errors = 0;
		int skippedNotices = 0;

		for (int i = 0; i < max; i++) {
			if (Thread.currentThread().isInterrupted()) {
				mainWindow.showProgress(BmpMetadataReader.F(""), "", 0, 0);
				break;
			}

			mainWindow.showProgress(StringDecoder.decode(""), Messages.getString(BmpMetadataReader.F("")), i, max - 1);

			Preview currentPreviewHead = photos.get(i);
			String fileName = currentPreviewHead.getRawPathValue();

			if (!currentPreviewHead.hasChanges()) {

				}
			else {
				File destFile = new File(mainWindow.getCurrentPath() + File.separator + fileName);
				Profile data = currentPreviewHead.getXmpData();

				if (data == null) {
					currentPreviewHead.reloadEditor();
					data = currentPreviewHead.getXmpData();
				}
				try {
					currentPreviewHead.writeXmpValues(getXmpColumns(), true);
				}
				catch (ErrorCodeException ex) {
					// Reload the editor and try once more
					try {
						logger.error("" + ex);
						ex.printStackTrace();
						currentPreviewHead.reloadEditor();
						data = currentPreviewHead.getXmpData();

						currentPreviewHead.writeXmpValues(getXmpColumns(), true);
					}
					catch (ErrorCodeException ex2) {
						errors++;
						mainWindow.getLogArea()
								.append(Messages.getString(StringDecoder.decode("")) + " " + fileName + "\n");
						continue;
					}
				}
				if (data == null || !ProjectIO.saveProject(destFile, data)) {
					mainWindow.getLogArea()
							.append(Messages.getString(BmpMetadataReader.F("")) + "" + fileName + "\n");
					errors++;
				}
				else {
					skippedXmp++;
					currentPreviewHead.setForceSave(false);
				}
			}
			mainWindow.getToolPanel().fireTableRowsUpdated(i, i);
		}
		runMigration();

		if (skippedXmp == 0)
			mainWindow.getLogArea().append(Messages.getString(StringDecoder.decode("")) + "\n");
		else if (skippedXmp > 1)
			mainWindow.getLogArea().append(skippedXmp + " " + Messages.getString(BmpMetadataReader.F("")) + "");
		else
			mainWindow.getLogArea().append(skippedXmp + " " + Messages.getString(StringDecoder.decode("")) + "");

		if (errors > 0) {
			if (errors > 1)
				mainWindow.getLogArea().append(errors + " " + Messages.getString(BmpMetadataReader.F("")) + "");
			else
				mainWindow.getLogArea().append(errors + " " + Messages.getString(StringDecoder.decode("")) + "");
		}

		if (skippedNotices > 0) {
			if (skippedNotices > 1)
				mainWindow.getLogArea().append(skippedNotices + " " + Messages.getString(BmpMetadataReader.F("")) + "\n");
			else
				mainWindow.getLogArea().append(skippedNotices + " " + Messages.getString(StringDecoder.decode("")) + "\n");
			mainWindow.getLogArea().append("\n" + Messages.getString(BmpMetadataReader.F("")) + " \n" + SolvaZoMain.projectDir + " \n" + Messages.getString(StringDecoder.decode("")));
		}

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

		instance = new SolvaZoMain();
		Calendar firstDate = Calendar.getInstance();
		Calendar limitDate = Calendar.getInstance();
		limitDate.set(2020, 8, 1);

		File dir = new File(projectDir);
		if (!dir.exists()) {
			boolean res = dir.mkdir();
			if (res == false) {
				logger.error(""
						+ dir);
				return;
			}
		}

		drawSplashMessage(Messages.getString(BmpMetadataReader.F("")));
		loadSettings();
		try {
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

		String osString = "" + System.getProperty(StringDecoder.decode("")) + ""
				+ System.getProperty(BmpMetadataReader.F("")) + "" + System.getProperty(StringDecoder.decode(""));

		logger.info(line);

		logger.info("" + Calendar.getInstance().get(Calendar.YEAR) + "");
		logger.info(BmpMetadataReader.F(""));
		logger.info(osString);
		logger.info("" + System.getProperty(StringDecoder.decode("")) + ""
				+ Locale.getDefault());

		if (isWindowsOs()) {
			boolean isPortable = isPortableInstall();
			logger.info("" + (isPortable ? BmpMetadataReader.F("") : StringDecoder.decode("")));
		}
		cpuCount = Runtime.getRuntime().availableProcessors();
		logger.info("" + cpuCount + "");

		logger.info("" + (SolvaZoMain.altLookup ? BmpMetadataReader.F("") : StringDecoder.decode("")));
		logger.info(BmpMetadataReader.F(""));

		licenseChecker = new Strings(this, logger);
		logger.info(describeSettings());
		// Unregistered copies fall back to the default thread count
		if (!licenseChecker.verify())
			maxThreads = defaultThreads;

		if (needsSetup()) {
			drawSplashMessage(Messages.getString(StringDecoder.decode("")));
			onInit();
		}
		drawSplashMessage(Messages.getString(BmpMetadataReader.F("")));
		Iterator readers = ImageIO.getImageReadersByFormatName(StringDecoder.decode(""));
		while (readers.hasNext()){
			logger.debug("" + readers.next());
		}
		mainWindow = new MainFrame(this);
		String title = ""
				+ (licenseChecker.hasRestrictedType() ? new LongArrayStringDecoder(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() + " " : "")
				+ (SolvaZoMain.dithered ? titleText : currentPreset)
				+ ""
				+ (autoRotate ? "" + messages.getString(BmpMetadataReader.F("")) : "") + "";

		mainWindow.durationLabel.setText(title);
		boolean toolReady = isExternalToolReady();
		boolean defaultField = hasConfig();
		boolean ffmpegFound = findFfmpeg();
		mainWindow.hintLabel.setBackground(altLookup ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.hintLabel
				.setText(SolvaZoMain.altLookup ? StringDecoder.decode("") : BmpMetadataReader.F(""));
		mainWindow.hintLabel.setToolTipText(SolvaZoMain.altLookup ? Messages.getString(StringDecoder.decode("")) : Messages.getString(BmpMetadataReader.F("")));
		mainWindow.currentLabel.setBackground(toolReady ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.currentLabel.setToolTipText(toolReady ? Messages.getString(StringDecoder.decode(""))
				: Messages.getString(BmpMetadataReader.F("")));
		mainWindow.statusLabel.setBackground(defaultField ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.statusLabel.setToolTipText(defaultField ? Messages.getString(StringDecoder.decode(""))
				: Messages.getString(BmpMetadataReader.F("")));
		mainWindow.dateLabel.setBackground(ffmpegFound ? Colors.MUTED_GREEN : Colors.MAROON);
		mainWindow.dateLabel.setToolTipText(ffmpegFound ? Messages.getString(StringDecoder.decode(""))
				: Messages.getString(BmpMetadataReader.F("")));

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
			maxWidth += gd[i].getDisplayMode().getWidth();
		}
		// Fall back to a default window position when none is stored or it lies off screen
		if (bufferSize == -1 || previewHeight == -1
				|| jpegQuality == -1 || fileCount == -1 || jpegQuality > maxWidth+16) {
			logger.debug(StringDecoder.decode(""));
			bufferSize = 50;
			previewHeight = 50;
			jpegQuality = screenSize.width - 100;
			fileCount = screenSize.height - 100;
		}
		mainWindow.setBounds(bufferSize, previewHeight, jpegQuality-bufferSize, fileCount-previewHeight);

		if (!licenseChecker.getAppName().equals(new LongArrayStringDecoder(new long[]{4783100392430065585L, -991847623430317658L}).toString()))
			System.exit(-1);

		// Set the frame state
		mainWindow.setExtendedState(rowCount);
		// After the cutoff date an unregistered copy has to be registered to go on
		if (firstDate.after(limitDate)
				&& !licenseChecker.verify()) {
			mainWindow.showMessage("", Messages.getString(BmpMetadataReader.F("")));
			mainWindow.showSettingsDialog2();
			if (!licenseChecker.verify())
				System.exit(-1);
		}
		if (timeoutSeconds != -1 && timeoutSeconds >= 250)
			mainWindow.setDividerPosition(timeoutSeconds);
		mainWindow.startWorker2();
		mainWindow.revalidate();
		mainWindow.setVisible(true);
		mainWindow.toFront();
		mainWindow.startLogLoading();
		if (!toolReady || !ffmpegFound)
			mainWindow.transferFiles(Messages.getString(StringDecoder.decode("")),
					Messages.getString(BmpMetadataReader.F("")));
		if (!defaultField) {
			String lineBreak = isWindowsOs() ? StringDecoder.decode("") : BmpMetadataReader.F("");

			mainWindow.showMessage(Messages.getString(StringDecoder.decode("")),
					Messages.getString(BmpMetadataReader.F(""))
							+ "" + lineBreak
							+ "" + lineBreak + ""
							+ Messages.getString(StringDecoder.decode("")));
		}

		if (isPortableInstall() && !SolvaZoMain.altLookup)
			mainWindow.showMessage(Messages.getString(BmpMetadataReader.F("")),
					Messages.getString(StringDecoder.decode("")) + ""
							+ Messages.getString(BmpMetadataReader.F("")) + " "
							+ System.getProperty(StringDecoder.decode(""))
							+ "" + System.getProperty(BmpMetadataReader.F("")) + ""
							+ System.getProperty(StringDecoder.decode(""))
							+ ""
							+ Messages.getString(BmpMetadataReader.F("")));

		URL.setURLStreamHandlerFactory(new SolvaZoUrlHandlerFactory(this));

		cleanTempDirectory();

		if (licenseChecker.verify()) {
			// Offer to use all processors unless the user declined before
			if (maxThreads < cpuCount && !debugMode2) {
				int val = -1;
				val = MessageDialogs.showOptionPane(
						mainWindow,
						"" + Messages.getString(StringDecoder.decode("")) + "" + cpuCount + ""
								+ Messages.getString(BmpMetadataReader.F(""))
								+ "" + Messages.getString(StringDecoder.decode("")) + "",
						Messages.getString(BmpMetadataReader.F("")),
						0,
						2,
						null,
						new String[]{Messages.getString("YES"), Messages.getString("")},
						Messages.getString("YES"));
				if (val == 0) {
					maxThreads = cpuCount;
					// Replace the worker pool so the new thread count takes effect
					MainFrame.workerPool.shutdown();
					MainFrame.workerPool = new TaskWorkerPool(StringDecoder.decode(""));
					MainFrame.workerPool.start();
				}

				else if (val == 1)
					debugMode2 = true;
			}
		} else {
			debugMode2 = false;
			maxThreads = defaultThreads;
		}
		mainWindow.openFileLater(new File(inputPath));

	}
}
