package unnamed;

import java.io.IOException;

public interface ImageDataOutput {

	/**
	 * Writes a single int.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeInt(int v) throws IOException;

	/**
	 * Writes a single long.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeLong(long v) throws IOException;

	/**
	 * Writes a single short.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeShort(int v) throws IOException;

	/**
	 * Forces any buffered output to be written.
	 *
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void flush() throws IOException;

	/**
	 * Writes a single float.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeFloat(float v) throws IOException;

	/**
	 * Writes a single double.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeDouble(double v) throws IOException;

	/**
	 * Returns an integer indicating the byte ordering used by this output.
	 *
	 * @return an integer indicating the byte ordering
	 */
	public abstract int getByteOrdering();

	/**
	 * Writes a single byte.
	 *
	 * @param v the data to write
	 * @exception IOException if there was an error writing the data
	 */
	public abstract void writeByte(int v) throws IOException;

}
