/*
 * Read-only access to summary statistics: minimum, maximum, mean, count, sum, variance and
 * standard deviation.
 */
package unnamed;

public interface Metrics2 {

	public abstract double getMin();

	public abstract double getMax();

	public abstract double getMean();

	public abstract long getCount();

	public abstract double getSum();

	public abstract double getVariance();

	public abstract double getStdDev();

}
