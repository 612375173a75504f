package unnamed;

/** Convert radians to degrees. */
public final class DegreesConverter extends AngleConverter {

	@Override
	public double toDegrees(double radian) {
		return Math.toDegrees(radian);
	}

}
