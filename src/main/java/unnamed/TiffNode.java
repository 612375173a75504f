package unnamed;

import java.io.IOException;

/**
 * Base class for nodes of a TIFF structure, carrying an index.
 */
public abstract class TiffNode
implements TiffComponent
{
	private int index=-1;
	public static final int UNSET=-1;

	public TiffNode()
	{

	}

	/**
	 * Gets the type code
	 * 
	 * @return the type code.
	 */
	public abstract int getTypeCode();

	/**
	 * Gets the name
	 * 
	 * @return Return a String object.
	 */
	public abstract String getName();

	/**
	 * Returns the index of this node.
	 */
	
	public int getIndex()
		{ return index; }

	public void setIndex(int index)
		{ this.index=index; }

	/**
	 * Writes this node to a EndianOutputStream.
	 * 
	 */
	public abstract void accept(EndianOutputStream endianoutputstream)
		throws IOException, BuildException2;

}
