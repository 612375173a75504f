/*
 * Codec that maps an input byte array to an output byte array, or throws FormatException.
 */
package unnamed;

public abstract interface BytesTransform extends Codec {
	public abstract byte[] transform(byte[] data)
			throws FormatException;
}
