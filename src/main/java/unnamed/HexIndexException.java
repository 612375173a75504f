package unnamed;

/**
 * Runtime exception whose message shows a position in hexadecimal and an index.
 */

@SuppressWarnings("serial")
public final class HexIndexException extends RuntimeException {
	public HexIndexException(int position, int index) {
		super(OptionText.unscramble("") + Integer.toHexString(position).toUpperCase() + Labels2.unscramble("")
				+ index + OptionText.unscramble(""));
	}
}
