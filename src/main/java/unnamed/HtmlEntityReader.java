package unnamed;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/**
 * A reader filter that decodes numeric character entities and replaces illegal characters with a space.
 */
public class HtmlEntityReader extends PushbackReader {
	
	public HtmlEntityReader(Reader in) {
		super(in, BUFFER_SIZE);
	}

	/**
	 * Reads characters into the buffer.
	 */
	public int read(char[] buffer, int offset, int len) throws IOException {

		int bytesRead = 0; // Number of characters written to the buffer
		int i = offset; // Next target index in buffer
		int j = 0; // Current length of the (possibly partial) entity

		// We can only support a limited number of characters, until the buffer is full
		char[] temp = new char[BUFFER_SIZE];

		boolean more = true;
		while (more && bytesRead < len) {

			more = super.read(temp, j, 1) == 1;

			if (more) {
				char c = transition(temp[j]);
				if (state == NORMAL) {
					if (!XmlChars.isIllegal((char) c)) {
						buffer[i++] = (char) c;
						bytesRead++;
					} else {
						// replace illegal character with a space
						buffer[i++] = ' ';
						bytesRead++;
					}
					j = 0; // Reset buffer
				} else if (state == INVALID) {
					unread(temp, 0, j + 1);
					j = 0; // Reset buffer
				} else {
					j++;
				}
				
			} else if (j > 0) {
				// Unread the partial entity 
				unread(temp, 0, j);
				j = 0;
				state = INVALID;
				more = true; // Keep the loop going so the unread data is read again
			}

		}

		if (bytesRead > 0 || more) {
			return bytesRead;
		} else {
			return -1;
		}
	}

	// State/status codes
	private static final int NORMAL = 0;
	private static final int AFTER_AMP = 1;
	private static final int AFTER_HASH = 2;
	private static final int HEX = 3;
	private static final int DECIMAL = 4;
	private static final int INVALID = 5;

	private static final int BUFFER_SIZE = 8;

	/**
	 * Internal state
	 */
	private int state = NORMAL;

	/**
	 * Value of the entity of the decimal or hexadecimal form being decoded.
	 */
	private int codePoint = 0;

	/**
	 * Number of digits read for the current entity
	 */
	private int digitCount = 0;

	private char transition(final char c) {

		switch (state) {
			case NORMAL: if (c == '&') {
					state = AFTER_AMP;
				}
				break;
			case AFTER_AMP: if (c == '#') {
					state = AFTER_HASH;
				} else {
					state = INVALID;
				}
				break;
			case AFTER_HASH: if (c == 'x') { // Hex entity
					codePoint = 0;
					digitCount = 0;
					state = HEX;
				} else if ('0' <= c && c <= '9') { // Decimal entity
					codePoint = Character.digit(c, 10);
					digitCount = 1;
					state = DECIMAL;
				} else {
					state = INVALID;
				}
				break;
			case HEX: if ('0' <= c && c <= '9' || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F') {
					codePoint *= 16;
					codePoint += Character.digit(c, 16);
					digitCount++;
					if (digitCount <= 4) {
						state = HEX;
					} else {
						state = INVALID;
					}
				} else if (c == ';' && XmlChars.isIllegal((char) codePoint)) {
					// Found a complete entity
					state = NORMAL; // Reset internal state
					return (char) codePoint; // Return the new char
				} else {
					state = INVALID;
				}
				break;
			case DECIMAL: if ('0' <= c && c <= '9') {
					codePoint *= 10;
					codePoint += Character.digit(c, 10);
					digitCount++;
					if (digitCount <= 5) {
						state = DECIMAL;
					} else {
						state = INVALID;
					}
				} else if (c == ';' && XmlChars.isIllegal((char) codePoint)) {
					// Found a complete entity
					state = NORMAL; // Reset internal state
					return (char) codePoint; // Return the new char
				} else {
					state = INVALID;
				}
				break;
			case INVALID:
				// Return to the normal state on the next character
				state = NORMAL;
		}

		return c;
	}
}
