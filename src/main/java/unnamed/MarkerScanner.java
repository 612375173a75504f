/*
 * Scans a byte buffer two bytes at a time from a start offset, taking the first byte of each pair
 * when byteOrder is 0 and the second otherwise. A zero pair ends the scan, and a unit in 216–223
 * must be followed by a unit of at least 220. isWellFormed answers true or false, while
 * scanMarkers returns an offset or throws InvalidDataException.
 */
package unnamed;

public abstract class MarkerScanner extends TextScanner {

	public static final int BIG_ENDIAN = 0;
	public static final int LITTLE_ENDIAN = 1;
	public int byteOrder = 0;

	public MarkerScanner(int order) {
		super(null);
		byteOrder = order;
	}

	public boolean isWellFormed(byte[] buf, int min, boolean min2,
			boolean isYCC) throws InvalidDataException {
		// An odd number of bytes left makes the check at the top fail before the end is reached.
		while (min != buf.length) {
			if (min >= buf.length - 1) {
				return false;
			}
			int tmp1 = 0xff & buf[min++];
			int tmp2 = 0xff & buf[min++];
			int tmp = byteOrder==0?tmp1:tmp2;
			if(tmp1==0&&tmp2==0)
				return min2;
			else if (tmp >= 216 && tmp < 224) {
				// In this check, a unit of 220–223 seen first is rejected outright; only 216–219
				// may open a pair.
				if (tmp >= 220) {
					return false;
				}

				if (min >= buf.length - 1) {
					return false;
				}

				 tmp1 = 0xff & buf[min++];
				 tmp2 = 0xff & buf[min++];

				 tmp = byteOrder==0?tmp1:tmp2;
				if (tmp < 220) {
					return false;
				}
			}
		}

		// Reaching the buffer end without a zero pair yields the opposite of isYCC.
		return !isYCC;
	}

	public int scanMarkers(byte[] buf, int min, boolean isMarker)
			throws InvalidDataException {
		while (min != buf.length) {
			if (min >= buf.length - 1) {
				throw new InvalidDataException(MarkerText.decode((Object) ""));
			}

			int tmp1 = 0xff & buf[min++];
			int tmp2 = 0xff & buf[min++];

			int tmp = byteOrder==0?tmp1:tmp2;
			// With isMarker the offset just past the zero pair is returned, otherwise its start; a
			// zero pair at bytes 4–5 gives 6 or 4.
			if (tmp1 == 0 && tmp2 == 0) {
				if (isMarker) {
					return min;
				} else {
					return min - 2;
				}
			} else if (tmp >= 216 && tmp < 224) {
				if (min >= buf.length - 1) {
					throw new InvalidDataException(TextCodec2.decode((Object) ""));
				}

				 tmp1 = 0xff & buf[min++];
				 tmp2 = 0xff & buf[min++];

				 tmp = byteOrder==0?tmp1:tmp2;
				if (tmp < 220) {
					throw new InvalidDataException(MarkerText.decode((Object) ""));
				}
			}
		}

		// No zero pair found, so the whole buffer counts as scanned.
		return buf.length;
	}

}
