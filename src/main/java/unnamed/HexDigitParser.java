package unnamed;

public class HexDigitParser {

	/**
	 * Returns the value of a hex digit.
	 * 
	 * @param b the hex digit as a byte
	 * @return the value of the hex digit
	 * @throws HexDecodeException if {@code b} is not a hex digit
	 */
	public static int hexDigitValue(byte b) throws HexDecodeException {
		int value = Character.digit((char) b, 16);
		if (value == -1) {
			throw new HexDecodeException(TextUtil.decode("") + b);
		}
		return value;
	}
}
