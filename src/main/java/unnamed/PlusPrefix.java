/*
 * A one-argument formatter, shared as INSTANCE under type code 0x12, that puts "+" before its
 * argument.
 */
package unnamed;

public final class PlusPrefix extends FormatBase {

	public final static FormatBase INSTANCE = new PlusPrefix();
	public final static byte TYPE_CODE = 0x12;

	@Override
	public byte getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public int getArgCount() {
		return 1;
	}

	@Override
	public String format(String[] aArgs) {
		StringBuffer sb = new StringBuffer();
		sb.append(PREFIX);
		// Only aArgs[0] is used, so "5" becomes "+5". An empty array throws
		// ArrayIndexOutOfBoundsException.
		sb.append(aArgs[0]);
		return sb.toString();
	}

	private PlusPrefix() {}

	private static final String PREFIX = "+";

}
