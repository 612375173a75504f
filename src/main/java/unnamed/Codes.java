/*
 * Seven int kind codes: KIND_NONE is 0 and the lettered ones take 1 to 6, though not in letter
 * order (KIND_B is 1, KIND_A is 2); the private constructor blocks instances.
 */
package unnamed;

public final class Codes {
	public static final int KIND_D = 4;
	public static final int KIND_C = 3;
	public static final int KIND_B = 1;
	public static final int KIND_NONE = 0;
	public static final int KIND_E = 5;
	public static final int KIND_A = 2;
	public static final int KIND_F = 6;

	private Codes() {
	}
}
