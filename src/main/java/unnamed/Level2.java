package unnamed;

/**
 * A value with an associated integer level.
 */
public abstract class Level2 {
	/**
	 * Returns the level of this object.
	 * @return The level of this object.
	 */
	public int getLevel() {
		return level;
	}
	
	/**
	 * Sets the value of this object.
	 * @param value The value to set.
	 */
	public abstract void setValue(double value);
	
	/**
	 * Gets the value of this object.
	 * @return A double-precision floating point number representing
	 * the value.
	 */
	public abstract double getValue();
	
	/**
	 * Sets the level.
	 * @param a The level.
	 */
	public void setLevel(int a) {
		level = a;
	}
	
	/**
	 * The level.
	 */
	private int level;
}
