/*
 * Adapts a PhotoList to a Swing table, where row n is photos.get(n). Columns 0 to 9 are fixed and
 * read through dedicated Preview getters. Higher columns are shifted by metaColumnOffset into
 * Preview value slots and into the names given to the constructor. Reads, writes and captions
 * share this mapping, so a column index means the same thing in each of them. The add and set
 * methods fire the matching table events so that views repaint.
 */
package solvazo;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.ColumnLabels;
import unnamed.Palette;
import unnamed.ParameterCell;
import unnamed.ParameterTable;

/**
 * TableModel for photos.
 */
public class PhotoTableModel extends AbstractTableModel
{
	/** The COLUMN_TIME. */
	public static final int COLUMN_TIME = 8;

	/** The COLUMN_FRAME. */
	public static final int COLUMN_FRAME = 2;

	/** The COLUMN_SHUTTER. */
	public static final int COLUMN_SHUTTER = 3;

	/** The COLUMN_EXPOSURE. */
	public static final int COLUMN_EXPOSURE = 5;

	/** The COLUMN_ISO. */
	public static final int COLUMN_ISO = 7;

	/** The COLUMN_NOTE. */
	public static final int COLUMN_NOTE = 9;

	/** The photos. */
	private PhotoList photos;

	/** The metaColumnOffset. */
	public static int metaColumnOffset = 10;

	/** The fixedColumnCount. */
	public static int fixedColumnCount = 4;

	/** The columnNames. */
	private String[] columnNames;

	public static final int MAX_PHOTOS_PER_PAGE = 15;

	public static final int DEFAULT_ZOOM = 4;

	/**
	 * Adds the photo.
	 * 
	 * @param photo
	 *            the photo
	 */
	public void addPhoto(Preview photo)
	{
		photos.add(photo);
		// The photo is appended, so the inserted range is just the last index, which is row 0
		// after the first add to an empty list.
		fireTableRowsInserted(photos.size() - 1, photos.size() - 1);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object value, int row, int column)
	{
		// For column 0, true stores state 4 and false stores state 0. Column 1 returns without
		// firing an event. COLUMN_FRAME stores the histogram mean and then reaches the shared
		// break. Columns 3 to 7 store nothing. Every other column writes into a value slot.
		switch (column)
		{
		case 0:
			photos.get(row).setState(((Boolean) value).booleanValue() ? 4 : 0);
			return;
		case 1:
			return;
		case COLUMN_FRAME:
			photos.get(row).setHistogramMean(Double.valueOf(((Double) (value)).doubleValue()));
		case COLUMN_SHUTTER:
			break;
		case 4:
			break;
		case COLUMN_EXPOSURE:
			break;
		case 6:
			break;
		case COLUMN_ISO:
			break;
		default:
			// With metaColumnOffset at 10, an edit in column 12 lands in value slot 2.
			photos.get(row).setValue(column - (metaColumnOffset), value);
			break;
		}

		fireTableCellUpdated(row, column);

	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int column)
	{
		// Columns 0 to 9 have fixed captions, and some of them go through Messages.getString2,
		// which falls back to the key itself when the bundle lacks that key.
		switch (column)
		{
		case 0:
			return ColumnLabels.decode("");
		case 1:
			return Palette.decode("");
		case COLUMN_FRAME:
			return Messages.getString2(ColumnLabels.decode(""));
		case COLUMN_SHUTTER:
			return Messages.getString2(Palette.decode(""));
		case 4:
			return ColumnLabels.decode("");
		case COLUMN_EXPOSURE:
			return Messages.getString2(Palette.decode(""));
		case 6:
			return "";
		case COLUMN_ISO:
			return Messages.getString2(ColumnLabels.decode(""));
		case COLUMN_TIME:
			return Messages.getString2(Palette.decode(""));
		case COLUMN_NOTE:
			return Messages.getString2(ColumnLabels.decode(""));
		}
		// Any higher column takes its caption from the constructor's names, so column 10 shows
		// columnNames[0].
		return columnNames[column - metaColumnOffset];
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount()
	{
		if (photos == null)
		{
			return 0;
		}
		return photos.size();
	}

	/**
	 * Refresh column.
	 * 
	 * @param columnIndex
	 *            the columnIndex
	 */
	public void refreshColumn(int columnIndex)
	{
		for (int i = 0; i < getRowCount(); i++)
		{
			fireTableCellUpdated(i, columnIndex);
		}
	}

	/**
	 * Refresh row.
	 * 
	 * @param rowIndex
	 *            the rowIndex
	 */
	public void refreshRow(int rowIndex)
	{
		photos.refreshRow(rowIndex);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int row, int column)
	{
		// An empty or null list, a row past the end, or a null entry all read as an empty string,
		// so a view that is ahead of the list draws a blank cell.
		if ((photos == null) || (photos.size() == 0) || (row > photos.size() - 1) || (photos.get(row) == null))
		{
			return "";
		}

		Preview photo = photos.get(row);

		switch (column)
		{
		case 0:
			return photo.hasKeyFrameValue();
		case 1:
			SolvaZoMain.getInstance();
			// With oneBasedFrameNumbers set, the first row reads 1; otherwise it reads 0.
			return row + (SolvaZoMain.oneBasedFrameNumbers ? 1 : 0);
		case COLUMN_FRAME:
			return photo.getHistogramMean();
		case COLUMN_SHUTTER:
			return photo.getCachedPreviewValue();
		case 4:
			return photo.getApertureDouble();
		case COLUMN_EXPOSURE:
			return photo.getExtraInfo();
		case 6:
			return photo.getOffset();
		case COLUMN_ISO:
			return photo.getAperture();
		case COLUMN_TIME:
			return photo.getShutterText();
		case COLUMN_NOTE:
			return photo.getIsoText();
		}

		Object result = photo.getValue(column - (metaColumnOffset));
		return result;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class getColumnClass(int columnIndex)
	{
		// Types come from the first photo only, so rows are expected to hold the same kinds of
		// values; with no usable first photo, every column reports Object.
		if ((photos == null) || (photos.size() == 0) || (photos.get(0) == null))
		{
			return Object.class;
		}
		Preview photo = photos.get(0);

		switch (columnIndex)
		{
		case 0:
			return Boolean.class;
		case 1:
			return Integer.class;
		// When its check fails, each of cases 2 to 6 falls through to the next case's check,
		// ending at String. For example, column 2 with a null histogram mean but a cached preview
		// value and a raw processor reports Double.
		case COLUMN_FRAME:
			if (photo.getHistogramMean() != null)
			{
				return Double.class;
			}
		case COLUMN_SHUTTER:
			if ((photo.getCachedPreviewValue() != null) && (photo.getRawProcessor() != null))
			{
				return Double.class;
			}
		case 4:
			if ((photo.getHistogramMean() != null) && (photo.getRawProcessor() != null))
			{
				return Double.class;
			}
		case COLUMN_EXPOSURE:
			if (photo.getExtraInfo() != null)
			{
				return String.class;
			}
		case 6:
			if ((photo.getRawProcessor() != null) && (photo.getValue(Preview.kelvinKey) != null))
			{
				return Double.class;
			}
		case COLUMN_ISO:
			return String.class;
		case COLUMN_TIME:
			return String.class;
		case COLUMN_NOTE:
			return String.class;
		}

		Object i = photo.getValue(columnIndex - (metaColumnOffset));
		if (ParameterTable.getTable()[columnIndex - (metaColumnOffset)][1].equals(""))
		{
			return ParameterCell.class;
		}

		// A meta column with no value in the first photo reports Object; otherwise it reports that
		// value's runtime class.
		if (i == null)
		{
			return Object.class;
		}
		return i.getClass();
	}

	/**
	 * Instantiates a new photo table model.
	 * 
	 * @param photos
	 *            the photos
	 * @param columns
	 *            the columns
	 */
	public PhotoTableModel(PhotoList photos, Vector columns)
	{
		this.photos = photos;

		// Each element must be a String or the cast fails, and the number of names fixes how many
		// meta columns exist.
		columnNames = new String[columns.size()];

		for (int i = 0; i < columns.size(); i++)
		{
			columnNames[i] = (String) columns.elementAt(i);
		}
	}

	/**
	 * Gets the photo.
	 * 
	 * @param row
	 *            the row
	 * 
	 * @return the photo
	 */
	public Preview getPhoto(int row)
	{
		return photos.get(row);
	}

	/** 
	 * @return the photo indices
	 */
	public int[] getPhotoIndices()
	{
		return photos.getIndices();
	}

	/** 
	 * @param values
	 *            the values
	 */
	public void addRow(Object[] values)
	{
		photos.add(new Preview(values));
		fireTableRowsInserted(photos.size() - 1, photos.size() - 1);
	}

	/** 
	 * @return the column count
	 */
	@Override
	public int getColumnCount()
	{
		// With the offset at 10 and five names, the table has fifteen columns.
		return columnNames.length + metaColumnOffset;
	}

	/** 
	 * @param rowIndex
	 *            the Row index
	 * @param columnIndex
	 *            the Column index
	 * 
	 * @return true, if is cell editable
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// Column 0 is always editable, and every column below fixedColumnCount + metaColumnOffset
		// (14 with the defaults) is read-only.
		if (columnIndex == 0)
		{
			return true;
		}
		if (columnIndex < fixedColumnCount + (metaColumnOffset))
		{
			return false;
		}
		String fieldCaption = ((String) (ParameterTable.getTable()[columnIndex - (metaColumnOffset)][(ParameterTable.labelColumn)]));
		// A caption passing the checks makes the cell editable only while it holds a non-null
		// value; a caption passing neither check keeps the cell read-only.
		if (fieldCaption.contains("") || fieldCaption.contains(Palette.decode("")))
		{
			if (getValueAt(rowIndex, columnIndex) == null)
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		return true;
	}
}
