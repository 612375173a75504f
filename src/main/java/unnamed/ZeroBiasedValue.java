package unnamed;

/**
 * Thrown when a value that must be strictly greater than 0 is not.
 */
public class ZeroBiasedValue extends OutOfRangeException {

	private static final long serialVersionUID = -7824848630829852237L;

	public ZeroBiasedValue(final MessagePattern pattern, final Number wrong) {
		super(pattern, wrong, Integer.valueOf(0), false);
	}

	public ZeroBiasedValue(final Number wrong) {
		super(wrong, Integer.valueOf(0), false);
	}

}
