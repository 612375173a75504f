/*
 * Holds a column of polynomial coefficients for each security and evaluates them to fill the
 * inherited levels and smoothedTrend arrays. setState builds the coefficients from securities,
 * lower, upper and slope-scaled xs values plus the ys rows. computeLevelsAndTrend evaluates the
 * level and its derivative at one point, and errorNorm weighs the top coefficient. allocate sizes
 * the coefficient rows and the scale table, and callers then set order. order is the highest row
 * in use, and it is what the two external methods stream.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SplineFit extends AbstractSmoother {
    private static final long SERIAL_ID = 7320613236731409847L;
    private double[] xs = null;
    private double[] lower = null;
    private double[] upper = null;
    private double[][] ys = null;
    /**
     * coeffs[k][i] is coefficient k of security i. After setState lowers order, there can be more
     * rows than order + 1, and rows above order are ignored.
     */
    private double[][] coeffs;
    /**
     * Highest coefficient row in use, or -1 when there is none.
     */
    private int order;
    private double[] scale;

    /**
     * Copies only the first src.order + 1 rows, each into a fresh array of this object's
     * securities length.
     */
    public SplineFit(SplineFit src) {
        super(src);
        final int size = securities.length;
        if (src.coeffs == null) {
            coeffs = null;
            order = -1;
        } else {

            allocate(src.order);
            for (int i = 0; i < coeffs.length; i++) {
                coeffs[i] = new double[size];
                System.arraycopy(src.coeffs[i], 0, coeffs[i], 0, size);
            }
            order = src.order;
        }
    }

    /**
     * A negative df clears everything. Otherwise the array grows to df + 1 rows, existing rows are
     * kept and new rows are zero-filled. order is always left at 0, so callers set it themselves.
     */
    private void allocate(int df) {
        if (df < 0) {
            coeffs = null;
            scale = null;
            order = -1;
        } else {
            final double[][] tmp = new double[df + 1][];
            if (coeffs != null) {
                System.arraycopy(coeffs, 0, tmp, 0, coeffs.length);
                for (int i = coeffs.length; i < tmp.length; i++) {
                    tmp[i] = new double[securities.length];
                }
            } else {
                for (int i = 0; i < tmp.length; i++) {
                    tmp[i] = new double[securities.length];
                }
            }
            coeffs = tmp;

            if (df <= 4) {
                scale = null;
            } else {
                // scale[i] = (0.5·sqrt((i+1)/(i+5)))^(i+1) / ((i+5)²·(i+1)!). For i = 0 this is
                // 0.5·sqrt(1/5)/25 ≈ 0.00894.
                scale = new double[df - 4];
                for (int i = 0; i < scale.length; i++) {
                    scale[i] = 1.0 / ((i + 5) * (i + 5));
                    final double tmp2 = 0.5 * MathUtil.sqrt(
                            (i + 1) / (double) (i + 5));
                    for (int j = 0; j <= i; j++) {
                        scale[i] *= tmp2 / (j + 1.0);
                    }
                }
            }
            order = 0;
        }
    }

    @Override
    public void readExternal(
            ObjectInput in) throws IOException {
        // Read order must mirror writeExternal: base state, then order, then order + 1 rows of
        // doubles. The forecast is applied only after the coefficients are in place.
        double fcast = readState(in);

        final int size = (securities == null) ? -1 : securities.length;
        final int df = in.readInt();
        allocate(df);
        order = df;

        for (int i = 0; i <= order; i++) {
            for (int j = 0; j < size; j++) {
                coeffs[i][j] = in.readDouble();
            }
        }

        setForecast(fcast);
    }

    /**
     * Keeps the array references as given. allocate reserves Y.length + 5 rows, so setState can
     * use every ys row.
     */
    public SplineFit(double[] obs, double[] X, double[] Xm, double[] Xp, double[][] Y, boolean yield) {
        super(obs, yield);
        xs = X;
        lower = Xm;
        upper = Xp;
        ys = Y;
        allocate(Y.length + 4);
    }

    /**
     * order becomes k + 4. For each security, rows 0–3 come from securities, lower, upper and
     * slope-scaled xs. For k ≥ 0, each row j + 4 is 16 times ys[j] combined with earlier rows, so
     * ys needs at least k + 1 rows.
     */
    public void setState(int k, double slope) {
        // Reallocates only when there are too few rows. Otherwise rows above k + 4 keep old values
        // that order then hides.
        if ((coeffs == null) || (coeffs.length <= k + 4)) {
            allocate(k + 4);
        }

        order = k + 4;
        for (int i = 0; i < securities.length; i++) {
            final double X1 = slope * xs[i];
            final double X2 = slope * upper[i];
            final double seg0 = lower[i] - securities[i];
            final double seg1 = seg0 - X2;
            final double seg2 = X1 - seg0;

            coeffs[0][i] = securities[i];
            coeffs[1][i] = seg0;
            coeffs[2][i] = seg1;
            coeffs[3][i] = seg2;
            // With k < 0, order ends below 4, so computeLevelsAndTrend skips the higher terms.
            if (k < 0) {
                continue;
            }

            final double seg3 = 0.5 * (securities[i] + lower[i]) + 0.125 * (seg1 + seg2);
            coeffs[4][i] =
                    16.0 * (ys[0][i] - seg3);

            if (k > 0) {
                final double seg4 = +seg0 + 0.25 * (seg1 - seg2);
                coeffs[5][i] = 16.0 * (ys[1][i] - seg4);

                if (k > 1) {
                    final double seg5 = X2 - X1;
                    coeffs[6][i] = 16.0 * (ys[2][i] - seg5 + coeffs[4][i]);

                    if (k > 2) {
                        final double seg6 = 6.0 * (seg2 - seg1);
                        coeffs[7][i] = 16.0 * (ys[3][i] - seg6 + 3.0 * coeffs[5][i]);

                        // For j = 4: f1 = 6 and f2 = 2·6·2·1 = 24.
                        for (int j = 4; j <= k; j++) {
                            final double f1 = 0.5 * j * (j - 1);
                            final double f2 = 2.0 * f1 * (j - 2) * (j - 3);
                            final double seg7 = ys[j][i] + f1 * coeffs[j + 2][i] - f2 * coeffs[j][i];

                            coeffs[j + 4][i] =
                                    16.0 * seg7;
                        }
                    }
                }
            }
        }
    }

    @Override
    public HistogramInterval copy() {
        return new SplineFit(this);
    }

    /**
     * Root mean square of the top coefficient divided element-wise by outlier, times scale[order -
     * 5]. It returns 0 when order is below 5, and the length of outlier sets how many securities
     * are read.
     */
    public double errorNorm(double[] outlier) {
        double retval = 0.0;

        if (order >= 5) {
            for (int i = 0; i < outlier.length; i++) {
                final double t = coeffs[order][i] / outlier[i];
                retval += t * t;
            }
            retval = scale[order - 5] * MathUtil.sqrt(retval / outlier.length);
        }
        return retval;
    }

    /**
     * At x = index, level = c0 + x·c1 + x²(1−x)·c2 + x(1−x)²·c3, plus x²(1−x)²·P(x − 0.5) when
     * order > 3. The trend is the x-derivative divided by delta.
     */
    @Override
    public void computeLevelsAndTrend(double index, double expo) {
        int i, k;
        final int size = securities.length;
        final double seg0 = 1.0 - index;
        final double seg1 = index - 0.5;
        final double seg2 = index * seg0;
        final double seg3 = seg2 * seg2;
        final double seg4 = 2.0 * seg2 * (1 - 2 * index);
        final double t = 1 / delta;
        final double seg5 = index * (2 - 3 * index) / delta;
        final double seg6 = (3 * index - 4) * index + 1;
        final double seg7 = seg6 / delta;

        for (i = 0; i < size; i++) {
            final double seg8 = coeffs[0][i];
            final double seg9 = coeffs[1][i];
            final double seg10 = coeffs[2][i];
            final double seg11 = coeffs[3][i];

            levels[i] = seg8 + index * (seg9 + seg0 * (seg10 * index + seg11 * seg0));

            smoothedTrend[i] = t * seg9 + seg5 * seg10 + seg7 * seg11;

            if (order > 3) {

                double seg13 = 0.0;
                double seg14 = coeffs[order][i];

                // Horner loop with division by k − 3 that builds P(u) = Σ c_k·u^(k−4)/(k−4)! in
                // seg14 and P' in seg13. For order 5 it gives P = c4 + c5·u and P' = c5.
                for (k = order - 1; k > 3; k--) {
                    final double C1 = 1.0 / (k - 3);
                    seg13 = C1 * (seg1 * seg13 + seg14);
                    seg14 = coeffs[k][i] + seg14 * C1 * seg1;
                }
                levels[i] += seg3 * seg14;
                // Product rule, where seg4 is the derivative of seg3 = (x(1−x))².
                smoothedTrend[i] += (seg3 * seg13 + seg4 * seg14) / delta;
            }
        }

        // With delta zero, the computed trend is replaced by ys[1].
        if (delta == 0.0) {
            System.arraycopy(ys[1], 0, smoothedTrend, 0, size);
        }
    }

    public SplineFit() {
        allocate(-1);
    }

    /**
     * With order -1, only the int follows the base state.
     */
    @Override
    public void writeExternal(
            ObjectOutput out) throws IOException {
        final int size = (securities == null) ? -1 : securities.length;
        writeState(out);
        out.writeInt(order);

        for (int i = 0; i <= order; i++) {
            for (int j = 0; j < size; j++) {
                out.writeDouble(coeffs[i][j]);
            }
        }
    }
}
