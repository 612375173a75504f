/*
 * Holds one tag's id, data type, component count and its value, stored in whichever typed field is
 * filled, and formats or returns that value. The read helpers fill arrays from an image stream at
 * a given offset and put the stream position back afterwards. Serialization keeps the directory's
 * name, and readObject uses it to look the transient directory back up.
 */
package unnamed;

import com.drew.lang.GeoLocation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Represents a tag and its value.
 */
public abstract class ExifTag
        implements Serializable
{
	private static final long serialVersionUID = 2694868438676854749L;

	/**
	 * Arrays longer than MAX_DISPLAY+TAIL_DISPLAY+1 entries are printed as their first 41 entries,
	 * a marker, and their last 20 entries.
	 */
	private static final int TAIL_DISPLAY = 20;
	private static final int MAX_DISPLAY = 40;

    /**
     * @return this tag's id.
     */
    public int getTagId()
    {
        return tagId;
    }

    /**
     * @return this tag's data type.
     */

    public int getDataType()
    {
        return dataType;
    }

    /**
     * Gets the number of components in this tag.
     */
    public int getCount()
    {
        return count;
    }

    @CheckForNull
    public byte[] getBytes()
    {
        // Up to 4 ints are turned into bytes by keeping the low 8 bits of each, so 300 becomes 44.
        // The result is cached, so later getValue calls return the bytes instead of the ints.
        if (rawBytes == null && intValues != null && intValues.length <= 4) {
			rawBytes = new byte[intValues.length];
			for (int i = 0; i < rawBytes.length; i++) {
				rawBytes[i] = (byte) intValues[i];
			}
		}
        return rawBytes;
    }

    @CheckForNull
    public int[] getInts()
    {
        return intValues;
    }

    @CheckForNull
    public float[] getFloats()
    {
        return floats;
    }

    @CheckForNull
    public String getString()
    {
        return stringValue;
    }

    @CheckForNull
    public NumberElement[] getRationals()
    {
        return rationals;
    }

    @CheckForNull
    public Object getValue()
    {
        // The first non-null field wins. floats is never consulted, and an empty int or rational
        // array throws when its first element is read.
        if (rawBytes != null) {
			return rawBytes;
		} else if (intValues != null) {
			return intValues.length > 1 ? intValues : new Integer(intValues[0]);
		} else if (rationals != null) {
			return rationals.length > 1 ? rationals : rationals[0];
		} else if (stringValue != null) {
			return stringValue;
		} else {
			return null;
		}
    }

	/**
	 * Appends the value of the tag to the specified {@link StringBuilder},
	 * eliding the middle of long arrays.
	 */
	public void appendValue(@Nonnull final StringBuilder appendTo) {
		if (rawBytes != null) {
			for (int i = 0; i < rawBytes.length; i++) {
				if (i > 0) {
					appendTo.append("");
				}
				// For a length of 100, indices 0 to 40 are printed, then at i=41 the marker is
				// added and i jumps to 80, so indices 80 to 99 follow.
				if (i > MAX_DISPLAY) {
					if (rawBytes.length - TAIL_DISPLAY > i) {
						appendTo.append(GeoLocation.F(""));
						i = rawBytes.length - TAIL_DISPLAY;
					}
				}
				appendTo.append(Integer.toHexString(rawBytes[i] & 0xFF));
			}
		} else if (intValues != null) {
			for (int i = 0; i < intValues.length; i++) {
				if (i > 0) {
					appendTo.append("");
				}
				if (i > MAX_DISPLAY) {
					if (intValues.length - TAIL_DISPLAY > i) {
						appendTo.append(PropertyHandler.decryptString(""));
						i = intValues.length - TAIL_DISPLAY;
					}
				}
				appendTo.append(intValues[i]);
			}
		} else if (rationals != null) {
			for (int i = 0; i < rationals.length; i++) {
				if (i > 0) {
					appendTo.append("");
				}
				if (i > MAX_DISPLAY) {
					if (rationals.length - TAIL_DISPLAY > i) {
						appendTo.append(GeoLocation.F(""));
						i = rationals.length - TAIL_DISPLAY;
					}
				}
				appendTo.append(rationals[i]);
			}
		} else if (stringValue != null) {
			appendTo.append(stringValue);
		} else {
			appendTo.append(PropertyHandler.decryptString(""));
		}
	}

	/**
	 * Reads ints at the given offset, then restores the stream position.
	 */
	@Nonnull
	public int[] readInts(@Nonnull javax.imageio.stream.ImageInputStream iis, long offset, @Nonnegative int count) throws IOException
	{
		int[] short_array = new int[count];
		// The reads use the stream's own byte order, and mark/reset returns the stream to where
		// the caller left it.
		iis.mark();
		iis.seek(offset);
		for (int i = 0; i < count; i++) {
			short_array[i] = iis.readInt();
		}
		iis.reset();
		return short_array;
	}
	@Nonnull
	public int[] readSignedBytes(@Nonnull ImageInputStream iis, long valueOffset, @Nonnegative int byteCount) throws IOException
	{
		int[] byte_array = new int[byteCount];
		iis.mark();
		iis.seek(valueOffset);
		for (int i = 0; i < byteCount; i++) {
			// readByte sign-extends, so every value lies in -128..127.
			byte_array[i] = iis.readByte();
		}
		iis.reset();
		return byte_array;
	}

	@Nonnull
	public int[] readUnsignedShorts(@Nonnull javax.imageio.stream.ImageInputStream iis, long offset, @Nonnegative int count) throws IOException
	{
		int[] short_array = new int[count];
		iis.mark();
		iis.seek(offset);
		for (int i = 0; i < count; i++) {
			// Masking keeps each short in 0..65535.
			short_array[i] = iis.readShort() & 0xFFFF;
		}
		iis.reset();
		return short_array;
	}

	public int dataType;
	public int count;
	public int tagId;
	public byte[] rawBytes;
	public int[] intValues;
	public float[] floats;
	public String stringValue;
	public NumberElement[] rationals;

	/**
	 * Transient because it is rebuilt from registryName after deserialization.
	 */
	public transient TagDescriptor registry;

	public ExifTag(@Nonnull final TagDescriptor directory, final int tagId) {
		this.registry = directory;
		this.tagId = tagId;
		// directory must be non-null, since its name is read immediately.
		this.registryName = directory.getName();
	}

	private final String registryName;

    private void readObject(@Nonnull ObjectInputStream ois)
			throws IOException, ClassNotFoundException
	{
        ois.defaultReadObject();
        // This runs after the default fields are restored, so registryName is already set for the
        // lookup.
        registry = TagDescriptor.fromName(registryName);
	}
}
