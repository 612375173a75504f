/*
 * Flag subclass that adds nothing, passing an int and three byte arrays straight to Flag's
 * constructor.
 */
package unnamed;

public class ByteArrayBlock extends Flag {

	public ByteArrayBlock(int val, byte[] decodedData, final byte[] headerData, byte[] d2) {
		super(val, decodedData, headerData, d2);
	}

}
