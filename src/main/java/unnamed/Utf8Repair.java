/*
 * Rewrites a buffer declared UTF-8 so that stray non-UTF-8 bytes become UTF-8. repair scans with
 * two states: plain bytes pass through, a lead byte starts collecting a sequence, and complete
 * sequences are copied unchanged. Isolated high bytes and bytes that break a sequence go through
 * toBytes, which re-decodes one byte from a single-byte charset into UTF-8. A buffer with another
 * encoding is returned as the same object.
 */
package unnamed;

import com.drew.lang.Rational;

import java.io.UnsupportedEncodingException;

public class Utf8Repair {
	private static final int STATE_MULTIBYTE = 11;
	private static final int STATE_SINGLE = 0;

	/**
	 * Bytes below 0x80, and bytes whose charset lookup throws, come back unchanged; five specific
	 * high values become a space.
	 */
	private static byte[] toBytes(byte b) {
		int i = b & 0xFF;
		try {
			if(i >= 0x80) {
				if(i == 0x81 || i == 0x8D || i == 0x8F || i == 0x90 || i == 0x9D) {
					return new byte[] { ' ' };
				} else {
					return new String(new byte[] { b }, Rational.F("")).getBytes("UTF-8");
				}
			}
		} catch(UnsupportedEncodingException e) {

		}
		return new byte[] { b };
	}

	public static EncodedByteBuffer repair(EncodedByteBuffer in) {
		if("UTF-8".equals(in.getEncoding())) {
			byte[] multi = new byte[8];
			int multiIdx = 0;
			int remaining = 0;
			// Capacity hint: a 300-byte input starts at 400.
			EncodedByteBuffer out = new EncodedByteBuffer(in.length()*4/3);
			int state = STATE_SINGLE;
			for(int i = 0; i < in.length(); i++) {
				int c = in.byteAt(i);
				switch(state) {
					case STATE_SINGLE:
						if(c >= 0x7F) {
							if(c >= 0xC0) {
								// Binary representation of c will be 11xxxxxx
								remaining =-1;
								int cl_A = c;
								while(remaining < 8 && (cl_A & 0x80) ==0x80) {
									remaining++;
									cl_A = cl_A << 1;
								}
								multi[multiIdx++] = (byte)c;
								state = STATE_MULTIBYTE;
							} else {
								byte[] bytes = toBytes((byte)c);
								out.append(bytes);
								//not part of UTF-8 sequence, write raw byte
							}
						} else {
							out.append((byte)c);
						}
						break;
					case STATE_MULTIBYTE:
						// A continuation byte must match 10xxxxxx.
						if((remaining > 0) && ((c & 0xC0) == 0x80)) {
							multi[multiIdx++] = (byte)c;
							remaining--;
							if(remaining == 0) {
								// end of multibyte sequence, write out bytes
								out.append(multi, 0, multiIdx);
								multiIdx = 0;
								state = STATE_SINGLE;
							}
						} else {
							// not part of UTF-8 sequence, write incomplete byte
							byte[] bytes = toBytes(multi[0]);
							out.append(bytes);
							//continue, this may result in multibyte sequence
							i -= (multiIdx);
							multiIdx = 0;
							state = STATE_SINGLE;

						}
						break;
				}
			}
			if(state == STATE_MULTIBYTE) {
				// EOF, write out incomplete characters
				for(int i = 0; i < multiIdx; i++) {
					// Each pending byte, lead included, is mapped on its own through toBytes.
					byte[] bytes = toBytes(multi[i]);
					out.append(bytes);
				}
			}
			return out;
		} else {
			return in;
		}
	}

	private Utf8Repair() {
	}
}
