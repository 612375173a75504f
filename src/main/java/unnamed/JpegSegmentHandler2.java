/*
 * Segment handler that collects decoded payloads from segments with marker 65505 whose data
 * carries the signature SignatureAwareReader checks for. The results go into a caller-owned list.
 * isFinished never reports completion, and the end callback does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class JpegSegmentHandler2 implements SegmentHandler {

	private final SegmentSource context;

	private final List segments;

	public JpegSegmentHandler2(SegmentSource context,
			List segments) {
		this.context = context;
		this.segments = segments;
	}

	public boolean isFinished() {

		return false;
	}

	public boolean handleSegment(int marker, byte[] header,
			int length, byte[] buffer, byte[] data)
			throws LookupException, IOException {

		// Marker 65497 returns false without adding anything.
		if (marker == 65497) {

			return false;
		}

		// A new reader is made for the check and another for decoding. A matching segment's
		// decoded data after the signature is appended, and false is returned.
		if (marker == 65505
				&& new SignatureAwareReader().matchesSignature(data)) {

			segments.add(
					new SignatureAwareReader().decodeAfterSignature(
							data));

			return false;
		}

		// Every other segment returns true.
		return true;
	}

	public void handleSegmentEnd(int b, byte[] header, byte[] buff) {

	}

}
