package unnamed;

import java.io.IOException;

/**
 * Base of codecs working on three byte planes.
 */
public abstract class PlaneCodec {

	/**
	 * Processes the three given byte planes.
	 */
	public abstract void encodePlanes(final byte[] r, final byte[] g, final byte[] b)
			throws LookupException, IOException;

}
