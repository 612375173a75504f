/*
 * Keeps the editable state of one photo in the program's photo table. Two parallel arrays, indexed
 * by the rows of ParameterTable, hold the current values and the values last loaded or saved, and
 * comparing them tells whether the photo must be written again. readMetadata fills the arrays from
 * the photo's XMP Profile, and writeXmpValues stores them back, optionally syncing the saved copy.
 * The preview and the visual preview are kept in memory as JPEG bytes and cached as ".lrtpreview"
 * files under the helper directory. When missing, they are built from the photo, its embedded
 * image or an external converter run. Histograms of either preview within the crop of
 * TimelapseSettings are computed with JAI and reported to the UI through
 * SwingUtilities.invokeLater.
 */
package solvazo.photo;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.ROI;
import javax.media.jai.ROIShape;
import javax.media.jai.RenderedOp;
import javax.swing.SwingUtilities;

import solvazo.PhotoTableModel;
import solvazo.SolvaZoMain;
import solvazo.MainFrame;

import org.apache.log4j.Logger;

import unnamed.XmpCodec;
import unnamed.OptionFlags;
import unnamed.IndexedList;
import unnamed.XorDecodeException;
import unnamed.Profile;
import unnamed.Adjustment;
import unnamed.FileUtils;
import unnamed.Valued;
import unnamed.StringSplitter;
import unnamed.ExposureParser;
import unnamed.NumericUtils;
import unnamed.SettingsStore;
import unnamed.DateParser;
import unnamed.ErrorCodeException;
import unnamed.BackgroundTask;
import unnamed.XmpPropertyCopier;
import unnamed.MathUtils;
import unnamed.Resources;
import unnamed.ImageCache;
import unnamed.ParameterTable;
import unnamed.LongArrayString;
import unnamed.ProjectIO;
import unnamed.HistogramData;

/**
 * Represents one entry in the photo list. Contains editable metadata for a
 * single photo as well as loading the preview image.
 */
public class Preview {

	/**
	 * Application logger
	 */
	public static Logger log;

	/**
	 * Fixed column indices; index 0 is also the column that getFileName and setFileName use as
	 * values[0].
	 */
	public static final int frameKey = 0;
	public static final int countKey = 3;
	/**
	 * The other keys are resolved once in the static block below. baseValueKey is the first column
	 * after PhotoTableModel's fixed ones, and the rest come from findIndex. findIndex gives -1 for
	 * a label missing from ParameterTable, and using -1 as an index into values throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int baseValueKey;
	public static final int exposureFieldKey;
	public static final int widthKey;
	public static final int heightKey;
	public static final int extraTextKey;
	/**
	 * First of the five crop columns
	 */
	public static final int firstKey;
	public static final int lensKey;
	public static final int temperatureKey;
	public static final int tintKey;
	public static final int temperatureOffsetKey;
	public static final int tintOffsetKey;
	public static final int modeKey;
	public static final int exposureKey;
	public static final int contrastKey;
	public static final int orientationKey;
	public static final int clarityKey;
	public static final int saturationKey;
	public static final int vibranceKey;
	public static final int sharpnessKey;
	public static final int offsetKey;
	public static final int baseDeltaKey;
	public static final int kelvinKey;

	/**
	 * Current values (slider positions, shutter speed, iso ...) as they are
	 * changed in the photo table/editor.
	 */
	private Object[] values = null;

	/**
	 * Values as they were last loaded from or written to the xmp data. Used to
	 * detect changes.
	 */
	private Object[] extraValues = null;

	/**
	 * Directory with helper files.
	 */
	private String helperDir;

	/**
	 * Directory holding the photo previews.
	 */
	private String previewsDir;

	/**
	 * Directory holding visual preview files
	 */
	private String visualDir;

	/**
	 * Directory with temporary files.
	 */
	private String tempDir;

	/**
	 * Crop area shared by the histogram methods. Its four getters are used as left, top, right and
	 * bottom fractions of the image, since the region's width is taken as the third minus the
	 * first. setSettings, resetEdits and rebuildEdits replace it.
	 */
	private TimelapseSettings settings = new TimelapseSettings();

	/**
	 * Photo name relative to sourcePath; reloadIfStale compares this file's modification time with
	 * that of the visual preview.
	 */
	private String rawPath;

	private String sourcePath;

	/**
	 * XMP settings of the photo. readMetadata reads the columns from it, writeXmpValues and
	 * applyEditSettings write into it, and resetEdits, reloadEditor and reloadIfStale replace it.
	 */
	private Profile xmpData;

	/**
	 * Decides equality between Preview objects and is the second file whose modification time
	 * reloadIfStale checks. It is also the source of the EXIF orientation and of the date taken.
	 */
	private File rawFile;

	private Adjustment rawProcessor;

	/**
	 * Cached preview file on disk, set by loadPreviewFor. createVisualPreview and savePreviewFile
	 * write the preview bytes to it, so loadPreviewFor must have run first.
	 */
	private File previewFile;
	private File visualPreviewFile;
	private String extraInfo;
	/**
	 * In-memory JPEG bytes of the preview and of the visual preview. Images are decoded again from
	 * these bytes whenever needed, and null data means no image is loaded.
	 */
	private StringDecoder previewCache;
	private StringDecoder visualCache;
	/**
	 * Result of the most recent histogram computation; computeHistogram and computeHistogramRange
	 * both replace it.
	 */
	private HistogramData histogramData;
	/**
	 * Mean brightness of the preview from computeHistogramRange, scaled to about 0..1 by dividing
	 * the mean of the 256-bin histogram by 256; null when that mean is NaN.
	 */
	private Double histogramMean;
	/**
	 * Same measure for the visual preview, set by computeHistogram. clearPreview clears it, and
	 * getCachedPreviewValue computes it on demand.
	 */
	private Double visualMean;
	private Double apertureValue;
	private Double ratio;
	/**
	 * Set when a background load task is queued; while it is true, loadPreview refuses requests
	 * that do not ask to be queued first.
	 */
	boolean loading;
	private boolean initialized;

	public Double cropWidth;
	public double scaleRatio;
	/**
	 * Both constructors set this to 0.125; getScaleFactor returns it.
	 */
	private double scaleFactor;
	public Double maxValue;
	public Double minLimit;
	public Double maxLimit;

	private String shutterText;
	private String isoText;
	private String apertureText;
	private String quality;
	private String shootingMode;

	/**
	 * Editor values as last loaded or saved (used to detect changes)
	 */
	private String lastAperture;
	private String lastShutter;
	private String lastIso;
	private String lastQuality;
	private String lastShootingMode;

	/**
	 * Key frame state. setState stores 1 as 4; states 2 and 3 count as raw settings mode and 2 to
	 * 4 as shooting mode. Any value above 0 is written to the XMP data.
	 */
	private int state;

	/**
	 * State as last loaded or saved; hasChanges and describeChanges report a change when it
	 * differs from state.
	 */
	private int keyFrames;

	/**
	 * Loading errors
	 */
	int loadAttempts;

	/**
	 * Indicates that xmp files are not up to date and must be re-saved
	 */
	private boolean forceSave;

	/**
	 * Maps the prefix of "prefix:name" column keys to the namespace that readMetadata and
	 * writeXmpValues use for that key.
	 */
	public static SettingsStore namespaces = XmpCodec.getDefaultFactory();

	/**
	 * Formats Double values for describeChanges; the static block sets it up from a locale and a
	 * pattern.
	 */
	static DecimalFormat decimalFormat;

	static {
		// Runs once at class load, so ParameterTable, PhotoTableModel, SolvaZoMain.logger and the
		// string tables must be usable before Preview is first touched. offsetKey, baseDeltaKey
		// and kelvinKey are looked up by labels made from SolvaZoMain.getVersionLabel().
		log = SolvaZoMain.logger;
		baseValueKey = PhotoTableModel.fixedColumnCount;
		exposureFieldKey = findIndex(Resources.decode(""));
		widthKey = findIndex(IndexedList.xorString(""));
		heightKey = findIndex(Resources.decode(""));
		extraTextKey = findIndex(IndexedList.xorString(""));
		firstKey = findIndex(Resources.decode(""));
		lensKey = findIndex(IndexedList.xorString(""));
		temperatureKey = findIndex(Resources.decode(""));
		tintKey = findIndex(IndexedList.xorString(""));
		temperatureOffsetKey = findIndex(Resources.decode(""));
		tintOffsetKey = findIndex(IndexedList.xorString(""));
		modeKey = findIndex(Resources.decode(""));
		exposureKey = findIndex(IndexedList.xorString(""));
		contrastKey = findIndex(Resources.decode(""));
		orientationKey = findIndex(IndexedList.xorString(""));
		clarityKey = findIndex(Resources.decode(""));
		saturationKey = findIndex(IndexedList.xorString(""));
		vibranceKey = findIndex(Resources.decode(""));
		sharpnessKey = findIndex(IndexedList.xorString(""));
		offsetKey = findIndex("" + SolvaZoMain.getVersionLabel());
		baseDeltaKey = findIndex("" + SolvaZoMain.getVersionLabel());
		kelvinKey = findIndex("" + SolvaZoMain.getVersionLabel());
		// The cast relies on NumberFormat.getInstance returning a DecimalFormat for this locale.
		// The pattern applied next fixes the digits shown, while the locale supplies the
		// separators.
		decimalFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(
				Resources.decode(""), IndexedList.xorString("")));
		decimalFormat.applyPattern(Resources.decode(""));
	}

	public String getPreviewsDir() {
		return previewsDir;
	}

	/**
	 * Gets the visual preview of a photo, returning true only when it was read from the
	 * ".lrtpreview" cache in visualDir, decoded into visualCache and measured by computeHistogram.
	 * Otherwise, below three attempts, a direct call builds it now: createVisualPreview when the
	 * cache is ignored, saveVisualPreview otherwise, with a failure raised as an Exception. An
	 * indirect call hands the work to a PhotoPanelController on MainFrame.taskQueue. Both of these
	 * paths return false.
	 */
	public boolean loadPreview(String photo, int priority, boolean queue,
			boolean direct, boolean ignorePreviewCache)
			throws InterruptedException, Exception {
		// With the visual preview switched off in the main window, only direct calls still build
		// one.
		if (!SolvaZoMain.mainWindow.isVisualPreviewEnabled() && !direct) {
			return false;
		}
		// A second request while a task is pending is dropped unless it asks to go to the front of
		// the queue.
		if (loading && !queue) {
			return false;
		}
		File photoFile = new File(getSourcePath() + File.separator + photo);
		visualPreviewFile = new File(visualDir + File.separator
				+ FileUtils.getFileNameWithoutExtension(photoFile)
				+ ".lrtpreview");
		BufferedImage extraImg = null;
		// Reset the visual preview bytes buffer
		visualCache.setData(null);
		// The cached file is skipped when ignorePreviewCache is set, so the photo is converted
		// again.
		if (visualPreviewFile.exists() && !ignorePreviewCache) {
			try {
				extraImg = ImageIO.read(visualPreviewFile);
				// The cache is scaled to previewWidth, keeping its aspect: a 3000 x 2000 file
				// gives scale 0.6667, so with previewWidth 300 the target is 300 x 200.
				float scale = (float) extraImg.getHeight() / extraImg.getWidth();
				extraImg = scaleImage(extraImg, SolvaZoMain.previewWidth,
						(int) (SolvaZoMain.previewWidth * scale),
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
				// scaleImage returns null for an image with a zero side; the method then goes on
				// as if there were no cache.
				if (extraImg != null) {
					visualCache.setData(toJpegBytes(extraImg));
					computeHistogram(extraImg);
					return true;
				}
			} catch (Exception e) {
				extraImg = null;
			}
		}
		if (extraImg == null) {
			// After three attempts nothing is started and false is returned.
			if (loadAttempts >= 3) {
				// Too many tries
			} else {
				if (direct) {
					if (ignorePreviewCache) {
						if (createVisualPreview(photoFile) == false) {
							throw new Exception(IndexedList.xorString(""));
						}
					} else {
						if (saveVisualPreview(photoFile) == false) {
							throw new Exception(Resources.decode(""));
						}
					}
				} else {
					// loading is set before submitting, so a later non-queued call is refused
					// while this task waits. With queue set, submitFirst puts the task at the
					// head.
					BackgroundTask pl = new PhotoPanelController(this,
							IndexedList.xorString(""), true, direct, photoFile);
					loading = true;
					if (queue) {
						MainFrame.taskQueue.submitFirst(pl, priority);
					} else {
						MainFrame.taskQueue.submit(pl, priority);
					}
				}
			}
		}
		if (!ignorePreviewCache) {
			computeHistogram(extraImg);
		}
		return false;
	}

	/**
	 * Builds the preview by converting the photo with the program at SolvaZoMain.getFilePath(). A
	 * copy of the photo and a default profile saved beside it go to tempDir, and the output lands
	 * in tempDir/conv. Its embedded image is read, scaled to previewWidth, stored as the preview
	 * bytes with setPreviewImage, measured over the crop and written to previewFile. Returns false
	 * when the run fails, produces no file or yields no image. An interruption while waiting is
	 * passed on after the temporary files are removed.
	 */
	private boolean createVisualPreview(File file) throws InterruptedException {
		BufferedImage visualPreview = null;
		try {
			File destination = new File(tempDir + File.separator
					+ file.getName());
			File dngDestination = new File(tempDir + File.separator
					+ FileUtils.getFileNameWithoutExtension(file) + "");
			// The converter works on a copy, so the photo itself is not touched; the copy and the
			// profile are deleted after the run whether it worked or not.
			FileUtils.copyFile(file, destination);
			try {
				Profile newProfile = ProjectIO.loadDefault();
				ProjectIO.saveProject(dngDestination, newProfile);
			} catch (ErrorCodeException e) {
				log.debug(Resources.decode(""), e);
			}
			File convDir = new File(tempDir + File.separator + "conv");
			if (!convDir.exists()) {
				convDir.mkdir();
			}
			Process p = new ProcessBuilder(SolvaZoMain.getFilePath(),
					IndexedList.xorString(""),
					Resources.decode(""),
					IndexedList.xorString(""),
					Resources.decode(""),
					IndexedList.xorString(""),
					Resources.decode(""),
					IndexedList.xorString(""),
					convDir.getPath(), destination.getPath()).start();
			int exitCode = 0;
			// waitFor blocks this thread until the converter ends.
			try {
				exitCode = p.waitFor();
			} catch (InterruptedException e) {
				log.debug(Resources.decode(""));
				destination.delete();
				dngDestination.delete();
				throw e;
			}
			destination.delete();
			dngDestination.delete();
			File previewDNG = new File(convDir.getPath() + File.separator
					+ FileUtils.getFileNameWithoutExtension(file) + "");
			// Either a non-zero exit code or a missing output file counts as failure.
			if (exitCode != 0 || !previewDNG.exists()) {
				log.error("Error creating visual preview for "
						+ file.getName());
				return false;
			} else {
				// readPreviewFile also refreshes width and height from xmpData when it holds them.
				visualPreview = readPreviewFile(previewDNG);
				previewDNG.delete();
				if (visualPreview == null) {
					log.error(IndexedList.xorString(""));
					return false;
				}
				// Same scaling as in loadPreview: height over width, times previewWidth.
				float scale = (float) visualPreview.getHeight()
						/ visualPreview.getWidth();
				BufferedImage b = scaleImage(visualPreview, SolvaZoMain.previewWidth,
						(int) (SolvaZoMain.previewWidth * scale),
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
				setPreviewImage(b);
				computeCroppedHistogram(b);
				// previewFile is dereferenced here, so loadPreviewFor must have set it; the old
				// file is replaced by the new bytes.
				if (previewFile.exists()) {
					previewFile.delete();
				}
				try {
					previewFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(previewFile);
					if (previewCache != null) {
						byte[] bytes = previewCache.getData();
						if (bytes != null)
							fos.write(bytes);
					} else {
						log.error(Resources.decode(""));
					}
					fos.close();
					return true;
				} catch (IOException e) {
					log.error(IndexedList.xorString(""), e);
					return false;
				} catch (Exception e) {
					log.error(Resources.decode(""), e);
					return false;
				}
			}
		} catch (IOException e) {
			log.error(IndexedList.xorString(""), e);
			return false;
		}
	}

	/**
	 * Returns the array itself, so a caller that changes it changes this photo's current values.
	 */
	public Object[] getValues() {
		return values;
	}

	/**
	 * When encoding fails, toJpegBytes returns null and leaves no preview bytes, so
	 * hasPreviewBytes turns false.
	 */
	public void setPreviewImage(BufferedImage previewImage) {
		previewCache.setData(toJpegBytes(previewImage));
	}

	public boolean hasPreviewBytes() {
		return previewCache.getData() != null;
	}

	public void setShootingMode(String mode) {
		this.shootingMode = mode;
	}

	/**
	 * Creates the photo entry for a folder. Both value arrays get one slot per ParameterTable row,
	 * and the helper, previews and visual folders are derived from the folder. Temporary files go
	 * to a subfolder named after the folder inside the program's temp directory, or to
	 * helperDir/temp when that directory cannot be found. ensureDirectories then creates whatever
	 * is missing.
	 */
	public Preview(String folder) {
		xmpData = null;
		previewCache = new StringDecoder();
		visualCache = new StringDecoder();
		histogramMean = null;
		visualMean = null;
		apertureValue = null;
		ratio = null;
		rawProcessor = null;
		state = 0;
		keyFrames = 0;
		sourcePath = null;
		histogramData = null;
		rawFile = null;
		previewFile = null;
		visualPreviewFile = null;
		helperDir = null;
		previewsDir = null;
		visualDir = null;
		tempDir = null;
		loading = false;
		loadAttempts = 0;
		shutterText = null;
		isoText = null;
		apertureText = null;
		quality = null;
		shootingMode = null;
		lastShutter = null;
		lastIso = null;
		lastAperture = null;
		lastQuality = null;
		lastShootingMode = null;
		extraInfo = null;
		initialized = false;
		scaleFactor = 0.125d;
		forceSave = false;
		scaleRatio = 0;
		cropWidth = null;
		maxLimit = null;
		maxValue = null;
		minLimit = null;
		// Both arrays share one size, so the same index means the same column in current and saved
		// values.
		values = new Object[ParameterTable.getRowCount()];
		extraValues = new Object[ParameterTable.getRowCount()];
		setSourcePath(folder);
		this.helperDir = getSourcePath() + File.separator + "";
		this.previewsDir = helperDir + File.separator + "previews";
		this.visualDir = helperDir + File.separator + "visual";
		try {
			this.tempDir = SolvaZoMain.getTempDirectory().getPath()
					+ File.separator + new File(folder).getName();
		} catch (IOException e) {
			this.tempDir = helperDir + File.separator + "temp";
		}
		// With ImageIO's disk cache off, its streams are buffered in memory instead of in
		// temporary files.
		ImageIO.setUseCache(false);
		ensureDirectories();
	}

	public void setSettings(TimelapseSettings settings) {
		this.settings = settings;
	}

	/**
	 * Index 2 is the height column, the same slot setHeight uses in values.
	 */
	private void setRawHeight(int height) {
		extraValues[2] = height;
	}

	/**
	 * Rounded through NumericUtils.roundTo with precision argument 8; a null delta throws
	 * NullPointerException on doubleValue.
	 */
	public void setBaseDelta(Double delta) {
		setValue(baseDeltaKey, Double.valueOf(NumericUtils.roundTo(delta.doubleValue(), 8)));
	}

	/**
	 * Linear search over column 0 of ParameterTable starting at row 1, so row 0 is never matched.
	 * The first equal label wins, and -1 means not found, which getValueByName and setValueByName
	 * treat as absent.
	 */
	public static int findIndex(String label) {
		for (int i = 1; i < ParameterTable.getTable().length; i++) {
			if (((String) ParameterTable.getTable()[i][0]).contentEquals(label)) {
				return i;
			}
		}
		return -1;
	}

	public void setRawPath(String raw) {
		this.rawPath = raw;
	}

	public Double getKelvin() {
		// the key comes from a blank label and can name a value of another type: that value is absent
		return getValue(kelvinKey) instanceof Double ? (Double) getValue(kelvinKey) : null;
	}

	/**
	 * Sets the raw value at the given index to the default of its type.
	 */
	public void loadValue(int i) {
		// The three type tests are separate ifs, so when a type string holds more than one marker,
		// the last match decides the default. The result goes to the saved values, so hasChanges
		// will compare the current value with this default.
		String type = (String) ParameterTable.getTable()[i][1];
		if (type.contains(Resources.decode(""))) {
			extraValues[i] = "";
		}
		if (type.contains(IndexedList.xorString(""))) {
			extraValues[i] = new Double(0.0);
		}
		if (type.contains(Resources.decode(""))) {
			extraValues[i] = new Integer(0);
		}
	}

	public boolean hasVisualPreviewData() {
		return visualCache.getData() != null;
	}

	/**
	 * Reads the current value: null when the array is null, and an index outside the array throws.
	 */
	public Object getValue(int index) {
		return elementAt(index, values);
	}

	/**
	 * Return the midpoint of the vertical crop.
	 */
	public Double getMidpoint() {
		// the keys come from blank labels and can name values of another type: those values are absent
		Double vz0 = getValueByName(IndexedList.xorString("")) instanceof Double d0 ? d0 : null;
		double vz0Value = vz0 != null ? vz0.doubleValue() : 0.0;
		Double vz1 = getValueByName(Resources.decode("")) instanceof Double d1 ? d1 : null;
		double vz1Value = vz1 != null ? vz1.doubleValue() : 1.0;

		// Ordering the two edges makes the result independent of which one is stored first: 0.7
		// and 0.1 give 0.1 + (0.7 - 0.1) / 2 = 0.4. Absent edges give 0.5.
		double lower = (vz0Value < vz1Value) ? vz0Value : vz1Value;
		double higher = (vz1Value > vz0Value) ? vz1Value : vz0Value;

		return lower + (higher - lower) / 2.0;
	}

	/**
	 * Keeps the field and the matching column in step; setQualityField sets only the field.
	 */
	public void setQuality(String quality) {
		this.quality = quality;
		setValueByName(IndexedList.xorString(""), quality);
	}

	public void setValue(int index, Object obj) {
		values[index] = obj;
	}

	/**
	 * Column 3 of the ParameterTable row.
	 */
	public static String getValueKey(int index) {
		return (String) ParameterTable.getTable()[index][3];
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Index 1 is the width column that getWidth reads.
	 */
	public void setWidth(int w) {
		values[1] = w;
	}

	/**
	 * Works on the visual preview: decodes its bytes and recomputes the histogram and mean.
	 * Nothing happens when no visual preview is loaded.
	 */
	public void refreshPreview() {
		BufferedImage image = getVisualPreviewImage();
		if (image == null) {
			return;
		}
		computeHistogram(image);
	}

	/**
	 * Column 0 holds the file name, relative to sourcePath.
	 */
	public String getFileName() {
		return (String) values[0];
	}

	/**
	 * setState stores 1 as 4, so a state set to 1 counts here too.
	 */
	public boolean isShootingMode() {
		return state == 2 || state == 3 || state == 4;
	}

	public void setMinLimit(Double limit) {
		minLimit = limit;
	}

	public String getShutterText() {
		return shutterText;
	}

	/**
	 * Loads the image preview from the preview cache file or creates it from
	 * the photo.
	 */
	public void loadPreviewFor(String photo, int maxWidth, int maxHeight,
			boolean ignorePreviewCache) {
		// Sources are tried in order: the ".lrtpreview" file in previewsDir, then a fresh image
		// made from the photo according to its extension. The target size comes from
		// SolvaZoMain.previewWidth and previewHeight.
		BufferedImage img = null;
		// Reset the preview bytes array
		previewCache.setData(null);

		File photoFile = new File(getSourcePath() + File.separator + photo);
		// A missing photo is only logged, and the preview bytes stay cleared.
		if (!photoFile.exists()) {
			log.error("File " + photo + " not found. Has it been removed?");
			return;
		}
		previewFile = new File(previewsDir + File.separator
				+ FileUtils.getFileNameWithoutExtension(new File(photo))
				+ ".lrtpreview");
		// With the cache allowed, the visual preview cache is read here too, but only when the
		// main window shows visual previews and none is in memory. Its errors are ignored.
		if (!ignorePreviewCache) {
			// Attempt to load the preview from cache
			if (img == null && previewFile.exists()) {
				try {
					img = ImageIO.read(previewFile);
				} catch (IOException e) {
					img = null;
				} catch (Exception e) {
					img = null;
				}
			}
			// Attempt to load the visual preview from cache
			if (SolvaZoMain.mainWindow.isVisualPreviewEnabled()
					&& visualCache.getData() == null) {
				BufferedImage extra = null;
				// loadPreview or reloadIfStale set visualPreviewFile; before either has run it is
				// null and this step is skipped.
				if (visualPreviewFile != null && visualPreviewFile.exists()) {
					try {
						extra = ImageIO.read(visualPreviewFile);
						float scale = (float) extra.getHeight() / extra.getWidth();
						extra = scaleImage(extra, SolvaZoMain.previewWidth,
								(int) (SolvaZoMain.previewWidth * scale),
								RenderingHints.VALUE_INTERPOLATION_BILINEAR,
								false);
						visualCache.setData(toJpegBytes(extra));
					} catch (Exception ex) {
						extra = null;
					}
				}
			}
		} else {
			img = null;
			// Ignoring the cache also deletes the visual preview file and its bytes through
			// clearPreview.
			clearPreview();
		}
		// Images narrower than 5 pixels are treated as invalid and rebuilt; the 1 x 1 image from
		// setBlankPreview is one such case.
		if (img != null && img.getWidth() < 5) {
			img = null;
			log.warn("Resetting preview for " + getFileName());
		}
		// If no previews were found make the preview image.
		if (img == null) {
			// These images are read through ImageCache at preview size. Width and height are taken
			// from the image only while they are still 0, so values already loaded are kept.
			if (photo.toLowerCase().endsWith("jpg")
					|| photo.toLowerCase().endsWith(IndexedList.xorString(""))
					|| photo.toLowerCase().endsWith(Resources.decode(""))) {
				try {
					ImageCache ic = new ImageCache();
					img = ic.loadImage(photoFile, SolvaZoMain.previewWidth,
							SolvaZoMain.previewHeight, false);
					if (img == null) {
						return;
					}
					if (getWidth() == 0) {
						setWidth(img.getWidth());
					}
					if (getHeight() == 0) {
						setHeight(img.getHeight());
					}
				} catch (Throwable e) {
					log.error("Could not load preview for: " + photo, e);
					setBlankPreview();
					return;
				}
			} else if (photo.toLowerCase().endsWith(IndexedList.xorString(""))
					|| photo.toLowerCase().endsWith(Resources.decode(""))) {
				img = readPreviewFile(photoFile);
				if (img == null) {
					try {
						// A cancelled preview task in the main window stops here, before the slow
						// conversion; the InterruptedException is only logged and img stays null.
						if (SolvaZoMain.mainWindow.previewTask != null
								&& SolvaZoMain.mainWindow.previewTask.isCancelled()) {
							throw new InterruptedException();
						}
						// Refreshes xmpData first when the visual preview is older than the photo
						// or its raw file, so the conversion uses current settings.
						reloadIfStale();
						log.debug(IndexedList.xorString(""));
						loadPreview(this.getFileName(), 1, false, true, true);
						img = getEncodedPreview();
					} catch (InterruptedException e) {
						log.debug(Resources.decode(""));
					} catch (Exception e) {
						img = null;
					}
				}
			} else {
				// Every other extension takes the same route as the branch above.
				if (img == null) {
					img = readPreviewFile(photoFile);
					if (img == null) {
						try {
							if (SolvaZoMain.mainWindow.previewTask.isCancelled())
								throw new InterruptedException();
							reloadIfStale();
							log.debug(IndexedList.xorString(""));
							loadPreview(this.getFileName(), 1, false, true, true);
							img = getEncodedPreview();
						} catch (InterruptedException e) {
							log.debug(Resources.decode(""));
						} catch (Exception e) {
							img = null;
						}
					}
				}
			}
			// Without any image, a blank 1 x 1 preview is stored and no histogram is computed.
			if (img == null) {
				setBlankPreview();
				return;
			}
			// Wider images are scaled to previewWidth x previewHeight without keeping the aspect.
			// The stored bytes are dropped, so they are encoded again from the scaled image.
			if (img.getWidth() > SolvaZoMain.previewWidth) {
				img = scaleImage(img, SolvaZoMain.previewWidth, SolvaZoMain.previewHeight,
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
				previewCache.data = null;
			}
			// Bytes already set by createVisualPreview are kept; otherwise the image is encoded
			// now.
			if (previewCache.getData() == null) {
				previewCache.setData(toJpegBytes(img));
			}
			// Only newly made previews are written to previewFile; a preview read from that file
			// is not written back.
			savePreviewFile();
		}
		// Repeats the size check for previews read from the cache, which skipped the block above.
		if (img.getWidth() > SolvaZoMain.previewWidth) {
			img = scaleImage(img, SolvaZoMain.previewWidth, SolvaZoMain.previewHeight,
					RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			previewCache.data = null;
		}
		if (previewCache.getData() == null) {
			previewCache.setData(toJpegBytes(img));
		}
		// The histogram and mean use the crop of the current settings; dropping img afterwards
		// leaves only the bytes in memory.
		computeCroppedHistogram(img);
		img = null;
	}

	/**
	 * Checks only that the file exists on disk, using the same naming rule as loadPreview.
	 */
	public boolean hasVisualPreview() {
		File checkExtraPreview = new File(visualDir + File.separator
				+ FileUtils.getFileNameWithoutExtension(new File(
						getSourcePath() + File.separator + getFileName()))
				+ ".lrtpreview");
		return checkExtraPreview.exists();
	}

	public void setIsoText(String iso) {
		this.isoText = iso;
	}

	/**
	 * Creates the helper, previews, visual and temp folders in this order, stopping with false at
	 * the first one that cannot be made. mkdir creates one level only, so each parent must exist:
	 * sourcePath for the helper folder, and the helper folder for the next two. Locking on the
	 * main window serialises creation between Preview objects.
	 */
	public boolean ensureDirectories() {
		File helpDir = new File(helperDir);
		if (!helpDir.exists()) {
			synchronized (SolvaZoMain.mainWindow) {
				if (!helpDir.mkdir()) {
					log.error("Could not create helper dir: "
							+ helpDir.getPath());
					return false;
				}
			}
		}
		// Make sure a previews folder exists
		File previewsDirectory = new File(previewsDir);
		if (!previewsDirectory.exists()) {
			synchronized (SolvaZoMain.mainWindow) {
				if (!previewsDirectory.mkdir()) {
					log.error("Could not create directory for previews: "
							+ previewsDirectory.getPath());
					return false;
				}
			}
		}
		// Make sure a visual preview folder exists
		File extraPreviewsDir = new File(visualDir);
		if (!extraPreviewsDir.exists()) {
			synchronized (SolvaZoMain.mainWindow) {
				if (!extraPreviewsDir.mkdir()) {
					log.error("Could not create directory for visual previews: "
							+ extraPreviewsDir.getPath());
					return false;
				}
			}
		}
		// Make sure a temporary file folder exists
		File tempFiles = new File(tempDir);
		if (!tempFiles.exists()) {
			synchronized (SolvaZoMain.mainWindow) {
				if (!tempFiles.mkdir()) {
					log.error("Could not create directory for temporary files: "
							+ tempFiles.getPath());
					return false;
				}
			}
		}
		return true;
	}

	public double getApertureValue() {
		// the key comes from a blank label and can name a value of another type: that value is absent
		Double apertureDouble = getValueByName(IndexedList.xorString("")) instanceof Double d ? d : null;
		if (apertureDouble == null) {
			return 0;
		}
		return apertureDouble;
	}

	/**
	 * Computes the histogram of the given image restricted to the crop of the
	 * current settings.
	 */
	public HistogramData computeCroppedHistogram(BufferedImage imageToUse) {
		return computeHistogramRange(getSettings().getFirst(), getSettings().getSecond(),
				getSettings().getThird(), getSettings().getFourth(), imageToUse);
	}

	/**
	 * Adds the gradient corrections used by the editor to the given profile.
	 */
	public Profile applyEditSettings(Profile profile) {
		// Pads the gradient arrays to seven linear and two circular items, leaving existing items
		// as they are. Counts come from profile while properties are written to xmpData; these are
		// the same object when readMetadata passes getXmpData(). New items get neutral local
		// values and fixed masks, and then the default profile's properties are appended. An
		// ErrorCodeException stops the padding and is logged, and the profile is still returned.
		String xmpFieldNS = ProjectIO.configPath;
		String xmpDNGField;
		Profile defaultProfile = getProfileForEdit();

		// The suffix added to some local property names depends on SolvaZoMain.exposureBias being
		// at least 6.6.
		String gradientVersion = (SolvaZoMain.exposureBias >= 6.6) ? Resources.decode("") : "";
		try {
			int totalLocalGradients = profile.countArrayItems(xmpFieldNS,
					IndexedList.xorString(""));
			int totalRadiantGradients = profile.countArrayItems(xmpFieldNS,
					Resources.decode(""));
			// The loop starts after the last existing item, so a profile with seven or more items
			// gets none. Items 1 to 4 receive the full set of local adjustments, while items 5 to
			// 7 get exposure only.
			for (int i = totalLocalGradients + 1; i <= 7; i++) {
				profile.appendArrayItem(xmpFieldNS, IndexedList.xorString(""),
						new OptionFlags().setFlag512(true), "", new OptionFlags().setFlag256(true));
				xmpDNGField = "GradientBasedCorrections[" + i + "";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, Resources.decode(""));
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionAmount";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 1.0);
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionActive";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, true);
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalExposure" + gradientVersion;
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				if (i <= 4) {
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalTemperature";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalTint";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalContrast";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalHighlights" + gradientVersion;
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalShadows" + gradientVersion;
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalClarity" + gradientVersion;
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalSaturation";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalSharpness";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalLuminanceNoise";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalMoire";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalDefringe";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalToningHue";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 230.0);
					xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:LocalToningSaturation";
					xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				}
				profile.appendArrayItem(xmpFieldNS, "" + i + "",
						new OptionFlags().setFlag512(true), "", new OptionFlags().setFlag256(true));
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:What";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, IndexedList.xorString(""));
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:MaskValue";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 1.0);
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:ZeroX";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.5);
				// Mask positions per item are indexed by i - 1: item 3 gets ZeroY 0.8 and FullY
				// 0.9, and item 5 gets -0.41 and -0.4. Both arrays therefore need one entry for
				// each item up to seven.
				double[] vals = {0.5,0.5,0.8,0.2,-0.41,-0.31,-0.21};
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:ZeroY";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, vals[i-1]);
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:FullX";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.5);
				double[] vals2 = {0.2,0.8,0.9,0.1,-0.4,-0.3,-0.2};
				xmpDNGField = "GradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:FullY";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, vals2[i-1]);
			}

			// Circular corrections follow the same pattern up to two items. Item 1 spans Left 0.0
			// to Right 0.5 and item 2 spans 0.5 to 1.0, both from Top 0.2 to Bottom 0.8.
			for (int i = totalRadiantGradients + 1; i <= 2; i++) {
				profile.appendArrayItem(xmpFieldNS, Resources.decode(""),
						new OptionFlags().setFlag512(true), "", new OptionFlags().setFlag256(true));
				xmpDNGField = "CircularGradientBasedCorrections[" + i + "";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, IndexedList.xorString(""));
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionAmount";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 1.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionActive";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, true);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalTemperature";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalTint";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalExposure2012";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalContrast2012";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalHighlights2012";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalShadows2012";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalClarity2012";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalSaturation";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalSharpness";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalLuminanceNoise";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalMoire";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalDefringe";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalToningHue";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 230.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:LocalToningSaturation";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				profile.appendArrayItem(xmpFieldNS, "" + i + "",
						new OptionFlags().setFlag512(true), "", new OptionFlags().setFlag256(true));
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:What";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, Resources.decode(""));
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:MaskValue";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 1.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Top";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.2);
				double[] vals = {0.0,0.5};
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Left";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, vals[i-1]);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Bottom";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.8);
				double[] vals2 = {0.5,1.0};
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Right";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, vals2[i-1]);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Angle";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Midpoint";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, Integer.valueOf(50));
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Roundness";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, 0.0);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Feather";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, Integer.valueOf(50));
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Flipped";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, true);
				xmpDNGField = "CircularGradientBasedCorrections[" + i
						+ "]/crs:CorrectionMasks[1]/crs:Version";
				xmpData.setProperty(xmpFieldNS, xmpDNGField, Integer.valueOf(2));
			}
			xmpData.setProperty(ProjectIO.configPath, IndexedList.xorString(""),
					Resources.decode(""));

			// The default profile for the file type is merged into profile only after the padding.
			XmpPropertyCopier.appendProperties(defaultProfile, profile, true, false, false);

		} catch (ErrorCodeException e) {
			log.error(IndexedList.xorString(""), e);
		}
		return profile;
	}

	public void setRatio(Double d) {
		this.ratio = d;
	}

	/**
	 * Lists the differences that hasChanges tests, one line each, after a fixed header; forceSave
	 * replaces them all with one line. Doubles are compared as text formatted with decimalFormat,
	 * so the precision follows that pattern rather than the three decimals of sameValue.
	 */
	public String describeChanges() {
		String changes = Resources.decode("");
		if (forceSave) {
			changes += "Force Save" + "\n";
		} else {
			if (getState() != getKeyFrames()) {
				changes += "Key Frames: " + getState() + "" + getKeyFrames() + "\n";
			}
			if (!sameText(apertureText, lastAperture)) {
				changes += "Aperture: " + apertureText + ""
						+ lastAperture + "\n";
			}
			if (!sameText(shutterText, lastShutter)) {
				changes += "ShutterSpeed: " + shutterText + ""
						+ lastShutter + "\n";
			}
			if (!sameText(isoText, lastIso)) {
				changes += "ISO: " + isoText + "" + lastIso + "\n";
			}
			if (!sameText(quality, lastQuality)) {
				changes += "Quality: " + quality + "" + lastQuality
						+ "\n";
			}
			if (!sameText(shootingMode, lastShootingMode)) {
				changes += "Shooting Mode: " + shootingMode + ""
						+ lastShootingMode + "\n";
			}
			for (int i = 0; i < values.length; i++) {
				new DecimalFormat(IndexedList.xorString(""));
				// Null values and the two kinds of value are turned into text the same way on both
				// sides, so only visible differences are listed.
				String current = (values[i] == null) ? Resources.decode("")
						: (values[i] instanceof Double) ? decimalFormat
								.format((Number) values[i]) : "" + values[i];
				String raw = (extraValues[i] == null) ? IndexedList.xorString("")
						: (extraValues[i] instanceof Double) ? decimalFormat
								.format((Number) extraValues[i])
								: "" + extraValues[i];
				if (!current.equals(raw)) {
					// Each line is labelled with the column's name from ParameterTable, with some
					// prefixes replaced by fixed labels.
					String key = (String) ParameterTable.getTable()[i][0];
					if (key.startsWith(Resources.decode(""))) {
						key = IndexedList.xorString("");
					} else if (key.startsWith(Resources.decode(""))) {
						key = IndexedList.xorString("");
					} else if (key.startsWith(Resources.decode(""))) {
						key = IndexedList.xorString("");
					}
					changes += key + "" + current + ""
							+ raw + "\n";
				}
			}
		}
		return changes;
	}

	/**
	 * Returns the angle of the crop diagonal less the rotation, with the two x values multiplied
	 * by the aspect ratio so both axes use the same unit. With width 3000, height 2000 and the
	 * edges absent, the diagonal runs from 0,0 to 1.5,1. atan(1 / 1.5) = 0.588 rad, and
	 * subtracting the default rotation of 1 degree (0.0175 rad) leaves 0.571. Equal x values
	 * divide by zero, and atan of the resulting infinity is plus or minus pi/2.
	 */
	public Double getCropAngle() {
		Double vz0 = (Double) getValueByName(Resources.decode(""));
		double vz0Value = vz0 != null ? vz0.doubleValue() * getAspectRatio().doubleValue() : 0.0;
		Double vz1 = (Double) getValueByName(IndexedList.xorString(""));
		double vz1Value = vz1 != null ? vz1.doubleValue() : 0.0;
		Double vz2 = (Double) getValueByName(Resources.decode(""));
		double vz2Value = vz2 != null ? vz2.doubleValue() * getAspectRatio().doubleValue()
				: 1.0 * getAspectRatio().doubleValue();
		Double vz3 = (Double) getValueByName(IndexedList.xorString(""));
		double vz3Value = vz3 != null ? vz3.doubleValue() : 1.0;
		double a = Math.atan((vz3Value - vz1Value) / (vz2Value - vz0Value));
		double cAngle = a - getRotationRadians();
		return cAngle;
	}

	/**
	 * Writes the current values and photo fields into xmpData, with fields holding one key per
	 * column. Columns from PhotoTableModel.fixedColumnCount onward are written as text when
	 * non-null. With saveToRawValues set, the saved values and last-saved texts are set to what
	 * was written, so hasChanges compares later edits against this save. For DNG files, template
	 * and getVersion() entries are updated too. An ErrorCodeException while growing an array is
	 * logged and passed on.
	 */
	public void writeXmpValues(Vector fields, boolean saveToRawValues)
			throws ErrorCodeException {
		String xmpFieldNS = ProjectIO.configPath;
		// Fixed columns are handled after the loop.
		for (int i = PhotoTableModel.fixedColumnCount; i < fields.size(); i++) {
			if (getValue(i) != null) {
				String fieldName = fields.elementAt(i).toString();
				// && binds tighter than ||, so a key goes to ProjectIO.configPath when it has no
				// colon or when its prefix is none of the four known ones. Only known prefixes are
				// split off and mapped through namespaces.
				if (fieldName.indexOf(':') < 0
						|| !fieldName.startsWith(Resources.decode(""))
						&& !fieldName.startsWith(IndexedList.xorString(""))
						&& !fieldName.startsWith(Resources.decode(""))
						&& !fieldName.startsWith(IndexedList.xorString(""))) {
					xmpFieldNS = ProjectIO.configPath;
				} else {
					// Field names of the form "prefix:name" live in the prefix's namespace
					int indexPrefix = fieldName.indexOf(':');
					String namePrefix = fieldName.substring(0, indexPrefix);
					fieldName = fieldName.substring(indexPrefix + 1,
							fieldName.length());
					xmpFieldNS = namespaces.getString(namePrefix);
				}
				if (getValue(i) != null) {
					// For an indexed key, the part before the index is the array path and the text
					// between the markers is parsed as the item index. Text that is not a number
					// throws NumberFormatException out of this method.
					if (!Resources.decode("").isEmpty() && fieldName.contains(Resources.decode(""))) {
						String arrayPath = fieldName.substring(0,
								fieldName.lastIndexOf(IndexedList.xorString("")));
						String indexText = fieldName.substring(
								fieldName.lastIndexOf(Resources.decode("")) + 1,
								fieldName.lastIndexOf(IndexedList.xorString("")) + 2);
						int arrayIndex = Integer.parseInt(indexText);
						try {
							// Append array items until the indexed one exists
							int kk = 0;
							// Items are appended until the indexed one exists, at most ten per
							// key.
							while (!xmpData.hasArrayItem(xmpFieldNS, arrayPath, arrayIndex)
									&& kk < 10) {
								xmpData.appendArrayItem(xmpFieldNS, arrayPath,
										new OptionFlags().setFlag1024(true), "",
										new OptionFlags().setFlag256(true));
								kk++;
							}
						} catch (ErrorCodeException e) {
							log.debug("Could not store element "
									+ fieldName + "");
							throw e;
						}
					}
					String value = getValue(i).toString();
					if (getValue(i) instanceof Double) {
						// US symbols keep the decimal separator a point whatever the default
						// locale, so 0.5 is never written as 0,5.
						value = new DecimalFormat(Resources.decode(""),
								DecimalFormatSymbols.getInstance(Locale.US))
								.format((Double) getValue(i));
					}
					if (getValue(i) instanceof Integer) {
						Integer iv = (Integer) getValue(i);
						value = Integer.toString(iv.intValue());
					}
					xmpData.setProperty(xmpFieldNS, fieldName, value);
				}
			}
			// Runs for every column from the loop start, null values included, so the saved copy
			// follows even for empty columns.
			if (saveToRawValues) {
				setRawValue(i, getValue(i));
			}
		}
		if (getValueByName(IndexedList.xorString("")) != null) {
			xmpData.setProperty(ProjectIO.configPath, Resources.decode(""),
					IndexedList.xorString(""));
		}
		// Width and height are only written when known, that is, above 0.
		if (getWidth() > 0) {
			xmpData.setProperty(ProjectIO.iconPath, Resources.decode(""),
					Integer.valueOf(getWidth()));
		}
		if (getHeight() > 0) {
			xmpData.setProperty(ProjectIO.iconPath, IndexedList.xorString(""),
					Integer.valueOf(getHeight()));
		}
		if (getLabelValue() != null && !getLabelValue().equals("")
				&& isDngFile()) {
			xmpData.setProperty(ProjectIO.dataPath, Resources.decode(""), getLabelValue());
		}
		// A state above 0 is written as its number; DNG files without one get an empty value.
		if (hasKeyFrameValue()) {
			xmpData.setProperty(ProjectIO.dataPath, IndexedList.xorString(""),
					"" + getState());
		} else if (isDngFile()) {
			xmpData.setProperty(ProjectIO.dataPath, Resources.decode(""), "");
		}
		if (getAperture() != null && !getAperture().isEmpty())
			xmpData.setProperty(ProjectIO.iconPath, IndexedList.xorString(""),
					getAperture());
		if (getShutterText() != null && !getShutterText().isEmpty())
			xmpData.setProperty(ProjectIO.iconPath, Resources.decode(""),
					getShutterText());
		if (getIsoText() != null && !getIsoText().isEmpty())
			xmpData.setProperty(ProjectIO.iconPath, IndexedList.xorString(""),
					getIsoText());
		if (getQuality() != null
				&& (!getQuality().isEmpty() || getQuality().equals(
						Resources.decode(""))))
			xmpData.setProperty(ProjectIO.iconPath, IndexedList.xorString(""),
					getQuality());
		if (getShootingModeText() != null && !getShootingModeText().isEmpty())
			xmpData.setProperty(ProjectIO.iconPath, Resources.decode(""),
					getShootingModeText());
		if (getQuality() != null
				&& getQuality().equals(IndexedList.xorString(""))) {
			xmpData.deleteProperty(ProjectIO.configPath, Resources.decode(""));
			xmpData.deleteProperty(ProjectIO.configPath, IndexedList.xorString(""));
		} else {
			xmpData.deleteProperty(ProjectIO.configPath, Resources.decode(""));
			xmpData.deleteProperty(ProjectIO.configPath, IndexedList.xorString(""));
		}
		if (xmpData.hasProperty(ProjectIO.iconPath, Resources.decode(""))) {
			xmpData.deleteProperty(ProjectIO.iconPath, IndexedList.xorString(""));
		}
		if (xmpData.hasProperty(ProjectIO.iconPath, Resources.decode(""))) {
			xmpData.deleteProperty(ProjectIO.iconPath, IndexedList.xorString(""));
		}
		if (xmpData.hasProperty(ProjectIO.iconPath, Resources.decode(""))) {
			xmpData.deleteProperty(ProjectIO.iconPath, IndexedList.xorString(""));
		}
		if (xmpData.hasProperty(ProjectIO.iconPath, Resources.decode(""))) {
			xmpData.deleteProperty(ProjectIO.iconPath, IndexedList.xorString(""));
		}
		if (xmpData.hasProperty(ProjectIO.iconPath, Resources.decode(""))) {
			xmpData.deleteProperty(ProjectIO.iconPath, IndexedList.xorString(""));
		}
		// Sync the raw values with the written settings
		if (saveToRawValues) {
			setRawValue(0, getValue(0));
			setRawValue(widthKey, getValue(widthKey));
			setRawValue(heightKey, getValue(heightKey));
			setRawValue(extraTextKey, getValue(extraTextKey));
			// Copying the state and the five texts too makes hasChanges see no difference in them
			// after this save.
			setKeyFrames(getState());
			lastAperture = apertureText;
			lastShutter = shutterText;
			lastIso = isoText;
			lastQuality = quality;
			lastShootingMode = shootingMode;
		}
		// For DNG files, a template entry follows the result of the checks on
		// SolvaZoMain.licenseChecker. If any of the three checks passes, an entry whose first item
		// starts with a certain prefix is deleted. Otherwise the entry is replaced by
		// getVersion(). In both cases getVersion() is stored under ProjectIO.dataPath.
		if (isDngFile() == true) {
			SolvaZoMain.getInstance();
			boolean licensed = SolvaZoMain.licenseChecker.isActivated();
			if (!licensed) {
				SolvaZoMain.getInstance();
				licensed = SolvaZoMain.licenseChecker.isExtended();
			}
			if (!licensed) {
				SolvaZoMain.getInstance();
				licensed = SolvaZoMain.licenseChecker.isUnlimited();
			}
			if (licensed) {
				Valued version = xmpData.getArrayItem(ProjectIO.templatePath,
						new LongArrayString(
								new long[] { 1388403025337333109L,
										-7121232301027735299L }).toString(), 1);
				if (version != null
						&& version.toString().startsWith(Resources.decode(""))) {
					xmpData.deleteProperty(ProjectIO.templatePath,
							new LongArrayString(new long[] { 1388403025337333109L,
									-7121232301027735299L }).toString());
				}
			} else {
				xmpData.deleteProperty(ProjectIO.templatePath,
						new LongArrayString(new long[] { 1388403025337333109L,
								-7121232301027735299L }).toString());
				xmpData.appendArrayItem(ProjectIO.templatePath, new LongArrayString(new long[] { 1388403025337333109L,
						-7121232301027735299L }).toString(), new OptionFlags().setFlag512(true),
						SolvaZoMain.getInstance().getVersion(), null);
			}
			xmpData.setProperty(ProjectIO.dataPath, new LongArrayString(new long[] { 8484079060342348632L,
					-2951202244448082939L, 3557423518362688370L }).toString(),
					SolvaZoMain.getInstance().getVersion());
		}
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Reloads the xmp settings for this photo.
	 */
	public void resetEdits(boolean applyEdits) {
		// Starts from an empty profile and clears width, height and four adjustment columns.
		// readMetadata then rebuilds the values from that profile and, through applyEdits, its
		// padded gradients, and forceSave marks the photo for saving.
		xmpData = XmpCodec.create();
		values[1] = null;
		values[2] = null;
		values[temperatureKey] = null;
		values[tintKey] = null;
		values[exposureKey] = null;
		values[contrastKey] = null;
		readMetadata(false, applyEdits);
		setSettings(new TimelapseSettings());
		setForceSave(true);
	}

	public Double getLimit() {
		return cropWidth;
	}

	/**
	 * The given array is used as is, not copied.
	 */
	public void setValues(Object[] values) {
		this.values = values;
	}

	public void setSourcePath(String path) {
		if (!"".isEmpty() && path.endsWith("")) {
			path = path.substring(0, path.length() - 1);
		}
		this.sourcePath = path;
	}

	/**
	 * Unknown labels read as null, the same as absent values.
	 */
	public Object getValueByName(String label) {
		int index = findIndex(label);
		if (index >= 0) {
			return getValue(index);
		}
		return null;
	}

	public void setVisualMean(Double mean) {
		visualMean = mean;
	}

	/**
	 * Compares two values to three decimal places; two nulls are equal.
	 */
	public static boolean sameValue(Double a, Double b) {
		if (a == null && b == null) {
			return true;
		}
		if (a != null && b != null) {
			// Adds 0.0005 and truncates to thousandths, which rounds non-negative values to three
			// decimals. 1.2344 and 1.2341 both give 1234 and count as equal, while 1.2346 gives
			// 1235. The int cast truncates toward zero, so -0.0004 and 0.0 both give 0.
			return (int) ((a.doubleValue() + 0.0005) * 1000.0) == (int) ((b.doubleValue() + 0.0005) * 1000.0);
		}
		return false;
	}

	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Starts a non-direct visual preview load for this photo with the cache honoured; queue puts
	 * it at the head of the task queue.
	 */
	public boolean queuePreview(int priority, boolean queue)
			throws InterruptedException, Exception {
		return loadPreviewNamed(getFileName(), priority, queue, false);
	}

	public void setApertureDouble(Double value) {
		apertureValue = value;
	}

	/**
	 * Returns ISO relative to 100: "400" gives 4.0, and text that is not a number is logged and
	 * gives 1.0.
	 */
	public double getIsoFactor() {
		String iso = getIsoText();
		// the ISO is read under a blank property name: where it is absent, the answer for a text that cannot be read
		if (iso == null) return 1.0;
		double value = 0.0;
		try {
			value = Double.parseDouble(iso);
		} catch (NumberFormatException e) {
			log.error("Could not parse iso value: " + iso + " Error: " + e.getMessage());
			return 1.0;
		}
		return value / 100.0;
	}

	/**
	 * Return whether the current values are the editor defaults.
	 */
	public boolean isDefaultEdit() {
		// the keys come from blank labels and can name absent values or values of other types: then the edit counts as the default
		try {
		Double baseValue = (Double) getValue(baseValueKey);
		Integer exposure = (Integer) getValue(exposureKey);
		Integer contrast = (Integer) getValue(contrastKey);
		Integer temperature = (Integer) getValue(temperatureKey);
		Integer tint = (Integer) getValue(tintKey);
		Integer clarity = (Integer) getValue(clarityKey);
		Integer saturation = (Integer) getValue(saturationKey);
		Integer vibrance = (Integer) getValue(vibranceKey);
		Integer sharpness = (Integer) getValue(sharpnessKey);
		Double crop1 = (Double) getValue(firstKey + 1);
		Double crop3 = (Double) getValue(firstKey + 3);
		Double crop4 = (Double) getValue(firstKey + 4);
		// Exposure, contrast, temperature and tint count as neutral when null, or when at 0 (and
		// 5850 and 8 for temperature and tint). The other columns must hold their neutral number,
		// and a null among them lands in the catch, which also returns true. The crop check looks
		// only at columns firstKey + 1, + 3 and + 4.
		return baseValue.doubleValue() == 0.0
				&& (exposure == null || exposure.intValue() == 0)
				&& (contrast == null || contrast.intValue() == 0)
				&& (temperature == null || temperature.intValue() == 5850)
				&& (tint == null || tint.intValue() == 8)
				&& clarity.intValue() == 0 && saturation.intValue() == 0
				&& vibrance.intValue() == 0 && sharpness.intValue() == 0
				&& crop1.doubleValue() == 0.0 && crop3.doubleValue() == 1.0
				&& crop4.doubleValue() == 0.0;
		} catch (ClassCastException | NullPointerException e) {
			return true;
		}
	}

	public int getWidth() {
		int width = 0;
		// values written under blank keys land in this column: a value that is not an Integer is absent
		if (getValue(1) instanceof Integer) {
			width = (Integer) getValue(1);
		}
		return width;
	}

	/**
	 * Sets the crop so that the photo is cut to 16:9 when that option is on.
	 */
	public void applyCropDefaults() {
		int width = getWidth();
		int height = getHeight();
		// Runs only when both sizes are known and cropTo16x9 is on. A 4000 x 3000 photo (ratio
		// 1.333, narrower than 16:9) keeps its width: final height 4000 / 16 x 9 = 2250 and offset
		// 1 - 2250 / 3000 = 0.25, so the first two values become 0.125 and 0.875. A 6000 x 3000
		// photo keeps its height: final width 5333 and offset 0.111, giving 0.056 and 0.944 for
		// the third and fourth values. An exact 16:9 photo takes the second branch with offset 0,
		// giving 0 and 1.
		if (width > 0 && height > 0 && SolvaZoMain.cropTo16x9) {
			double originalRatio = (double) width / height;
			double moDefault = 16.0 / 9;
			if (originalRatio < moDefault) {
				double finalHeight = width / 16.0 * 9.0;
				double centeredOffset = 1.0 - finalHeight / height;
				setValueByName(IndexedList.xorString(""),
						Double.valueOf(centeredOffset / 2.0));
				setValueByName(Resources.decode(""),
						Double.valueOf(1.0 - centeredOffset / 2.0));
				setValueByName(IndexedList.xorString(""),
						Double.valueOf(0.0));
				setValueByName(Resources.decode(""), Double.valueOf(1.0));
				setValueByName(IndexedList.xorString(""),
						Double.valueOf(0.0));
			} else {
				double finalWidth = height / 9.0 * 16;
				double centeredOffset = 1.0 - finalWidth / width;
				setValueByName(Resources.decode(""),
						Double.valueOf(0.0));
				setValueByName(IndexedList.xorString(""),
						Double.valueOf(1.0));
				setValueByName(Resources.decode(""),
						Double.valueOf(centeredOffset / 2.0));
				setValueByName(IndexedList.xorString(""),
						Double.valueOf(1.0 - centeredOffset / 2.0));
				setValueByName(Resources.decode(""),
						Double.valueOf(0.0));
			}
		}
	}

	/**
	 * Turns the shutter text into the factor that getExposureValue divides by. Text starting with
	 * the prefix loses its first two characters, and the rest is inverted twice: a remainder of
	 * "250" gives 250. Plain text is inverted once: "2" gives 0.5, and "0" gives infinity.
	 * Unreadable text is logged and gives 1.0.
	 */
	public double getShutterFactor() {
		String shutter = getShutterText();
		// the shutter speed is read under a blank property name: where it is absent, the answer for a text that cannot be read
		if (shutter == null) return 1.0;
		double value = 0.0;
		if (shutter.startsWith(IndexedList.xorString(""))) {
			shutter = shutter.substring(2, shutter.length());
			try {
				value = 1.0 / Double.parseDouble(shutter);
			} catch (NumberFormatException e) {
				log.error(e.getMessage());
				return 1.0;
			}
		} else {
			try {
				value = Double.parseDouble(shutter);
			} catch (NumberFormatException e) {
				log.error(e.getMessage());
				return 1.0;
			}
		}
		return 1.0 / value;
	}

	public Double getMaxValue() {
		return maxValue;
	}

	/**
	 * Rounded with precision 8, like setBaseDelta and setKelvin.
	 */
	public void setOffset(Double offset) {
		setValue(offsetKey, Double.valueOf(NumericUtils.roundTo(offset.doubleValue(), 8)));
	}

	/**
	 * keyFrames holds the last saved state, so this tells whether the stored photo had one.
	 */
	public boolean hasKeyFrames() {
		return keyFrames > 0;
	}

	/**
	 * Reloads the default xmp data for this photo
	 */
	public void reloadEditor() {
		try {
			// openXmp picks the profile by file type; on error the old xmpData stays.
			this.xmpData = openXmp();
		} catch (ErrorCodeException e) {
			log.error(Resources.decode(""), e);
		}
	}

	/**
	 * Computes the histogram and mean brightness of the visual preview within
	 * the crop of the current settings.
	 */
	public void computeHistogram(BufferedImage imageToUse) {
		float x = getSettings().getFirst();
		float y = getSettings().getSecond();
		float w = getSettings().getThird();
		float h = getSettings().getFourth();
		// Works only when visual preview bytes are loaded and an image is given; otherwise nothing
		// changes. The region is used only when the crop is not the whole image: left 0.1 and
		// right 0.9 on a 300-pixel-wide image give x 30 and width 0.8 x 300 = 240.
		if (hasVisualPreviewData() && imageToUse != null) {
			histogramData = new HistogramData();
			ParameterBlock pb = new ParameterBlock();
			int bins[] = { 256 };
			double low[] = { 0.0D };
			double high[] = { 256.0D };
			pb.addSource(imageToUse);
			ROI roi = null;
			if (x != 0.0F || y != 0.0F || w != 1.0F || h != 1.0F) {
				Rectangle r = new Rectangle((int) (imageToUse.getWidth() * x),
						(int) (imageToUse.getHeight() * y),
						(int) (imageToUse.getWidth() * (w - x)),
						(int) (imageToUse.getHeight() * (h - y)));
				roi = new ROIShape(r);
			}
			// JAI parameters are the region (null means the whole image), sampling period 1 in
			// both directions, and 256 bins from 0 up to 256, so each bin holds one 8-bit level.
			pb.add(roi);
			pb.add(1);
			pb.add(1);
			pb.add(bins);
			pb.add(low);
			pb.add(high);
			RenderedOp hOp = null;
			try {
				hOp = JAI.create(IndexedList.xorString(""), pb, null);
			} catch (Throwable t) {
				log.error(Resources.decode(""), t);
				return;
			}
			Histogram h2 = (Histogram) hOp.getProperty(IndexedList.xorString(""));
			// The smoothed copy, not the raw count, is stored and used for the means.
			h2 = h2.getSmoothed(true, 2);
			histogramData.setBins(h2.getBins());
			double[] means = h2.getMean();
			// For a multi-band image the first three band means are averaged; otherwise band 0 is
			// used. Means of 128, 64 and 32 give 74.67, and a visual mean of 74.67 / 256 = 0.292.
			double total = means.length > 1 ? (means[0] + means[1] + means[2]) / 3.0 : means[0];
			double maxTotal = means[0];
			if (means.length > 1) {
				if (means[1] > maxTotal) {
					maxTotal = means[1];
				}
				if (means[2] > maxTotal) {
					maxTotal = means[2];
				}
			}
			pb = new ParameterBlock();
			pb.addSource(imageToUse);
			pb.add(roi);
			pb.add(1);
			pb.add(1);
			hOp = JAI.create(Resources.decode(""), pb, null);
			double[] extrema = (double[]) hOp.getProperty(IndexedList.xorString(""));
			setVisualMean(Double.valueOf(total / 256.0));
			// PreviewRefresher runs later on the event thread.
			SwingUtilities.invokeLater(new PreviewRefresher(this));
			return;
		}
	}

	/**
	 * -1 means there is no table row to refresh.
	 */
	public boolean reloadIfStale() {
		return reloadIfStale(-1);
	}

	public void setHistogramMean(Double d) {
		this.histogramMean = d;
	}

	public void resetBaseDelta() {
		setBaseDelta(Double.valueOf(0.0));
	}

	/**
	 * Re-reads the values from xmpData with the edit padding applied; updateRawValues decides
	 * whether the saved copy follows.
	 */
	public void updatePreview(boolean updateRawValues) {
		readMetadata(updateRawValues, true);
	}

	/**
	 * Builds the visual preview with PhotoProcessLauncher.runDefault into a temp file whose name
	 * ends in a hex nanoTime. The embedded image is encoded into visualCache, measured at full
	 * size and written in that form to visualPreviewFile. It is then scaled to previewWidth and
	 * encoded again, so the disk file keeps the full image while memory holds the small one;
	 * loadPreview scales the file again when reading it. The temp file is deleted in every case.
	 */
	private boolean saveVisualPreview(File file) throws InterruptedException {
		BufferedImage visualPreview = null;
		File converted = new File(tempDir + File.separator
				+ FileUtils.getFileNameWithoutExtension(file)
				+ Long.toHexString(System.nanoTime()) + "");
		try {
			int result = PhotoProcessLauncher.runDefault(converted, file);
			// A non-zero result or a missing output file is logged as a failure below.
			if (result == 0 && converted.exists()) {
				visualPreview = readPreviewFile(converted);
				if (visualPreview == null) {
					log.error(Resources.decode(""));
					if (converted.exists()) {
						converted.delete();
					}
					return false;
				}
				visualCache.setData(toJpegBytes(visualPreview));
				computeHistogram(visualPreview);
				if (visualPreviewFile.exists()) {
					visualPreviewFile.delete();
				}
				FileOutputStream fos = null;
				try {
					visualPreviewFile.createNewFile();
					fos = new FileOutputStream(visualPreviewFile);
					if (visualCache != null) {
						byte[] bytes = visualCache.getData();
						if (bytes != null) {
							fos.write(bytes);
						}
					} else {
						log.error(IndexedList.xorString(""));
					}
				} catch (IOException e) {
					log.error("Error saving visual preview: " + e.getMessage());
					if (fos != null) {
						fos.close();
					}
					if (converted.exists()) {
						converted.delete();
					}
					return false;
				} catch (Exception e) {
					log.error("Error saving visual preview: " + e.getMessage());
					if (fos != null) {
						fos.close();
					}
					if (converted.exists()) {
						converted.delete();
					}
					return false;
				} finally {
					if (fos != null) {
						fos.close();
					}
				}
				if (converted.exists()) {
					converted.delete();
				}
				float scale = (float) visualPreview.getHeight() / visualPreview.getWidth();
				visualPreview = scaleImage(visualPreview, SolvaZoMain.previewWidth,
						(int) (SolvaZoMain.previewWidth * scale),
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
				visualCache.setData(toJpegBytes(visualPreview));
				return true;
			}
			log.error("Error creating visual preview for " + file.getName());
			return false;
		} catch (IOException e) {
			log.error("Could not launch DNGConverter: " + e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			if (converted.exists()) {
				converted.delete();
			}
		}
	}

	/**
	 * Uses the decoded preview and the crop of the current settings.
	 */
	public HistogramData computeHistogramForPreview() {
		return computeCroppedHistogram((BufferedImage) null);
	}

	/**
	 * Same as computeCroppedHistogram, but with an explicit crop instead of the settings.
	 */
	public HistogramData computeHistogramFor(double x, double y, double w, double h) {
		return computeHistogramRange(x, y, w, h, null);
	}

	/**
	 * Computes the visual mean on first use when visual bytes exist; otherwise it stays null.
	 */
	public Double getCachedPreviewValue() {
		if (visualMean == null && hasVisualPreviewData()) {
			computeHistogram(getVisualPreviewImage());
		}
		return visualMean;
	}

	public String getIsoText() {
		return isoText;
	}

	public TimelapseSettings getSettings() {
		return settings;
	}

	/**
	 * Return the preview scaling factor
	 */
	public double getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Reads the embedded preview of an image file and takes the image size
	 * from the xmp data.
	 */
	private BufferedImage readPreviewFile(File photoFile) {
		// Returns null when the external tool is not ready. A load that keeps raising
		// XorDecodeException is given up after four tries in total. Width and height come from the
		// iconPath properties, falling back to fallbackPath, and values that are not integers are
		// ignored.
		SolvaZoMain.getInstance();
		if (!SolvaZoMain.isExternalToolReady()) {
			return null;
		}
		// Attempt to read the preview image, retrying up to three times
		BufferedImage img = null;
		try {
			img = DateParser.getInstance().loadImage(photoFile);
		} catch (XorDecodeException e) {
			log.debug(Resources.decode(""));
			try {
				img = DateParser.getInstance().loadImage(photoFile);
			} catch (XorDecodeException e1) {
				log.debug(IndexedList.xorString(""));
				try {
					img = DateParser.getInstance().loadImage(photoFile);
				} catch (XorDecodeException e2) {
					log.debug(Resources.decode(""));
					try {
						img = DateParser.getInstance().loadImage(photoFile);
					} catch (XorDecodeException e3) {
						log.debug(IndexedList.xorString(""));
					}
				}
			}
		}
		if (img == null) {
			return null;
		}
		// Without xmpData the image is returned without touching width and height.
		if (xmpData != null) {
			try {
				String width = null;
				String height = null;
				Valued value = xmpData.getProperty(ProjectIO.iconPath, Resources.decode(""));
				if (value == null) {
					value = xmpData.getProperty(ProjectIO.fallbackPath, IndexedList.xorString(""));
				}
				if (value != null) {
					width = value.getValue().toString();
				}
				value = xmpData.getProperty(ProjectIO.iconPath, Resources.decode(""));
				if (value == null) {
					value = xmpData.getProperty(ProjectIO.fallbackPath, IndexedList.xorString(""));
				}
				if (value != null) {
					height = value.getValue().toString();
				}
				if (width != null) {
					try {
						int i = Integer.parseInt(width);
						setWidth(i);
					} catch (NumberFormatException e) {
					}
				}
				if (height != null) {
					try {
						int i = Integer.parseInt(height);
						setHeight(i);
					} catch (NumberFormatException e) {
					}
				}
			} catch (ErrorCodeException e) {
				log.error(Resources.decode(""), e);
			}
		}
		return img;
	}

	public Double getRatio() {
		return ratio;
	}

	public Profile getXmpData() {
		return xmpData;
	}

	/**
	 * Saved value of a column; null when the saved array is null.
	 */
	public Object getExtraValue(int i) {
		return elementAt(i, extraValues);
	}

	public void setKeyFrames(int keyFrames) {
		this.keyFrames = keyFrames;
	}

	public void setFileName(String fileName) {
		values[0] = fileName;
	}

	public void setRawFile(File rawFile) {
		this.rawFile = rawFile;
	}

	public void setForceSave(boolean save) {
		forceSave = save;
	}

	/**
	 * Applies an arithmetic operation (1 add, 2 subtract, 3 multiply, 4 divide)
	 * to a value and clamps it to the value's range. Crop values are left
	 * unchanged.
	 */
	public void adjustValue(int index, int operation, double amount) {
		// Crop columns are the five from firstKey on. A Double at 90 with range 0..100 plus 20
		// gives 110, clamped to 100. An Integer 7 divided by 2.0 gives 3.5, cut to 3. Dividing by
		// 0 gives infinity, clamped to max, or to min when negative. An unknown operation leaves
		// result 0, clamped into the range. Types matching neither marker are left as they are.
		if (index >= firstKey && index < firstKey + 5) {
			return;
		}
		String type = (String) ParameterTable.getTable()[index][ParameterTable.typeColumn];
		double min = (Double) ParameterTable.getTable()[index][ParameterTable.minColumn];
		double max = (Double) ParameterTable.getTable()[index][ParameterTable.maxColumn];
		if (type.contains(IndexedList.xorString(""))) {
			Double current = (Double) getValue(index);
			double result = 0.0;
			switch (operation) {
				case 1:
					result = current + amount;
					break;
				case 2:
					result = current - amount;
					break;
				case 3:
					result = current * amount;
					break;
				case 4:
					result = current / amount;
					break;
				default:
					break;
			}
			if (result < min) {
				result = min;
			}
			if (result > max) {
				result = max;
			}
			setValue(index, Double.valueOf(result));
		} else if (type.contains(Resources.decode(""))) {
			Integer current = (Integer) getValue(index);
			int result = 0;
			switch (operation) {
				case 1:
					result = (int) (current.intValue() + amount);
					break;
				case 2:
					result = (int) (current.intValue() - amount);
					break;
				case 3:
					result = (int) (current.intValue() * amount);
					break;
				case 4:
					result = (int) (current.intValue() / amount);
					break;
				default:
					break;
			}
			if (result < min) {
				result = (int) min;
			}
			if (result > max) {
				result = (int) max;
			}
			setValue(index, Integer.valueOf(result));
		}
	}

	public void setCropWidth(Double cropWidth) {
		this.cropWidth = cropWidth;
	}

	public void setExtraText(String extraText) {
		setValueByName(IndexedList.xorString(""), extraText);
	}

	public int getValueCount() {
		return values.length;
	}

	public void setXmpData(Profile xmpData) {
		this.xmpData = xmpData;
	}

	public boolean hasKeyFrameValue() {
		return state > 0;
	}

	/**
	 * Convert an image to a byte[] containing its jpg representation at
	 * SolvaZoMain.jpegQuality.
	 */
	public static byte[] toJpegBytes(BufferedImage img) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageOutputStream ios = ImageIO.createImageOutputStream(out);
			// Uses the first JPEG writer ImageIO offers, with quality jpegQuality / 100 (85 gives
			// 0.85). Any Throwable, including having no writer, gives null.
			Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpg");
			ImageWriter writer = writers.next();
			ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(SolvaZoMain.jpegQuality / 100f);
			writer.setOutput(ios);
			writer.write(null, new IIOImage(img, null, null), param);
			byte[] bytes = out.toByteArray();
			writer.dispose();
			ios.close();
			out.close();
			return bytes;
		} catch (Throwable t) {
			log.error(Resources.decode(""));
			return null;
		}
	}

	private File getPreviewFileOrNull() {
		return previewFile;
	}

	/**
	 * Distance from the crop center to the top left corner of the crop.
	 */
	public Double getCropRadius() {
		Double vz0 = (Double) getValueByName(IndexedList.xorString(""));
		double vz0Value = vz0 != null ? vz0.doubleValue() * getAspectRatio().doubleValue() : 0.0;
		Double vz1 = (Double) getValueByName(Resources.decode(""));
		double vz1Value = vz1 != null ? vz1.doubleValue() : 0.0;
		Double vz2 = (Double) getValueByName(IndexedList.xorString(""));
		double vz2Value = vz2 != null ? vz2.doubleValue() * getAspectRatio().doubleValue()
				: 1.0 * getAspectRatio().doubleValue();
		Double vz3 = (Double) getValueByName(Resources.decode(""));
		double vz3Value = vz3 != null ? vz3.doubleValue() : 1.0;
		// Left and top are the smaller of each pair, so stored order does not matter. With the
		// edges absent and an aspect of 1.5, left and top are 0 and getCropCenter gives 0.75. If
		// getMidpoint gives 0.5, the radius is sqrt(0.75² + 0.5²), about 0.901.
		double left = vz0Value < vz2Value ? vz0Value : vz2Value;
		double top = vz1Value < vz3Value ? vz1Value : vz3Value;
		double centerX = getCropCenter();
		double centerY = getMidpoint();
		return Math.sqrt((centerX - left) * (centerX - left) + (top - centerY) * (top - centerY));
	}

	public void setHistogramData(HistogramData cachedData) {
		this.histogramData = cachedData;
	}

	public Double getHistogramMean() {
		return histogramMean;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * Column 4 of the row.
	 */
	public static Color getColor(int index) {
		return (Color) ParameterTable.getTable()[index][4];
	}

	/**
	 * Null when no visual preview bytes are loaded.
	 */
	public BufferedImage getVisualPreviewImage() {
		return decodeImage(visualCache.getData());
	}

	/**
	 * Loads the values of this photo from its xmp data.
	 */
	public void readMetadata(boolean updateRawValues, boolean applyEdits) {
		// Reads quality and whether an orientation is stored, then pads the gradients (applyEdits)
		// or drops a template entry. Next it fills each column from the profile, then state, base
		// value, size, label and photo texts, and finally the EXIF orientation if none was stored.
		// updateRawValues copies columns, state, size and label into the saved values as they are
		// read. Nothing happens without xmpData.
		boolean hasStoredOrientation = false;
		String xmpFieldNS = ProjectIO.configPath;
		Profile profile = getXmpData();
		if (profile == null) {
			return;
		}
		try {
			String qualityValue = profile.getPropertyString(ProjectIO.iconPath, IndexedList.xorString(""));
			setQuality(qualityValue);
			hasStoredOrientation = profile.getProperty(ProjectIO.profilePath, Resources.decode("")) != null;
		} catch (ErrorCodeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// applyEditSettings writes into xmpData, which is the same profile read here.
		if (applyEdits) {
			profile = applyEditSettings(profile);
		} else {
			try {
				Valued version = profile.getArrayItem(ProjectIO.templatePath,
						new LongArrayString(new long[] { 1388403025337333109L,
								-7121232301027735299L }).toString(), 1);
				// Without edits, a template entry whose first item starts with a certain prefix is
				// removed, together with the dataPath entry that writeXmpValues fills with
				// getVersion(). Errors are ignored.
				if (version != null && version.toString().startsWith(IndexedList.xorString(""))) {
					this.xmpData.deleteProperty(ProjectIO.templatePath,
							new LongArrayString(new long[] { 1388403025337333109L,
									-7121232301027735299L }).toString());
					this.xmpData.deleteProperty(ProjectIO.dataPath,
							new LongArrayString(new long[] { 8484079060342348632L,
									-2951202244448082939L, 3557423518362688370L }).toString());
				}
			} catch (ErrorCodeException e) {
			}
		}
		if (profile != null) {
			for (int i = 0; i < getValueCount(); i++) {
				String fieldName = getKeyName(i);
				// Same namespace rule as in writeXmpValues: unprefixed keys and unknown prefixes
				// use ProjectIO.configPath.
				if (fieldName.indexOf(':') < 0
						|| !fieldName.startsWith(Resources.decode(""))
						&& !fieldName.startsWith(IndexedList.xorString(""))
						&& !fieldName.startsWith(Resources.decode(""))
						&& !fieldName.startsWith(IndexedList.xorString(""))) {
					xmpFieldNS = ProjectIO.configPath;
				} else {
					int indexPrefix = fieldName.indexOf(':');
					String namePrefix = fieldName.substring(0, indexPrefix);
					fieldName = fieldName.substring(indexPrefix + 1, fieldName.length());
					xmpFieldNS = namespaces.getString(namePrefix);
				}
				String text = null;
				try {
					text = profile.getPropertyString(xmpFieldNS, fieldName);
				} catch (ErrorCodeException e) {
					log.error("Couldn't load String property: " + fieldName, e);
				}
				String type = (String) ParameterTable.getTable()[i][1];
				if (type.contains("java.lang.Double")) {
					Double value = null;
					// A missing property sets the column to null, and text that is not a number
					// sets 0.0.
					if (text != null) {
						try {
							value = Double.parseDouble(StringSplitter.stripPrefixAndTrim(text));
						} catch (NumberFormatException e) {
							log.error("Can't convert String \"" + text + "\" to Double.");
							value = 0.0;
						}
					}
					setValue(i, value);
				} else if (!Resources.decode("").isEmpty() && type.contains(Resources.decode(""))) {
					Integer value = null;
					if (text != null) {
						// Integer columns also accept decimals, rounded, so "12.6" gives 13; text
						// that is neither gives 0.
						try {
							value = Integer.parseInt(StringSplitter.stripPrefixAndTrim(text));
						} catch (NumberFormatException e) {
							Double doubleValue = null;
							try {
								doubleValue = Double.parseDouble(StringSplitter.stripPrefixAndTrim(text));
								value = doubleValue == null ? null
										: Integer.valueOf((int) Math.round(doubleValue.doubleValue()));
							} catch (NumberFormatException e1) {
								log.error("Can't convert String \"" + text + "\" to Integer or Double.");
								value = 0;
							}
						}
					}
					setValue(i, value);
				} else if (i > PhotoTableModel.fixedColumnCount) {
					setValue(i, text);
				}
				if (updateRawValues) {
					setRawValue(i, getValue(i));
				}
			}
			try {
				// A stored state of 1 becomes 4, as in setState. States 2 and 3 reset to 0 when
				// the raw file's parent folder name starts with a certain prefix, which needs
				// rawFile to have a parent. Text that is not a number, or a missing property,
				// gives 0.
				String stateText = profile.getPropertyString(ProjectIO.dataPath, IndexedList.xorString(""));
				if (stateText != null) {
					int newState = 0;
					try {
						newState = Integer.parseInt(stateText);
					} catch (NumberFormatException e) {
					}
					if (newState == 1) {
						newState = 4;
					}
					if ((newState == 2 || newState == 3)
							&& getRawFile().getParentFile().getName().startsWith(Resources.decode(""))) {
						newState = 0;
					}
					setState(newState);
					if (updateRawValues) {
						setKeyFrames(newState);
					}
				} else {
					setState(0);
					if (updateRawValues) {
						setKeyFrames(0);
					}
				}
			} catch (ErrorCodeException e) {
				log.error(IndexedList.xorString(""), e);
			}
			try {
				// Applies a stored base value once, when no base delta is set. The stored number
				// replaces the base value column, and a quarter of the difference becomes the
				// delta: a column value of 2.0 and stored text of 1.0 give a delta of 0.25. The
				// property is then deleted.
				String baseText = profile.getPropertyString(ProjectIO.iconPath, Resources.decode(""));
				Double baseValue = (Double) getValue(baseValueKey);
				if (getBaseDelta() == null && baseText != null && !baseText.equals("")
						&& baseValue != null && !baseValue.equals("")) {
					Double newBase = Double.parseDouble(baseText);
					setValue(baseValueKey, newBase);
					setValue(baseDeltaKey, Double.valueOf((baseValue.doubleValue() - newBase.doubleValue()) / 4.0));
					profile.deleteProperty(xmpFieldNS, IndexedList.xorString(""));
				}
			} catch (ErrorCodeException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			try {
				// Size properties replace both current and saved width and height. Text that is
				// not a number sets width 3 and height 2 (aspect 1.5) in both copies.
				String width = profile.getPropertyString(ProjectIO.iconPath, Resources.decode(""));
				String height = profile.getPropertyString(ProjectIO.iconPath, IndexedList.xorString(""));
				if (width != null) {
					setWidth(Integer.parseInt(width));
					setRawWidth(getWidth());
				}
				if (height != null) {
					setHeight(Integer.parseInt(height));
					setRawHeight(getHeight());
				}
			} catch (ErrorCodeException e) {
				log.error(Resources.decode(""));
			} catch (NumberFormatException e) {
				setWidth(3);
				setHeight(2);
				setRawWidth(3);
				setRawHeight(2);
			}
			try {
				// The label is looked up first under ProjectIO.dataPath and then
				// ProjectIO.profilePath; an empty or missing label is replaced by a fixed default.
				int labelIndex = findIndex(IndexedList.xorString(""));
				String label = profile.getPropertyString(ProjectIO.dataPath, Resources.decode(""));
				if (label == null) {
					label = profile.getPropertyString(ProjectIO.profilePath, IndexedList.xorString(""));
				}
				if (label == null || label.isEmpty()) {
					label = Resources.decode("");
				}
				setValue(labelIndex, label);
				if (updateRawValues) {
					setRawValue(labelIndex, label);
				}
			} catch (ErrorCodeException e) {
				log.error(IndexedList.xorString(""), e);
			}
			try {
				// Each text and its last-saved copy get the same value, so they count as
				// unchanged.
				lastAperture = apertureText = profile.getPropertyString(ProjectIO.iconPath, Resources.decode(""));
				lastShutter = shutterText = profile.getPropertyString(ProjectIO.iconPath, IndexedList.xorString(""));
				lastIso = isoText = profile.getPropertyString(ProjectIO.iconPath, Resources.decode(""));
				lastQuality = quality = profile.getPropertyString(ProjectIO.iconPath, IndexedList.xorString(""));
				lastShootingMode = shootingMode = profile.getPropertyString(ProjectIO.iconPath, Resources.decode(""));
			} catch (ErrorCodeException e) {
				log.error(IndexedList.xorString(""), e);
			}
			try {
				String projectVersion = (String) SolvaZoMain.mainWindow.getPhotos().getProperties()
						.get(Resources.decode(""));
				// Quality is cleared for raw files when the main window's photo properties hold,
				// under a fixed key, a number below 117. Otherwise it is read again through
				// setQuality, so the column follows.
				if (projectVersion != null && projectVersion.matches("[0-9]+") && Integer.parseInt(projectVersion) < 117 && isRawFormat()) {
					setQuality((String) null);
				} else {
					setQuality(profile.getPropertyString(ProjectIO.iconPath, IndexedList.xorString("")));
				}
			} catch (ErrorCodeException e) {
				e.printStackTrace();
			}
			if (!hasStoredOrientation) {
				try {
					// Reads the orientation from the raw file's EXIF data with the metadata
					// library; failures are logged and the column keeps its value.
					Metadata metadata = ImageMetadataReader.readMetadata(getRawFile());
					ExifIFD0Directory directory = metadata.F_3(ExifIFD0Directory.class);
					// 274 is the exif orientation tag
					if (directory != null && directory.containsTag(274)) {
						int orientation = directory.getInt(274);
						setValue(orientationKey, Integer.valueOf(orientation));
					}
				} catch (ImageProcessingException e) {
					log.error("Could not load orientation tag from exif: " + e.getMessage());
				} catch (IOException e) {
					log.error(Resources.decode(""), e);
				} catch (MetadataException e) {
					log.error(IndexedList.xorString(""), e);
				}
			}
		}
	}

	/**
	 * Sets only the field; setQuality also updates the column.
	 */
	private void setQualityField(String quality) {
		this.quality = quality;
	}

	public Adjustment getRawProcessor() {
		return rawProcessor;
	}

	/**
	 * Reloads the xmp data when the visual preview is older than the photo or
	 * its sidecar file. Returns true when the visual preview is up to date.
	 */
	public boolean reloadIfStale(int rowToUpdate) {
		// Builds the visual preview path the same way as loadPreview when it has not been set yet.
		if (visualPreviewFile == null) {
			File photoFile = new File(getSourcePath() + File.separator
					+ getFileName());
			visualPreviewFile = new File(visualDir + File.separator
					+ FileUtils.getFileNameWithoutExtension(photoFile)
					+ ".lrtpreview");
		}
		if (!visualPreviewFile.exists()) {
			return false;
		}
		long previewLastUpdated = visualPreviewFile.lastModified();
		File imageToCheck = new File(getSourcePath() + File.separator
				+ getRawPathValue());
		long imageLastUpdated = imageToCheck.lastModified();
		long dngLastUpdated = getRawFile().lastModified();
		// File.lastModified gives 0 for a missing file, so a missing photo or raw file never makes
		// an existing preview stale. A preview written at or after both files counts as current.
		if (previewLastUpdated >= imageLastUpdated
				&& previewLastUpdated >= dngLastUpdated) {
			return true;
		}
		// A stale preview is deleted. The sidecar is loaded into xmpData and read with
		// refreshEdits, which also resets the saved values, and the table row is refreshed when
		// one is given.
		clearPreview();
		Profile profile = ProjectIO.loadSidecar(imageToCheck);
		setXmpData(profile);
		refreshEdits();
		setForceSave(false);
		if (rowToUpdate > -1) {
			((PhotoTableModel) SolvaZoMain.mainWindow.getPhotoTable().getModel())
					.fireTableRowsUpdated(rowToUpdate, rowToUpdate);
		}
		return false;
	}

	public void setAperture(String aperture) {
		this.apertureText = aperture;
	}

	public File getRawFile() {
		return rawFile;
	}

	/**
	 * @return the date and time the photo was taken, in the form EXIF writes
	 *         it, or "" when the file does not tell it
	 */
	public String getShutterValue() {
		java.util.Date taken = FileUtils.readDateTaken(rawFile);
		return taken == null ? "" : new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(taken);
	}

	public boolean isRawSettingsMode() {
		return state == 2 || state == 3;
	}

	public void setRawProcessor(Adjustment processor) {
		this.rawProcessor = processor;
	}

	public Double getApertureDouble() {
		return apertureValue;
	}

	/**
	 * 6000 / 4000 gives 1.5; a height of 0 gives infinity, or NaN when both are 0.
	 */
	public Double getAspectRatio() {
		return (double) getWidth() / getHeight();
	}

	public double getFocalLength() {
		String aperture = getAperture();
		// the aperture is read under a blank property name: where it is absent, the parser's answer for an unknown text
		if (aperture == null) return 0.0;
		// getExposureValue squares the number parsed here.
		double value = ExposureParser.parseIsoStop(aperture);
		return value;
	}

	public String getLabelValue() {
		return (String) getValueByName(Resources.decode(""));
	}

	public Double getMinLimit() {
		return minLimit;
	}

	/**
	 * Types up to 3 match any of states 1 to 3, so isModeAtLeast(2) is true for state 1, 2 or 3.
	 * Larger types need an exact match, so isModeAtLeast(4) is true only for state 4.
	 */
	public boolean isModeAtLeast(int type) {
		if (type <= 3) {
			return (state <= 3 && state > 0);
		} else {
			return (state == type);
		}
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getShootingModeText() {
		return shootingMode;
	}

	public boolean isRawFormat() {
		return getFileName().toLowerCase().endsWith(IndexedList.xorString(""))
				|| getFileName().toLowerCase().endsWith(Resources.decode(""));
	}

	public void setState(int state) {
		// Maps 1 to 4, so both stand for the same state.
		if (state == 1) {
			state = 4;
		}
		this.state = state;
	}

	/**
	 * Decodes an image from its encoded bytes. Returns null for null data.
	 */
	public static BufferedImage decodeImage(byte[] data) {
		BufferedImage image = null;
		if (data == null) {
			return null;
		}
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(data);
			// ImageIO.read also returns null for bytes no reader recognises; an IOException is
			// logged and gives null.
			image = ImageIO.read(in);
			in.close();
		} catch (IOException e) {
			log.error(IndexedList.xorString(""));
		}
		return image;
	}

	/**
	 * Returns the quality as last loaded or saved, not the current one.
	 */
	public String getQualityLabel() {
		return lastQuality;
	}

	/**
	 * Adopts the array itself as the saved copy.
	 */
	public void setRawValues(Object[] values) {
		this.extraValues = values;
	}

	/**
	 * Resets the edits to the defaults while keeping the photo's own values.
	 */
	public boolean rebuildEdits() {
		// The photo's own values are saved first, because resetEdits rebuilds everything from an
		// empty profile. The default profile is then copied into xmpData and read without touching
		// the saved values, so the photo shows as changed. Next the saved fields are restored, the
		// crop is set to SolvaZoMain's area and the 16:9 default, the state is cleared and
		// forceSave is set. Returns false only when no default profile loads, by which time
		// resetEdits has already run.
		Double exposureField = (Double) getValue(exposureFieldKey);
		String fileName = (String) getValue(0);
		Integer width = (Integer) getValue(widthKey);
		Integer height = (Integer) getValue(heightKey);
		String extraText = (String) getValue(extraTextKey);
		String shutterSpeed = getShutterText();
		String aperture = getAperture();
		String iso = getIsoText();
		String quality = getQuality();
		String mode = getShootingModeText();
		resetEdits(true);
		Profile profile = getProfileForEdit();
		if (profile == null) {
			return false;
		}
		try {
			XmpPropertyCopier.copyProperties(profile, xmpData, true, true);
		} catch (ErrorCodeException e) {
			log.error(Resources.decode(""), e);
		}
		updatePreview(false);
		if (extraText != null) {
			setValueByName(IndexedList.xorString(""), extraText);
		}
		if (extraText != null) {
			setExtraText(extraText);
		}
		if (width != null) {
			setWidth(width.intValue());
		}
		if (height != null) {
			setHeight(height.intValue());
		}
		if (aperture != null) {
			setAperture(aperture);
		}
		if (shutterSpeed != null) {
			setShutter(shutterSpeed);
		}
		if (iso != null) {
			setIsoText(iso);
		}
		if (quality != null) {
			setQuality(quality);
		}
		if (mode != null) {
			setShootingMode(mode);
		}
		if (fileName != null) {
			setFileName(fileName);
		}
		if (exposureField != null) {
			setValue(exposureFieldKey, exposureField);
		}
		TimelapseSettings ts = new TimelapseSettings(
				SolvaZoMain.areaLeft, SolvaZoMain.areaTop,
				SolvaZoMain.areaRight, SolvaZoMain.areaBottom, false);
		setSettings(ts);
		applyCropDefaults();
		setState(0);
		setForceSave(true);
		return true;
	}

	public int getState() {
		return state;
	}

	public String getQuality() {
		return quality;
	}

	/**
	 * Returns the default profile for the photo's file type, or null on error.
	 */
	public Profile getProfileForEdit() {
		Profile profile;
		try {
			// Files that are none of JPEG, PNG, temp or XMP mode get the alternate profile, with
			// the raw file's name stored in it and in the matching column, so rawFile must be set.
			// The rest get the built-in profile.
			if (!isJpegFile() && !isPngFile() && !isTempFile() && !isXmpMode()) {
				profile = ProjectIO.loadAlternate();
				String name = rawFile.getName();
				profile.setProperty(ProjectIO.configPath, Resources.decode(""), name);
				setValueByName(IndexedList.xorString(""), name);
			} else {
				profile = ProjectIO.loadBuiltin();
			}
		} catch (ErrorCodeException e) {
			e.printStackTrace();
			log.error(Resources.decode(""), e);
			profile = null;
		}
		return profile;
	}

	/**
	 * Deletes the visual preview and clears it from memory.
	 */
	public void clearPreview() {
		// A failed delete is logged, but memory is cleared anyway. The main window is then
		// refreshed, so it must exist.
		if (visualPreviewFile != null && visualPreviewFile.exists()
				&& !visualPreviewFile.delete()) {
			log.error(IndexedList.xorString(""));
		}
		visualCache.setData(null);
		setVisualMean((Double) null);
		SolvaZoMain.mainWindow.refreshView();
	}

	/**
	 * Unknown labels are ignored.
	 */
	public void setValueByName(String label, Object value) {
		int index = findIndex(label);
		if (index >= 0) {
			setValue(index, value);
		}
	}

	/**
	 * Builds an entry around given values, with no folders or XMP data. The saved array stays null
	 * until setRawValues, and methods that compare or write saved values need it.
	 */
	public Preview(Object[] values) {
		xmpData = null;
		previewCache = new StringDecoder();
		visualCache = new StringDecoder();
		histogramMean = null;
		visualMean = null;
		apertureValue = null;
		ratio = null;
		rawProcessor = null;
		state = 0;
		keyFrames = 0;
		sourcePath = null;
		histogramData = null;
		rawFile = null;
		previewFile = null;
		visualPreviewFile = null;
		helperDir = null;
		previewsDir = null;
		visualDir = null;
		tempDir = null;
		loading = false;
		loadAttempts = 0;
		shutterText = null;
		isoText = null;
		apertureText = null;
		quality = null;
		shootingMode = null;
		lastShutter = null;
		lastIso = null;
		lastAperture = null;
		lastQuality = null;
		lastShootingMode = null;
		extraInfo = null;
		initialized = false;
		scaleFactor = 0.125d;
		forceSave = false;
		scaleRatio = 0;
		cropWidth = null;
		maxLimit = null;
		maxValue = null;
		minLimit = null;
		setValues(values);
	}

	public String getAperture() {
		return apertureText;
	}

	public void setHeight(int h) {
		values[2] = h;
	}

	public void refreshEdits() {
		// Applies the edits and syncs the saved values, so later edits are compared against the
		// loaded state.
		readMetadata(true, true);
	}

	public boolean isXmpMode() {
		return getFileName().toLowerCase().endsWith(Resources.decode(""))
				|| getFileName().toLowerCase().endsWith("");
	}

	public int getKeyFrames() {
		return keyFrames;
	}

	public void setMaxLimit(Double limit) {
		maxLimit = limit;
	}

	/**
	 * Return the horizontal center of the crop in aspect ratio units.
	 */
	public Double getCropCenter() {
		Double vz0 = (Double) getValueByName(IndexedList.xorString(""));
		double vz0Value = vz0 != null ? vz0.doubleValue() * getAspectRatio().doubleValue() : 0.0;
		Double vz2 = (Double) getValueByName(Resources.decode(""));
		double vz2Value = vz2 != null ? vz2.doubleValue() * getAspectRatio().doubleValue()
				: 1.0 * getAspectRatio().doubleValue();
		// Both edges are scaled by the aspect ratio first: with aspect 1.5, edges 0.2 and 0.8
		// become 0.3 and 1.2, and the center is 0.75. Absent edges span 0 to the full aspect.
		double lower = (vz0Value < vz2Value) ? vz0Value : vz2Value;
		double higher = (vz2Value > vz0Value) ? vz2Value : vz0Value;
		return lower + (higher - lower) / 2.0;
	}

	private Object elementAt(int i, Object[] data) {
		// Shared by the current and saved lookups; a null array gives null.
		if (data == null) {
			return null;
		}
		return data[i];
	}

	public boolean isDngFile() {
		// Needs xmpData, and compares the mode column ignoring case.
		return getXmpData() != null && ((String) values[modeKey])
				.equalsIgnoreCase(IndexedList.xorString(""));
	}

	public boolean loadPreviewWithFlags(int priority, boolean queue,
			boolean direct) throws InterruptedException, Exception {
		// The file name used is always this photo's own.
		return loadPreviewNamed(getFileName(), priority, queue, direct);
	}

	/**
	 * Computes the histogram of the given image, or of the preview when none
	 * is given, within the given crop rectangle (fractions of the image size).
	 */
	public HistogramData computeHistogramRange(double x, double y,
			double w, double h, BufferedImage imageToUse) {
		// When no bytes are in memory, the preview is loaded synchronously first, even if an image
		// is passed in.
		if (!hasPreviewBytes()) {
			loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, false);
		}
		BufferedImage img = imageToUse;
		if (imageToUse == null) {
			img = getEncodedPreview();
		}
		if (img == null) {
			return null;
		}
		histogramData = new HistogramData();
		ParameterBlock pb = new ParameterBlock();
		int bins[] = { 256 };
		double low[] = { 0.0D };
		double high[] = { 256.0D };
		pb.addSource(img);
		ROI roi = null;
		// The four numbers are left, top, right and bottom fractions: 0.25, 0, 0.75 and 1 on a 400
		// x 300 image give Rectangle(100, 0, 200, 300).
		if (x != 0 || y != 0 || w != 1 || h != 1) {
			Rectangle r = new Rectangle((int) (img.getWidth() * x),
					(int) (img.getHeight() * y),
					(int) (img.getWidth() * (w - x)),
					(int) (img.getHeight() * (h - y)));
			roi = new ROIShape(r);
		}
		pb.add(roi);
		pb.add(1);
		pb.add(1);
		pb.add(bins);
		pb.add(low);
		pb.add(high);
		RenderedOp hOp = null;
		try {
			hOp = JAI.create(Resources.decode(""), pb, null);
		} catch (Throwable t) {
			log.error(IndexedList.xorString(""), t);
			return null;
		}
		Histogram h2 = (Histogram) hOp.getProperty(Resources.decode(""));
		h2 = h2.getSmoothed(true, 2);
		histogramData.setBins(h2.getBins());
		double[] colorMeans = h2.getMean();
		double total = 0;
		// All band means are averaged: 100, 150 and 200 give 150, and a mean of 150 / 256 = 0.586.
		// A NaN result is stored as null.
		for (int i = 0; i < colorMeans.length; i++) {
			total += colorMeans[i];
		}
		total /= (double) colorMeans.length;
		if (Double.isNaN(total)) {
			setHistogramMean((Double) null);
		} else {
			setHistogramMean(total / 256.0);
		}
		// LayoutTask runs later on the event thread.
		SwingUtilities.invokeLater(new LayoutTask(this));
		return histogramData;
	}

	public void setRawValue(int index, Object value) {
		extraValues[index] = value;
	}

	public synchronized void loadPreviewSync(int maxWidth, int maxHeight,
			boolean ignorePreviewCache) {
		// The method is synchronized, so two loads on the same Preview do not interleave; without
		// a file name only an error is logged.
		if (this.getFileName() != null) {
			loadPreviewFor(this.getFileName(), maxWidth, maxHeight,
					ignorePreviewCache);
		} else {
			log.error(IndexedList.xorString(""));
		}
	}

	public boolean isJpegFile() {
		return getFileName().toLowerCase().endsWith(".jpg")
				|| getFileName().toLowerCase().endsWith(Resources.decode(""));
	}

	public int getHeight() {
		int height = 0;
		// Height column at index 2, 0 when empty.
		if (getValue(2) != null) {
			height = (Integer) getValue(2);
		}
		return height;
	}

	public void setKelvin(Double kelvin) {
		setValue(kelvinKey, Double.valueOf(NumericUtils.roundTo(kelvin.doubleValue(), 8)));
	}

	public void clearCache() {
		previewCache.setData(null);
	}

	public HistogramData getHistogramCache() {
		return histogramData;
	}

	public Double getMaxLimit() {
		return maxLimit;
	}

	/**
	 * Load or reload the default value of a column from the default xmp data.
	 */
	public void loadValueFromXmp(int i) throws ErrorCodeException {
		// For a crop column, applyCropDefaults runs first, and the value read below then replaces
		// the one it set for this column. The default profile is loaded again on each call. A
		// missing property gives null, and text that is not a number gives 0.
		if (i >= firstKey && i < firstKey + 5) {
			applyCropDefaults();
		}
		String type = (String) ParameterTable.getTable()[i][1];
		String value = "";
		if (!isJpegFile() && !isPngFile() && !isTempFile() && !isXmpMode()) {
			value = ProjectIO.loadAlternate().getPropertyString(ProjectIO.configPath,
					(String) ParameterTable.getTable()[i][0]);
		} else {
			value = ProjectIO.loadBuiltin().getPropertyString(ProjectIO.configPath,
					(String) ParameterTable.getTable()[i][0]);
		}
		if (type.contains(IndexedList.xorString(""))) {
			Double set = null;
			if (value != null) {
				try {
					set = Double.parseDouble(StringSplitter.stripPrefixAndTrim(value));
				} catch (NumberFormatException e) {
					set = 0.0D;
				}
			}
			setValue(i, set);
		} else if (type.contains(Resources.decode(""))) {
			Integer set = null;
			if (value != null) {
				try {
					set = Integer.parseInt(StringSplitter.stripPrefixAndTrim(value));
				} catch (NumberFormatException e) {
					set = 0;
				}
			}
			setValue(i, set);
		} else if (i > PhotoTableModel.fixedColumnCount) {
			setValue(i, value);
		}
	}

	public void deletePreviewFile() {
		// The file is deleted only when previewFile is set, but the bytes are always cleared.
		if (previewFile != null && previewFile.exists()) {
			previewFile.delete();
		}
		previewCache.setData(null);
	}

	public boolean isLoadAttemptsExceeded() {
		// Same limit of three that loadPreview checks.
		return loadAttempts >= 3;
	}

	public void setShutter(String shutterSpeed) {
		this.shutterText = shutterSpeed;
	}

	public Object[] getRawValues() {
		return extraValues;
	}

	public Double getBaseDelta() {
		// the key comes from a blank label and can name a value of another type: that value is absent
		return getValue(baseDeltaKey) instanceof Double ? (Double) getValue(baseDeltaKey) : null;
	}

	/**
	 * Compares two strings that can be null; the placeholder values count as
	 * null.
	 */
	public static boolean sameText(String s1, String s2) {
		// Each side is cleared when it equals its marker, so a marker and null compare as equal.
		if ((s1 != null) && (s1.equals(IndexedList.xorString("")))) {
			s1 = null;
		}
		if ((s2 != null) && (s2.equals(Resources.decode("")))) {
			s2 = null;
		}
		if (s1 == null && s2 == null)
			return true;
		if (s1 != null && s2 != null)
			return s1.equals(s2);
		return false;
	}

	public static String getKeyNameAt(int i) {
		return (String) ParameterTable.getTable()[i][2];
	}

	public String getValueText(int i) {
		if (values[i] != null) {
			return values[i].toString();
		}
		return null;
	}

	private boolean savePreviewFile() {
		// Returns true when no preview file is set. Otherwise the file is replaced, returning
		// false when it cannot be created or written, including when the bytes are missing.
		if (getPreviewFileOrNull() != null) {
			if (previewFile.exists()) {
				previewFile.delete();
			}
			try {
				if (previewFile.createNewFile() == true) {
					FileOutputStream fos = new FileOutputStream(previewFile);
					fos.write(previewCache.getData());
					fos.close();
					return true;
				} else {
					return false;
				}
			} catch (IOException e) {
				log.error("Error saving preview: " + previewFile.getPath(), e);
				return false;
			} catch (Exception e) {
				log.error("Error saving preview: " + previewFile.getPath(), e);
				return false;
			}
		}
		return true;
	}

	public boolean hasChanges() {
		// Same order as describeChanges. Doubles are compared to three decimals with sameValue,
		// everything else as text, so two nulls are equal and an Integer 5 equals a String "5".
		if (forceSave)
			return true;
		if (getState() != getKeyFrames())
			return true;
		if (!sameText(apertureText, lastAperture))
			return true;
		if (!sameText(shutterText, lastShutter))
			return true;
		if (!sameText(isoText, lastIso))
			return true;
		if (!sameText(quality, lastQuality))
			return true;
		if (!sameText(shootingMode, lastShootingMode))
			return true;
		for (int i = 0; i < values.length; i++) {
			if (values[i] instanceof Double) {
				if (!sameValue((Double) values[i], (Double) extraValues[i])) {
					return true;
				}
			} else {
				if (!("" + values[i]).equals("" + extraValues[i])) {
					return true;
				}
			}
		}
		return false;
	}

	private void setRawWidth(int width) {
		extraValues[1] = width;
	}

	public boolean loadPreviewNamed(String f, int priority,
			boolean queue, boolean direct)
			throws InterruptedException, Exception {
		// Always uses this photo's file name, with the cache honoured.
		return loadPreview(getFileName(), priority, queue, direct, false);
	}

	public Object getXmpValue(String field) {
		// Looks up the saved value by label; unknown labels give null.
		int index = findIndex(field);
		if (index >= 0) {
			return getExtraValue(index);
		}
		return null;
	}

	private Profile openXmp() throws ErrorCodeException {
		// Uses the same file type rule as getProfileForEdit, without storing the file name.
		if (!isJpegFile() && !isPngFile() && !isTempFile() && !isXmpMode()) {
			return ProjectIO.loadAlternate();
		}
		return ProjectIO.loadBuiltin();
	}

	public double getExposureValue() {
		// Passes 2.0 and the product focal² x isoFactor / shutterFactor to MathUtils.log. A focal
		// value of 4.0, ISO "100" and a shutter factor of 250 give 16 x 1.0 / 250 = 0.064.
		return MathUtils.log(2.0, Math.pow(getFocalLength(), 2.0)
				* getIsoFactor() / getShutterFactor());
	}

	public static String getKeyName(int index) {
		return (String) ParameterTable.getTable()[index][0];
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public Double getRotationRadians() {
		Double vz = (Double) getValueByName(IndexedList.xorString(""));
		// An absent value counts as 1 degree, 0.0175 rad.
		double vzValue = vz != null ? vz.doubleValue() : 1.0;
		return Math.toRadians(vzValue);
	}

	public Double getOffset() {
		// the key comes from a blank label and can name a value of another type: that value is absent
		return getValue(offsetKey) instanceof Double ? (Double) getValue(offsetKey) : null;
	}

	public boolean isPngFile() {
		return getFileName().toLowerCase().endsWith(".png");
	}

	/**
	 * Scales an image to the given size. With progressive set, the size is
	 * halved step by step until the target size is reached.
	 */
	public static BufferedImage scaleImage(BufferedImage src, int width,
			int height, Object hint, boolean progressive) {

		// Null or empty sources give null. Opaque sources are drawn into RGB, others into ARGB.
		// Without progressive, one draw goes straight to the target size. With it, each side is
		// halved per pass but never below the target, so a width of 2000 scaled to 300 goes
		// through 1000, 500 and then 300. The loop ends when both sides equal the target.
		if (src == null)
			return null;

		if (src.getWidth() == 0 || src.getHeight() == 0) {
			return null;
		}
		int type = (src.getTransparency() == Transparency.OPAQUE) ? BufferedImage.TYPE_INT_RGB
				: BufferedImage.TYPE_INT_ARGB;
		BufferedImage tmp = src;
		int w, h;
		if (progressive) {
			w = src.getWidth();
			h = src.getHeight();
		} else {
			w = width;
			h = height;
		}

		do {
			if (progressive && w > width) {
				w /= 2;
				if (w < width) {
					w = width;
				}
			}
			if (progressive && h > height) {
				h /= 2;
				if (h < height) {
					h = height;
				}
			}
			BufferedImage tmp2 = new BufferedImage(w, h, type);
			Graphics2D g2 = tmp2.createGraphics();
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
			g2.drawImage(tmp, 0, 0, w, h, null);
			g2.dispose();
			tmp = tmp2;
		} while (w != width || h != height);
		return tmp;
	}

	public boolean isTempFile() {
		// Quality equal to a fixed marker marks a temp file.
		return (getQuality() != null && getQuality().equals(
				Resources.decode("")));
	}

	public String getRawPathValue() {
		return rawPath;
	}

	/**
	 * Returns the image preview, redecoded from the internal bytes buffer
	 */
	public BufferedImage getEncodedPreview() {
		return decodeImage(previewCache.getData());
	}

	@Override
	public boolean equals(Object object) {
		// Two entries are equal when their raw file paths match, ignoring case.
		return ((Preview) object).getRawFile().getPath()
				.equalsIgnoreCase(getRawFile().getPath());
	}

	public void setBlankPreview() {
		// Stores a 1 x 1 image of type 2 (TYPE_INT_ARGB). loadPreviewFor treats its width, below
		// 5, as invalid and builds a new preview next time.
		previewCache.setData(toJpegBytes(new BufferedImage(1, 1, 2)));
	}
}
