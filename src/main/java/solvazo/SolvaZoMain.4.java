package solvazo;

import com.drew.imaging.bmp.BmpMetadataReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import org.apache.log4j.Logger;
import unnamed.CheckBoxLabelCell;
import unnamed.FileUtils;
import unnamed.ResourceDescriptor;
import unnamed.NumericUtils;
import unnamed.DateParser;
import unnamed.RangeSampler;
import unnamed.VectorSetter;
import unnamed.HistogramFitter;
import unnamed.ParameterTable;

public class SolvaZoMain implements ResourceDescriptor {

	private static BufferedImage previewImage;

	static int maxLabelWidth;

	public static MainFrame mainWindow;

	public static String appTitle;

	public static boolean cancelled = false;

	static final SplashScreen splashScreen = SplashScreen.getSplashScreen();
	public static Logger logger;

	public static float brightness;

	public static boolean debugMode;

	public static int rowCount;

	public static int columnCount;

	public static double elapsedSeconds;

	public static FolderManager controller;

	public static String language;

	public static String author;

	private static String baseName;

	public static boolean forceRebuild;

	public static boolean headless;

	public static boolean autoSave3;

	public static boolean enableCache;

	public static boolean strictMode;
	private static SolvaZoMain instance;

	private static File outputDir;

	private static String lastFile;

	public static int helperState;

	public static boolean dirty;

	public static boolean isPortableInstall()
	{
		boolean result = false;
		if (isWindowsOs())
		{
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
		String[] keys = { BmpMetadataReader.F(""),
				HistogramFitter.decode("") };
		for (int k = 0; k < keys.length; k++)
		{
			for (int photoIndex = 0; photoIndex < mainWindow.getPhotos().size(); photoIndex++)
			{
				Preview photo = mainWindow.getPhotos().get(photoIndex);
				Double rotation = (Double) photo.getValueByName(keys[k]);
				if (rotation != null)
				{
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
		FileFilter fileFilter = new ExtensionFileFilter(this);
		File dir = new File(
				lastFile + File.separator + "" + File.separator + "");
		File[] files = dir.listFiles(fileFilter);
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

	public FileEntry loadRemoteConfig()
	{
		FileEntry result = new FileEntry();
		if (!enableCache)
		{
			return result;
		}
		try
		{
			URL urlServer = new URL(HistogramFitter.decode(""));

			URLConnection urlConnection = urlServer.openConnection();

			urlConnection.setDoInput(true);

			urlConnection.setUseCaches(false);

			Properties props = new Properties();

			InputStream in = urlConnection.getInputStream();

			props.load(in);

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
				if (!photo.isValid())
				{
					return false;
				}
			}

		}
		return true;
	}

	public static void setOutputName(String outputPath)
	{
		if (outputPath.endsWith(HistogramFitter.decode("")))
		{
			outputPath = outputPath.substring(0,
					outputPath.indexOf(BmpMetadataReader.F("")));
		}

		baseName = outputPath;
	}

	public void interpolateMissing()
	{
		PhotoList photos = mainWindow.getPhotos();

		int counter = 0;
		for (int i = 0; i < photos.size(); i++)
		{
			if (photos.get(i).getQuality() != null)
			{
				if (photos.get(i).getQuality().equals(HistogramFitter.decode("")))
				{
					photos.get(i).setValue(Preview.WB_TEMPERATURE_OFFSET, null);
					photos.get(i).setValue(Preview.WB_TINT_OFFSET, null);
					if (photos.get(i).getValue(Preview.WB_TEMPERATURE) == null)
					{
						photos.get(i).setValue(Preview.WB_TEMPERATURE, 5850);
					}
					if (photos.get(i).getValue(Preview.WB_TINT) == null)
					{
						photos.get(i).setValue(Preview.WB_TINT, 8);
					}
				}
				else
				{
					photos.get(i).setValue(Preview.WB_TEMPERATURE, null);
					photos.get(i).setValue(Preview.WB_TINT, null);
					if (photos.get(i).getValue(Preview.WB_TEMPERATURE_OFFSET) == null)
					{
						photos.get(i).setValue(Preview.WB_TEMPERATURE_OFFSET, 0);
					}
					if (photos.get(i).getValue(Preview.WB_TINT_OFFSET) == null)
					{
						photos.get(i).setValue(Preview.WB_TINT_OFFSET, 0);
					}

				}
			}
		}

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

		if (counter > 0)
		{
			logger.info("" + counter + "");
		}

		if (!mainWindow.getPhotos().hasKeyFrames())
		{
			mainWindow.showEditDialog(Messages.getString2(BmpMetadataReader.F("")));
		}

	}

	public static void drawSplashMessage(String newMessage)
	{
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

				if (stringWidth > maxLabelWidth)
				{
					maxLabelWidth = stringWidth;
				}

				Dimension textArea = new Dimension(maxLabelWidth + 2,
						textHeight + 2);

				graphics.setColor(new Color(20, 20, 20));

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
		String os = System.getProperty(BmpMetadataReader.F(""));

		os = os.toLowerCase();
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

	public void onInit()
	{
	}

	public void fillColumn(PhotoList photos, VectorSetter dataRange,
			int columnIndex)
	{

		Vector vect = null;
		Vector<Object> existing = new Vector();

		for (int i = 0; i < photos.size(); i++)
		{
			existing.add(photos.get(i).getValue(columnIndex));
		}

		String mode = (String) ParameterTable.getTable()[columnIndex][1];
		mainWindow.getToolPanel()
				.getColumnClass(columnIndex);

		if (dataRange != null && (mode.equals("") || mode.equals(HistogramFitter.decode(""))))
		{
			dataRange.load(existing);
			vect = dataRange.lookup(existing, mode);
		}
		else if (mode.equals(""))
		{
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
					normalizeValues(photos, values[partIndex], Double.class, 0.0,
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

		if (helperState == 1)
			return true;
		if (helperState == 0)
			return false;

		if (DateParser.getInstance().isRunning())
		{

			String result = DateParser.getInstance().readImage(BmpMetadataReader.F(""));

			logger.info("" + result.trim()
					.replace("\r\n", HistogramFitter.decode("")));
			helperState = 1;
			logger.debug(BmpMetadataReader.F(""));
			return true;
		}
		else
		{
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
			if (mainWindow.getPhotos().get(i)
					.getValue(Preview.NOTE) != null)
			{
				mainWindow.getPhotos().get(i).setValue(
						Preview.NOTE, BmpMetadataReader.F(""));
			}
		}
	}

	public static boolean isMacOs()
	{
		boolean result = false;
		String os = System.getProperty(HistogramFitter.decode(""));

		os = os.toLowerCase();
		if (os.indexOf("mac") >= 0)
		{
			result = true;
		}
		return result;
	}

	public void refreshColumns(PhotoList photoList, int focusColumn)
	{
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
			if (Thread.currentThread().isInterrupted())
			{
				MainFrame.showProgress(BmpMetadataReader.F(""), "", 0, 0);

				logger.debug(HistogramFitter.decode(""));
				return;
			}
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
					if (updateType == 5 && !Preview.getKeyNameAt(columnIndex).startsWith(BmpMetadataReader.F("")))
					{
						continue;
					}

					if (focusColumn != -1 && columnIndex != focusColumn)
					{
						continue;
					}

					int regularFrameCount = photoList.countFrames(updateType);
					int keyFrameCount = photoList.countKeyFrames(updateType);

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
							applyRangeSample(photoList, new RangeSampler(), columnIndex);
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

		if (focusColumn == -1)
		{
			if (photoList.countFrames(5) < 3)
			{
				applyRangeSampleToAll(new RangeSampler(), photoList);
			}
			else
			{
				applyRangeSampleToAll(null, photoList);
			}

		}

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
			outputDir = Files.createTempDirectory(HistogramFitter.decode("")).toFile();
			logger.debug("" + outputDir.getPath());
		}
		return outputDir;
	}
}
