package unnamed;

/** Convert radians to degrees. */
public final class DegreesConverter extends DoubleConverter {

	@Override
	public double toDegrees(double radian) {
		return Math.toDegrees(radian);
	}

}
