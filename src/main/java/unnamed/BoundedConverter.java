package unnamed;

/**
 * Bounded converter to double. Converter can be described
 * and has a range.
 */
public interface BoundedConverter extends Described, Ranged<Double> {

	/**
	 * Converts given value
	 * 
	 * @param value
	 *            value to convert
	 * @return double value
	 */
	public double convert(Double value);

	/**
	 * The base's name for {@link #convert(Double)}: the same value.
	 */
	default double apply(Double value) {
		return convert(value);
	}

	/**
	 * Sets lower bound of range
	 * 
	 * @param lower
	 *            lower value of range
	 */
	@Deprecated
	public void setLower(double lower);

	/**
	 * Sets upper bound of range
	 * 
	 * @param upper
	 *            upper value of range
	 */
	@Deprecated
	public void setUpper(double upper);
	
	public double getLower();
	
	public double getUpper();

}
