package unnamed;

/**
 * Generates a bicubic interpolating spline for a function whose values are
 * specified on any rectangular grid of points.
 *
 */
@Deprecated
public class BicubicSplineInterpolator
        implements Fitter
{
    /**
     * Fetches index of previous element.
     * @param i index of element to look around.
     * @return index of previous element.
     */
    private int previousIndex(final int i) {
        final int j = i - 1;
        return (j >= 0) ? j : 0;
    }

    /**
     * Fetches index of next element.
     * @param i index of element to look around.
     * @param middle size of sampled region.
     * @return index of next element.
     */
    private int nextIndex(final int i, final int middle) {
        final int j = i + 1;
        return (j < middle) ? j : j - 1;
    }

    /**
     * Interpolates a bicubic spline.
     *
     * @param ax sample point x-coordinates
     * @param ay sample point y-coordinates
     * @param af value of the function on sample points
     * @return fitted function.
     * @throws DimensionMismatchException if ax.length != af.length
     *    or af[i].length != ay.length, i = 0 .. (af.length - 1)
     * @throws BaseException if an input array is empty or the x or y values
     * are not strictly increasing.
     */
    @Override
    public BicubicSplineFunction fit(final double[] ax, final double[] ay, final double[][] af)
            throws BaseException, IllegalArgumentException {
        if (ax.length == 0 || ay.length == 0 || af.length == 0)
            throw ErrorMessages.newIllegalArgument(Messages4.Q);
        if (ax.length != af.length)
            throw new DimensionMismatchException(ax.length, af.length);
        LogFactorials.validate(ax, ChannelMode.STRICT, true);
        LogFactorials.validate(ay, ChannelMode.STRICT, true);
        final int nx = ax.length;
        final int ny = ay.length;
        final double[][] afi = new double[ny][nx];
        for (int i = 0; i < nx; i++) {
            if (af[i].length != ny)
                throw new DimensionMismatchException(af[i].length, ny);
            for (int j = 0; j < ny; j++)
                afi[j][i] = af[i][j];
        }
        final SplineInterpolator spInterpolator = new SplineInterpolator();
        final PolynomialSplineFunction[] splineArrX = new PolynomialSplineFunction[ny];
        for (int j = 0; j < ny; j++)
            splineArrX[j] = spInterpolator.interpolate(ax, afi[j]);
        final double[][] afX = new double[nx][ny];
        for (int j = 0; j < ny; j++) {
            final PolynomialSplineFunction j2 = splineArrX[j];
            for (int i = 0; i < nx; i++)
                afX[i][j] = j2.evaluate(ax[i]);
        }
        final PolynomialSplineFunction[] splineArrY = new PolynomialSplineFunction[nx];
        for (int i = 0; i < nx; i++)
            splineArrY[i] = spInterpolator.interpolate(ay, afX[i]);
        final double[][] afY = new double[nx][ny];
        for (int i = 0; i < nx; i++) {
            final PolynomialSplineFunction i2 = splineArrY[i];
            for (int j = 0; j < ny; j++)
                afY[i][j] = i2.evaluate(ay[j]);
        }
        final double[][] dFdX = new double[nx][ny];
        for (int j = 0; j < ny; j++) {
            final Signal derX = splineArrX[j].derivative();
            for (int i = 0; i < nx; i++)
                dFdX[i][j] = derX.evaluate(ax[i]);
        }
        final double[][] dFdY = new double[nx][ny];
        for (int i = 0; i < nx; i++) {
            final Signal derY = splineArrY[i].derivative();
            for (int j = 0; j < ny; j++)
                dFdY[i][j] = derY.evaluate(ay[j]);
        }
        final double[][] afXY = new double[nx][ny];
        for (int i = 0; i < nx; i++) {
            final int nextX = nextIndex(i, nx);
            final int prevX = previousIndex(i);
            for (int j = 0; j < ny; j++) {
                final int nextY = nextIndex(j, ny);
                final int prevY = previousIndex(j);

                afXY[i][j] = (afY[nextX][nextY] - afY[nextX][prevY] - afY[prevX][nextY] + afY[prevX][prevY])
                        / ((ax[nextX] - ax[prevX]) * (ay[nextY] - ay[prevY]));
            }
        }
        return new BicubicSplineImpl(ax, ay, afY, dFdX, dFdY, afXY);
    }
}
