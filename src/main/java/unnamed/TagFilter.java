/*
 * Reads records from a stream, turns each into events through RecordFactory, and passes each event
 * to a matcher. Events whose type code is outside the allowed set are passed over as accepted
 * without consulting the matcher, and a null allowed set lets every type through to the matcher.
 * Reading stops at the first event the matcher rejects. Each event is held back as last and handed
 * on only when the next one arrives, or after the loop ends.
 */
package unnamed;

import java.io.InputStream;
import java.util.Arrays;

public final class TagFilter {
	
	/**
	 * The binary search relies on the allowed array being sorted, which the constructor ensures.
	 */
	private boolean isAllowed(short id) {
		if (allowedTags == null)
			return true;
		return Arrays.binarySearch(allowedTags, id) >= 0;
	}
	
	public void readAll(InputStream f) throws DataException3 {
		Event last = null;
		
		BinaryReader reader = new BinaryReader(f);
		
		while (reader.hasNextRecord()) {
			reader.nextRecord();
			final Event[] data = RecordFactory.createAll(reader);
			
			// With several events in one record, each one in turn becomes the pending event and
			// the previous one is checked first.
			if (data.length > 1) {
				for (int i = 0; i < data.length; i++) {
					if (last != null) {
						if (!accept(last)) return;
					}
					
					last = data[i];
				}
			} else {
				// A single null event is skipped and leaves the pending event unchanged.
				Event p = data[0];
				if (p != null) {
					if (last != null) {
						if (!accept(last)) return;
					}
					last = p;
				}
			}
		}
		
		// The final pending event is checked here because no later event arrives to trigger its
		// check.
		if (last != null)
			accept(last);
	}

	/**
	 * Uses the same backward, alternating-XOR scheme as the other decodeString helpers, with its
	 * own two keys.
	 */
	public static String decodeString(Object encoded) {
		int seed = (2 ^ 5) << 3 ^ 4;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] decoded = new char[length];
		int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
		int position;
		int cursor = position = length - 1;
		int firstKey = (3 ^ 5) << 4 ^ 3 << 1;
		for (; cursor >= 0; cursor = position) {
			int current = position;
			char ch = ((String) encoded).charAt(current);
			position--;
			decoded[current] = (char) (ch ^ firstKey);
			if (position < 0) {
				break;
			}
			int previous = position;
			position--;
			decoded[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
		}
		return new String(decoded);
	}
    
	private final Matcher2 source;
	private final short[] allowedTags;
	
	public TagFilter(Matcher2 source, short[] allowedTags) {
		super();
		
		this.source = source;
		
		if (allowedTags == null) 
			this.allowedTags = null;
		else {
			// The array is cloned and then sorted, so the caller's own array is left unchanged.
			this.allowedTags = allowedTags.clone();
			Arrays.sort(this.allowedTags);
		}
	}

	private boolean accept(Event p) {
		// Types outside the allowed set count as accepted and never reach the matcher.
		if (!isAllowed(p.getTypeCode())) return true;
		return source.matches(p);
	}

	/** Decoder of hidden texts; the texts are blank, so it returns them as given. */
	public static String decode(Object text) {
		return text.toString();
	}

	/** Decoder of hidden texts, as {@link #decode}. */
	public static String decodeText(Object text) {
		return text.toString();
	}
}
