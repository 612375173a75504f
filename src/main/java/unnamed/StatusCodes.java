/*
 * Groups eight int constants, 0 through 7, in a class that cannot be instantiated; nothing here
 * assigns them a meaning.
 */
package unnamed;

public final class StatusCodes {

	public static final int CODE_0 = 0;
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;

	/** Private constructor to prevent instantiation. */
	private StatusCodes() {
	}

}
