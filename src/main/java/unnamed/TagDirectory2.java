package unnamed;

import com.drew.imaging.tiff.TiffReader;

public class TagDirectory2 extends BaseDirectory {

	public static final RandomAccessSource TAG_TABLE = RandomAccessSource.forName(TiffReader.F(""));	//$NON-NLS-1$

	public final static Object TAG_1 = TAG_TABLE.define(0x01, KeyText.decode("")); //$NON-NLS-1$
  public final static Object TAG_3 = TAG_TABLE.define(0x03, TiffReader.F("")); //$NON-NLS-1$
	public final static Object TAG_7 = TAG_TABLE.define(0x07, KeyText.decode("")); //$NON-NLS-1$
  public final static Object TAG_13 = TAG_TABLE.define(0x0D, TiffReader.F("")); //$NON-NLS-1$
	public final static Object TAG_15 = TAG_TABLE.define(0x0F, KeyText.decode("")); //$NON-NLS-1$
  public final static Object TAG_28 = TAG_TABLE.define(0x1C, TiffReader.F("")); //$NON-NLS-1$
	public final static Object TAG_31 = TAG_TABLE.define(0x1F, KeyText.decode("")); //$NON-NLS-1$
  public final static Object TAG_36 = TAG_TABLE.define(0x24, TiffReader.F("")); //$NON-NLS-1$
	public final static Object TAG_44 = TAG_TABLE.define(0x2C, KeyText.decode("")); //$NON-NLS-1$
	private static final long serialVersionUID = 2517342348960118907L;

/**
 * <p>Constructor for TagDirectory2.</p>
 */
public TagDirectory2() {
  super(TAG_TABLE);
}

/**
 * <p>readModeType.</p>
 *
 *@return a {@link ModeType} object.
 */
public ModeType readModeType() {
  return ModeType.fromCode(getInt(TAG_7));
}

/**
 * <p>readDateValue.</p>
 *
 *@return a {@link DateValue} object.
 */
public DateValue readDateValue() {
  return DateValue.fromValue(getInt(TAG_3));
}

/**
 * <p>hasTag3.</p>
 *
 *@return a boolean.
 */
public boolean hasTag3() {
	return contains(TAG_3);
}

/**
 * <p>readWhiteBalance.</p>
 *
 *@return a {@link WhiteBalanceValue} object.
 */
public WhiteBalanceValue readWhiteBalance() {
  return WhiteBalanceValue.fromValue(getInt(TAG_31));
}

/**
 * <p>hasTag1.</p>
 *
 *@return a boolean.
 */
public boolean hasTag1() {
	return contains(TAG_1);
}

/**
 * <p>hasTag31.</p>
 *
 *@return a boolean.
 */
public boolean hasTag31() {
	return contains(TAG_31);
}

/**
 * <p>readSegmentType.</p>
 *
 *@return a {@link JpegSegmentType} object.
 */
public JpegSegmentType readSegmentType() {
  return JpegSegmentType.fromCode(getInt(TAG_1));
}

/**
 * <p>hasTag15.</p>
 *
 *@return a boolean.
 */
public boolean hasTag15() {
	return contains(TAG_15);
}

/**
 * <p>hasTag44.</p>
 *
 *@return a boolean.
 */
public boolean hasTag44() {
	return contains(TAG_44);
}

/**
 * <p>readPaletteSize.</p>
 *
 *@return a {@link PaletteSize} object.
 */
public PaletteSize readPaletteSize() {
  return PaletteSize.forSize(getInt(TAG_15));
}

/**
 * <p>hasTag7.</p>
 *
 *@return a boolean.
 */
public boolean hasTag7() {
	return contains(TAG_7);
}

/**
 * <p>readExposure.</p>
 *
 *@return a {@link ExposureValue} object.
 */
public ExposureValue readExposure() {
  return ExposureValue.fromValue(getInt(TAG_44));
}

/**
 * <p>hasTag28.</p>
 *
 *@return a boolean.
 */
public boolean hasTag28() {
	return contains(TAG_28);
}

/**
 * <p>hasTag36.</p>
 *
 *@return a boolean.
 */
public boolean hasTag36() {
	return contains(TAG_36);
}

/**
 * <p>readTag28.</p>
 *
 *@return a int.
 */
public int readTag28() {
  return getInt(TAG_28);
}

/**
 * <p>hasTag13.</p>
 *
 *@return a boolean.
 */
public boolean hasTag13() {
	return contains(TAG_13);
}

/**
 * <p>readTag13Array.</p>
 *
 *@return an int array.
 */
public int[] readTag13Array() {
  return getIntArray(TAG_13);
}

/**
 * <p>readTag36.</p>
 *
 *@return a int.
 */
public int readTag36() {
  return getInt(TAG_36);
}
}
