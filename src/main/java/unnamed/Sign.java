package unnamed;

/**
 * A signed number: {@link #POSITIVE}, {@link #ZERO}, or {@link #NEGATIVE}.
 */
public interface Sign {
	/** A positive sign. */
	public static final int POSITIVE = 1;
	/** A zero sign. */
	public static final int ZERO = 0;
	/** A negative sign. */
	public static final int NEGATIVE = -1;
}
