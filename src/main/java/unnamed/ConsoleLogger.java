/*
 * Writes one ErrorReporter line per segment, built from the marker in hex, the marker's name from
 * JpegSegmentReader2.getMarkerName and the segment byte count, joined by decoded texts. isEnabled
 * is fixed at true, and logBytes reports only a byte count followed by an empty line.
 */
package unnamed;

/**
 * Logs segment information.
 */
public class ConsoleLogger implements SegmentVisitor {

	/**
	 * Constructs an instance.
	 *
	 * @param source the segment reader.
	 */
	public ConsoleLogger(JpegSegmentReader2 source) {
		this.source = source;
	}

	private final JpegSegmentReader2 source;

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean logSegment(int marker, byte[] markerBytes, int segmentLength, byte[] segmentIdentifierBytes, byte[] segmentBytes) {
		// Only marker and segmentBytes are used; a null segmentBytes throws NullPointerException.
		ErrorReporter.report(Separator.decode("") + Integer.toHexString(marker) + LogStrings.decode("") + JpegSegmentReader2.getMarkerName(marker) + Separator.decode("") + segmentBytes.length + LogStrings.decode(""));
		return true;
	}

	@Override
	public void logBytes(int length, byte[] special, byte[] segmentBytes) {
		ErrorReporter.report(new StringBuffer()
			.append(Separator.decode("")).append(segmentBytes.length)
			.append(LogStrings.decode(""))
			.toString());
		// An empty report follows each byte count line.
		ErrorReporter.report("");
	}
}
