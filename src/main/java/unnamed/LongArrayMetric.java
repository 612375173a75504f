package unnamed;

public interface LongArrayMetric extends Measure {
	public abstract boolean matches(long[] x, long[] y, double numDimensions) throws IllegalArgumentException, BaseException;

	public abstract double distance(long[] x, long[] y) throws IllegalArgumentException;

	public abstract double score(long[] x, long[] y) throws IllegalArgumentException, BaseException;
}
