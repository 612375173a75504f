/*
 * Reads a two-byte UTF-16 byte order mark at offset and records the order in byteOrder. It then
 * passes the data to MarkerScanner.scanMarkers, starting just after the mark.
 */
package unnamed;

import com.drew.tools.ProcessUrlUtility;

public class Utf16BomDecoder extends MarkerScanner {

  @Override
  public int scanMarkers(final byte[] data, int offset, final boolean flag)
    throws InvalidDataException {
    // At least two bytes must remain from offset; for example, offset 4 in a five-byte array
    // fails.
    if (offset >= (data.length - 1)) {
      throw new InvalidDataException(
        ProcessUrlUtility.F(""));
    }

    final int first = (data[offset++] & 0xFF);
    final int second = (data[offset++] & 0xFF);

    // The byte order mark selects little endian (1) or big endian (0).
    if ((first == 0xFF) && (second == 0xFE)) {
      byteOrder = 1;
    } else if ((first == 0xFE) && (second == 0xFF)) {
      byteOrder = 0;
    } else {
      // Any other byte pair is rejected instead of falling back to a default order.
      throw new InvalidDataException(
        XorDecodeException.xorDecode(""));
    }

    return super.scanMarkers(data, offset, flag);
  }

  public Utf16BomDecoder() {
    super(0);
  }

}
