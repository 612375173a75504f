package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;
import unnamed.HistogramFitter;
import unnamed.ResourceDescriptor;
import unnamed.SortedProperties;

public class SolvaZoMain implements ResourceDescriptor {

	public static final String	appTitle;
	private static SolvaZoMain	instance;

	public static int				maxThreads;
	public static boolean			metricUnits;
	public static boolean			showPreview;
	public static boolean			autoSave;
	public static int				outputFps;
	public static boolean			autoStart;
	public static boolean			enableCache;
	private static String[]			commandLineArgs;
	public static float				zoomFactor;
	public static int				imageCount;
	public static int				endFrame;
	public static float				frameRate;
	public static String			outputFormat;
	public static int				endFrame2;
	private static boolean			debugMode2;
	public static String			inputDirectory;
	public static String			activeSessionName;
	public static boolean			overwriteFiles;
	public static int				delayMs;
	public static String			encoder;
	public static boolean			keepTempFiles;
	public static int				jpegQuality;
	public static boolean			autoSave2;
	public static boolean			loopPlayback;
	public static String			templateName;
	public static int				maxMemory;
	public static boolean			keepRawFiles;
	public static float				exposureBias;
	public static String			fileName;
	public static String			lastSavePath;
	public static boolean			preserveAspect;
	public static int				delayMillis;
	public static boolean			confirmOverwrite;
	public static String			backupPath;
	public static Logger			logger;
	public static int				bufferSize;
	public static boolean			strictMode;
	public static int				fileCount;
	public static String			workingPath;
	public static String			author;
	public static boolean			stretchToFit;
	public static String			lastOpenedPath;
	public static boolean			autoRotate;
	public static int				timeoutSeconds;
	public static SortedProperties	settings;
	public static boolean			fastMode;
	public static int				gridColumns;
	public static int				playbackSpeed;
	public static boolean			showThumbnails;
	public static boolean			flipHorizontal;
	public static String			imagePath;
	public static boolean			dithered;
	public static Dimension			screenSize;
	public static int				cacheSize;
	public static int				previewHeight;
	public static int				outputHeight;
	public static boolean			compressOutput;
	public static int				rows;
	public static int				columns;
	public static int				sleepInterval;
	public static boolean			advancedMode;
	public static String			destinationPath;
	public static String			defaultName;
	public static String			fileNamePattern;
	public static float				previewQuality;
	private static BufferedImage	cachedImage;
	public static String			comment;
	public static boolean			autoSave3;
	public static int				refreshRate;
	public static int				columnCount;
	public static boolean			headless;
	public static boolean			debugOverlay;
	public static float				brightness;
	public static int				quality;
	public static boolean			started;
	public static int				rowCount;
	public static boolean			enableAudio;
	public static boolean			dirty;

	/**
	 * Loads application settings from the settings file and the command-line arguments
	 */
	public void loadSettings()
	{
		try
		{
			SolvaZoMain.logger.debug("" + appTitle);
			SolvaZoMain.settings.load(new FileInputStream(appTitle));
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
			SolvaZoMain.backupPath = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null
				&& SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")).equalsIgnoreCase(
						HistogramFitter.unscramble("")))
		{
			SolvaZoMain.enableCache = false;
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
			SolvaZoMain.activeSessionName = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));
			Messages.loadBundle();
		}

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
				SolvaZoMain.bufferSize = buff;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.previewHeight = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(BmpMetadataReader.F(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
				SolvaZoMain.jpegQuality = qual;
			} catch (Exception ex)
			{
				SolvaZoMain.logger.error(HistogramFitter.unscramble(""), ex);
			}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			try
			{
				int qual = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
				SolvaZoMain.fileCount = qual;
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
				SolvaZoMain.previewQuality = q;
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
			SolvaZoMain.stretchToFit = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""))
					.equalsIgnoreCase(HistogramFitter.unscramble(""));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.autoSave3 = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""))
					.equalsIgnoreCase(BmpMetadataReader.F(""));

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
		{
			SolvaZoMain.author = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));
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
				SolvaZoMain.destinationPath = new File(System.getProperty(BmpMetadataReader.F("")))
						.getPath();
			}
			SolvaZoMain.destinationPath = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));
		}

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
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

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
			SolvaZoMain.setOutputName(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));

		if (SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")) != null)
		{
			SolvaZoMain.workingPath = SolvaZoMain.settings.getProperty(HistogramFitter.unscramble(""));

			if (SolvaZoMain.isPortableInstall() && SolvaZoMain.workingPath.contains(BmpMetadataReader.F("")))
			{
				SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
				SolvaZoMain.workingPath = SolvaZoMain.workingPath.replaceFirst(BmpMetadataReader.F(""), HistogramFitter.unscramble(""));
			}

			if (SolvaZoMain.isPortableInstall() && SolvaZoMain.workingPath.contains(BmpMetadataReader.F("")))
			{
				SolvaZoMain.logger.debug(HistogramFitter.unscramble(""));
				SolvaZoMain.workingPath = SolvaZoMain.workingPath.replaceFirst(BmpMetadataReader.F(""), HistogramFitter.unscramble(""));
			}

			if (SolvaZoMain.workingPath.startsWith(BmpMetadataReader.F("")))
			{
				SolvaZoMain.workingPath = "";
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
				SolvaZoMain.imageCount = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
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
				SolvaZoMain.quality = Integer.parseInt(SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")));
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
			if (SolvaZoMain.fileName == null
					|| !new File(SolvaZoMain.fileName).exists())
			{
				SolvaZoMain.fileName = new File(System.getProperty(HistogramFitter.unscramble(""))).getPath();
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
				SolvaZoMain.maxThreads = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

		if (SolvaZoMain.settings.getProperty(HistogramFitter.unscramble("")) != null)
			try
			{
				SolvaZoMain.cacheSize = Integer.parseInt(SolvaZoMain.settings.getProperty(BmpMetadataReader.F("")));
			} catch (NumberFormatException e)
			{}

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
			SolvaZoMain.lastOpenedPath = SolvaZoMain.settings.getProperty(BmpMetadataReader.F(""));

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
}
