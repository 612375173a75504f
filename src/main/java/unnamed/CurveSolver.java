/*
 * Runs robustnessIters + 1 passes. Each pass fits, at every point, a tricube-weighted line over a
 * window of bandwidthInPoints consecutive points that slides along the sorted x values. Between
 * passes, the residuals against the fits become bisquare weights scaled by six times the median
 * residual.
 */
package unnamed;

/**
 * Local regression (LOESS) smoother: each value is replaced by the value at its
 * point of a weighted straight-line fit over its nearest neighbours, the share of
 * the points that a fit takes being the bandwidth. Robustness iterations weigh
 * down outliers.
 */
public class CurveSolver {

    private final double bandwidth;
    private final int robustnessIters;
    private final double accuracy;

    public CurveSolver(double bandwidth, int robustnessIters, double accuracy) {
        this.bandwidth = bandwidth;
        this.robustnessIters = robustnessIters;
        this.accuracy = accuracy;
    }

    /**
     * @param xval the points, ascending
     * @param yval the values at the points
     * @return the smoothed values
     */
    public double[] solve(double[] xval, double[] yval) throws SolverException {
        int n = xval.length;
        if (n != yval.length) {
            throw new SolverException("" + n + " " + yval.length);
        }
        if (n == 0) {
            return new double[0];
        }
        // With one or two points the values come back unchanged, before any bandwidth check.
        if (n == 1) {
            return new double[] { yval[0] };
        }
        if (n == 2) {
            return new double[] { yval[0], yval[1] };
        }
        // Truncated count of points per fit: bandwidth 0.3 with 10 points gives 3; fewer than 2
        // cannot define a line.
        int bandwidthInPoints = (int) (bandwidth * n);
        if (bandwidthInPoints < 2) {
            throw new SolverException("" + n + " " + (2.0 / n) + " " + bandwidth);
        }
        double[] res = new double[n];
        double[] residuals = new double[n];
        double[] sortedResiduals = new double[n];
        double[] robustnessWeights = new double[n];
        java.util.Arrays.fill(robustnessWeights, 1.0);
        for (int iter = 0; iter <= robustnessIters; ++iter) {
            // Each pass restarts the window at the first points, so it only ever moves right.
            int[] interval = { 0, bandwidthInPoints - 1 };
            for (int i = 0; i < n; ++i) {
                double x = xval[i];
                if (i > 0) {
                    updateInterval(xval, i, interval);
                }
                int ileft = interval[0];
                int iright = interval[1];
                // Edge is the window end farther from x; scaling distances by its reciprocal puts
                // that end at scaled distance 1, where tricube gives 0.
                int edge = (xval[i] - xval[ileft] > xval[iright] - xval[i]) ? ileft : iright;
                double sumWeights = 0, sumX = 0, sumXSquared = 0, sumY = 0, sumXY = 0;
                double denom = Math.abs(1.0 / (xval[edge] - x));
                for (int k = ileft; k <= iright; ++k) {
                    double xk = xval[k];
                    double yk = yval[k];
                    double dist = (k < i) ? x - xk : xk - x;
                    double w = tricube(dist * denom) * robustnessWeights[k];
                    double xkw = xk * w;
                    sumWeights += w;
                    sumX += xkw;
                    sumXSquared += xk * xkw;
                    sumY += yk * w;
                    sumXY += yk * xkw;
                }
                double meanX = sumX / sumWeights;
                double meanY = sumY / sumWeights;
                double meanXY = sumXY / sumWeights;
                double meanXSquared = sumXSquared / sumWeights;
                double beta;
                // When the weighted spread of x falls below accuracy, the slope is set to 0 and
                // the fit becomes the weighted mean of y.
                if (Math.sqrt(Math.abs(meanXSquared - meanX * meanX)) < accuracy) {
                    beta = 0;
                } else {
                    beta = (meanXY - meanX * meanY) / (meanXSquared - meanX * meanX);
                }
                res[i] = beta * x + meanY - beta * meanX;
                residuals[i] = Math.abs(yval[i] - res[i]);
            }
            if (iter == robustnessIters) {
                break;
            }
            System.arraycopy(residuals, 0, sortedResiduals, 0, n);
            java.util.Arrays.sort(sortedResiduals);
            // For even n this takes the upper of the two middle values.
            double medianResidual = sortedResiduals[n / 2];
            // A near-zero median would blow up the division below, so the current fits are kept.
            if (Math.abs(medianResidual) < accuracy) {
                break;
            }
            for (int i = 0; i < n; ++i) {
                // Example: a residual of three medians gives arg 0.5 and weight (1 - 0.25)^2 =
                // 0.5625; six medians or more drop the point.
                double arg = residuals[i] / (6 * medianResidual);
                if (arg >= 1) {
                    robustnessWeights[i] = 0;
                } else {
                    double w = 1 - arg * arg;
                    robustnessWeights[i] = w * w;
                }
            }
        }
        return res;
    }

    /** Moves the window of the nearest points one point on when the next point is nearer. */
    private static void updateInterval(double[] xval, int i, int[] interval) {
        int left = interval[0];
        int right = interval[1];
        // Shifts by one when the point past the right end is closer to x than the left end; called
        // once per point, so the window size stays fixed.
        if (right < xval.length - 1 && xval[right + 1] - xval[i] < xval[i] - xval[left]) {
            interval[0]++;
            interval[1]++;
        }
    }

    private static double tricube(double x) {
        double absX = Math.abs(x);
        // Example: x = 0.5 gives (1 - 0.125)^3, about 0.67.
        if (absX >= 1.0) {
            return 0.0;
        }
        double tmp = 1 - absX * absX * absX;
        return tmp * tmp * tmp;
    }
}
