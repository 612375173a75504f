/*
 * Walks a stream of marker-delimited segments and hands each one to a visitor. After an expected
 * start marker, each step reads a two-byte marker, a two-byte length in the reader's byte order,
 * and length minus two bytes of payload. Reading stops at marker 0xFFD9 or 0xFFDA, when logSegment
 * returns false, or on an exception, and the stream is closed in every case.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class JpegSegmentReader2
  extends Decoder
  implements Scannable
{
  public JpegSegmentReader2()
  {
    setIndex(77);
  }

  public void read(DataSource2 source) throws LookupException, IOException, BuildException2
  {
    // The default entry point uses a ConsoleLogger visitor bound to this reader.
    SegmentVisitor v = new ConsoleLogger(this);
    readSegments(source, v);
  }

  public void readSegments(DataSource2 source, SegmentVisitor visitor) throws LookupException, IOException
  {
    InputStream in = null;
    try {
      in = source.openStream();
      expect(in, startMarker, 
        Markers.unscramble(""));
      int byteOrder = getByteOrder();

      int segCount = 0;
      while (true) {
        byte[] markerBytes = readBytes(
          ByteBufferBase.reverseScramble(""), 2, in, 
          Markers.unscramble(""));
        int segmentType = readShort(
          ByteBufferBase.reverseScramble(""), markerBytes, byteOrder);

        // 0xFFD9 and 0xFFDA end the walk; only when the visitor is enabled is everything left in
        // the stream read as one block and passed to logBytes.
        if ((segmentType == 65497) || (segmentType == 65498))
        {
          if (!visitor.isEnabled())
            break;
          byte[] remainder = readRemaining(in);
          visitor.logBytes(segmentType, markerBytes, remainder);
          break;
        }

        byte[] lengthBytes = readBytes(
          Markers.unscramble(""), 2, in, 
          ByteBufferBase.reverseScramble(""));
        // The stored length counts its own two bytes, so a length of 16 is followed by 14 payload
        // bytes.
        int segmentLength = readShort(
          Markers.unscramble(""), lengthBytes, byteOrder);

        byte[] segmentBytes = readBytes(
          ByteBufferBase.reverseScramble(""), segmentLength - 2, in, 
          Markers.unscramble(""));

        boolean shouldContinue = visitor.logSegment(
          segmentType, markerBytes, segmentLength, lengthBytes, segmentBytes);
        if (!shouldContinue)
        {
          break;
        }

        segCount++;
      }
    } finally {
      // A failure while closing is reported rather than thrown, so it cannot replace an exception
      // from the read loop.
      try {
        in.close();
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    } 
  }

  /**
   * Known codes are 0xFFC0 to 0xFFCF, 0xFFDA, 0xFFE0 to 0xFFE2 and 0xFFED to 0xFFEF; every other
   * code yields an empty string.
   */
  public static String getMarkerName(int marker) {
    switch (marker) {
    case 65472:
      return Markers.unscramble("");
    case 65473:
      return ByteBufferBase.reverseScramble("");
    case 65474:
      return Markers.unscramble("");
    case 65475:
      return ByteBufferBase.reverseScramble("");
    case 65476:
      return Markers.unscramble("");
    case 65477:
      return ByteBufferBase.reverseScramble("");
    case 65478:
      return Markers.unscramble("");
    case 65479:
      return ByteBufferBase.reverseScramble("");
    case 65480:
      return Markers.unscramble("");
    case 65481:
      return ByteBufferBase.reverseScramble("");
    case 65482:
      return Markers.unscramble("");
    case 65483:
      return ByteBufferBase.reverseScramble("");
    case 65484:
      return Markers.unscramble("");
    case 65485:
      return ByteBufferBase.reverseScramble("");
    case 65486:
      return Markers.unscramble("");
    case 65487:
      return ByteBufferBase.reverseScramble("");

    case 65498:
      return ByteBufferBase.reverseScramble("");
    case 65504:
      return ByteBufferBase.reverseScramble("");
    case 65505:
      return Markers.unscramble("");
    case 65506:
      return ByteBufferBase.reverseScramble("");
    case 65517:
      return Markers.unscramble("");
    case 65518:
      return ByteBufferBase.reverseScramble("");
    case 65519:
      return Markers.unscramble("");
    }
    return "";
  }
}
