package unnamed;

import java.awt.Color;

/**
 * The values a photo carries, one row each: label (the xmp name), value
 * type, column name, value key, curve color, minimum and maximum. The first
 * four rows hold file data that the photo table shows but does not edit; the
 * texts of the rows are hidden.
 */
public class ParameterTable
{
	public static final int labelColumn = 0;

	public static final int typeColumn = 1;

	/**
	 * Columns 2 to 4 are the column name, the value key and the curve colour.
	 */
	public static final int minColumn = 5;

	public static final int maxColumn = 6;

	private static final String STRING = String.class.getName();

	private static final String INTEGER = Integer.class.getName();

	private static final String DOUBLE = Double.class.getName();

	/**
	 * Each row has seven entries in column order, and there are 25 rows. String rows carry 0.0 for
	 * both bounds. Ranges run from 0 to 1 or up to 50000.
	 */
	private static final Object[][] table = {
		{ "", STRING, "", "", Color.GRAY, 0.0, 0.0 },
		{ "", INTEGER, "", "", Color.GRAY, 0.0, 100000.0 },
		{ "", INTEGER, "", "", Color.GRAY, 0.0, 100000.0 },
		{ "", INTEGER, "", "", Color.GRAY, 0.0, 100000.0 },
		{ "", DOUBLE, "", "", Color.WHITE, -5.0, 5.0 },
		{ "", STRING, "", "", Color.GRAY, 0.0, 0.0 },
		{ "", DOUBLE, "", "", Color.CYAN, 0.0, 1.0 },
		{ "", DOUBLE, "", "", Color.CYAN, 0.0, 1.0 },
		{ "", DOUBLE, "", "", Color.CYAN, 0.0, 1.0 },
		{ "", DOUBLE, "", "", Color.CYAN, 0.0, 1.0 },
		{ "", DOUBLE, "", "", Color.CYAN, -45.0, 45.0 },
		{ "", STRING, "", "", Color.GRAY, 0.0, 0.0 },
		{ "", INTEGER, "", "", Color.ORANGE, 2000.0, 50000.0 },
		{ "", INTEGER, "", "", Color.MAGENTA, -150.0, 150.0 },
		{ "", STRING, "", "", Color.GRAY, 0.0, 0.0 },
		{ "", INTEGER, "", "", Color.YELLOW, -100.0, 100.0 },
		{ "", INTEGER, "", "", Color.LIGHT_GRAY, -100.0, 100.0 },
		{ "", INTEGER, "", "", Color.GRAY, 1.0, 8.0 },
		{ "", INTEGER, "", "", Color.PINK, -100.0, 100.0 },
		{ "", INTEGER, "", "", Color.RED, -100.0, 100.0 },
		{ "", INTEGER, "", "", Color.GREEN, -100.0, 100.0 },
		{ "", INTEGER, "", "", Color.BLUE, 0.0, 150.0 },
		{ "", DOUBLE, "", "", Color.WHITE, -5.0, 5.0 },
		{ "", DOUBLE, "", "", Color.WHITE, -5.0, 5.0 },
		{ "", DOUBLE, "", "", Color.ORANGE, 2000.0, 50000.0 } };

	public static Object[][] getTable()
	{
		// Returns the shared array, not a copy, so a change made by any caller shows for every
		// user.
		return table;
	}

	public static int getRowCount()
	{
		return table.length;
	}

	/**
	 * Two values (versions, exposures ...) are compatible when they differ by
	 * less than the precision they are stored with.
	 */
	public static boolean isCompatible(double value, double reference)
	{
		// The bound is strict. A value of 1.0000001 against 1.0 differs by 1e-7 and is compatible;
		// 1.00001 against 1.0 is not.
		return Math.abs(value - reference) < 1.0E-6;
	}
}
