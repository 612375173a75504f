/*
 * Describes one tagged field by its tag, element count and label. Byte sizes come from the count
 * times the handle's unit size. A value of four bytes or fewer is read from the handle's inline
 * bytes, and a larger one from its data array. Subclasses supply the actual reading and writing of
 * values.
 */
package unnamed;

public abstract class Layout extends LayoutBase implements TagConstants
{
	public final int count;
	public final String label;
	public final int tag;
	
	public Layout(int itag, int acount, String aname)
	{
	    tag = itag;
	    count = acount;
	    label = aname;
	}
	
	public int getSize(Handle pf)
	throws LookupException
	{
	    // A count of zero or less has no defined size, so it throws LookupException instead of
	    // returning 0 or a negative size.
	    if (count < 1)
	    {
	        throw new LookupException(Observations2.decrypt(""));
	    }
	    return count*pf.unitSize;
	}

	//returns true if the value fits into four bytes
	public boolean fitsInline(Handle pf)
	{
	    // For example, a count of 2 with a unit size of 2 gives 4 bytes and fits inline, while a
	    // count of 3 gives 6 bytes and does not. A count of 0 never fits.
	    return (count>0) &&
	            (count*pf.unitSize <= 4);
	}
	
	public abstract Object readValue(Handle pf)
	throws LookupException;
	
	public String valueToString(Handle pf)
	throws LookupException
	{
		Object o = readValue(pf);
		// A null value from readValue becomes the fixed placeholder text instead of causing a
		// NullPointerException.
		return o==null ? Messages2.decode("") : o.toString();
	}
	
	public final byte[] newBuffer(int ri_number)
	{
	    return new byte[count * ri_number];
	}

	/**
	 * Returns a new four-byte array on each call, matching the inline capacity tested by
	 * fitsInline.
	 */
	public static final byte[] emptyBytes() { return new byte[4]; }
	
	//copies the inline bytes if the value fits, otherwise returns the stored data
	public final byte[] copyBytes(Handle pf) {
		// The inline branch returns a fresh array trimmed to count times unitSize bytes. The other
		// branch returns the handle's own data array, so changes to it reach the handle.
		if (fitsInline(pf)) {
			byte[] xff = new byte[count * pf.unitSize];
			System.arraycopy(pf.inlineData,0,xff,0,xff.length);
			return xff;
	    }
	    return pf.data;
	}

	public String toString()
	{
	    return Messages2.decode("") + getClass().getName() + Observations2.decrypt("")
	            + tag
	            + Messages2.decode("") + label + Observations2.decrypt("")
	            + count + Messages2.decode("");
	}
	
	public abstract byte[] writeValue(Object pvalue, int destByteOffset)
	throws BuildException2;
}
