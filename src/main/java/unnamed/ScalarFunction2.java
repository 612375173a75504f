package unnamed;

public interface ScalarFunction2 extends Described, Ranged<Double> {
	/**
	 * @param z the input value.
	 * @return the computed value.
	 */
	double evaluate(Double z);
	
	/**
	 * Sets the scale.
	 */
	@Deprecated
	void setScale(double scaleValue);
	
	/**
	 * Gets the scale.
	 */
	double getScale();
}
