/*
 * Provides a character-level string transform and a helper that opens a segment stream built from
 * two segment lists.
 */
package unnamed;

import java.io.IOException;

public final class StreamUtil {
	public static String unscramble(Object object) {
		int i = 5 << 3 ^ 3;
		String s = (String) object;
		object = s;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = 2 << 3 ^ 1;
		int pos;
		int next = pos = length - 1;
		int firstKey = (3 ^ 5) << 4;
		// The loop walks from the last character to the first and XORs characters alternately with
		// firstKey and secondKey. For three characters, indices 2 and 0 use firstKey and index 1
		// uses secondKey.
		for (; next >= 0; next = pos) {
			int index = pos;
			char c = ((String) object).charAt(index);
			pos--;
			chars[index] = (char) (c ^ firstKey);
			if (pos < 0)
				break;
			int otherIndex = pos;
			pos--;
			chars[otherIndex] = (char) (((String) object).charAt(otherIndex) ^ secondKey);
		}
		return new String(chars);
	}

	public static SegmentStream openStream(Prefixes packageManager, SegmentListParser segmentListParser,
			DefaultTag changeLog, int cacheIndex) throws IOException {
		Segment[] segments = segmentListParser.getSegments(changeLog.getSegmentIndex(), -1);

		SegmentStream stream = new SegmentInputStream(SegmentSources.open(packageManager, segments));
		// The loader is given the cache segments and the stream but is not stored. Only the stream
		// is returned.
		new SegmentLoader(packageManager, segmentListParser.getSegments(cacheIndex, -1), stream);
		return stream;
	}
}
