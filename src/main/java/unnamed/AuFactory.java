package unnamed;

import java.io.Serializable;

/**
 * Factory creating {@link SplineInterpolator} instances.
 */
public class AuFactory implements Interpolator3, Serializable{

    /** Serialization version */
	public static final long SERIAL_VERSION = 3003707660147873733L;

    /** @return a new interpolator for the given points */
    public SplineInterpolator interpolate(final double[] xVals, final double[] yVals) throws BaseException {
        return new SplineInterpolator(xVals, yVals);
    }

}
