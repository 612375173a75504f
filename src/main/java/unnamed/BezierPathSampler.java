/*
 * Builds a lookup table of size values by tracing a cubic Hermite curve from (0,0) to (size,size),
 * with end tangents aimed by startAngle and endAngle in degrees and lengthened by scale. It then
 * reads the curve's y near each whole x, divides by size and pins the ends to 0 and 1. load
 * ignores its input.
 */
package unnamed;

import java.util.Vector;

/**
 * Creates samples from a cubic curve defined by start and end angles.
 */
public class BezierPathSampler extends BaseVector implements VectorSetter {
    @Override
    public void load(final Vector content) {
    }

    @Override
    public Vector fetchAt(final int size) {
        final Vector fetchAt = new Vector();
        // Ten curve samples per output slot, so size 4 traces i = 0..39.
        final int pointCount = size * 10;

        final double px0 = 0;
        final double py0 = 0;
        final double pxn = size;
        final double pyn = size;

        final double tension = size * 3;
        // Per-step tangent. The full Hermite tangent is cpd*pointCount = 3*size*scale, e.g. 6 for
        // size 4 at the default scale 0.5.
        final double cpd = (tension / pointCount) * this.scale;

        final double n0x = cpd * Math.cos(Math.toRadians(startAngle));
        final double n0y = cpd * Math.sin(Math.toRadians(startAngle));

        final double nnx = cpd * Math.cos(Math.toRadians(endAngle));
        final double nny = cpd * Math.sin(Math.toRadians(endAngle));

        final long pointCount2 = pointCount * pointCount;
        final long pointCount3 = pointCount * pointCount2;
        final double[] curveX = new double[pointCount];
        final double[] curveY = new double[pointCount];

        // Evaluates p0 + m0*t + (3Δ-2m0-m1)t² + (2(p0-pn)+m0+m1)t³ with t = i/pointCount, written
        // in powers of i.
        for (int i = 0; i < pointCount; i++) {
            final long ip2 = i * i;
            final long ip3 = i * ip2;

            final double xt1 = ((3 * (pxn - px0)) / (pointCount2) - (2 * n0x) / (pointCount) - (nnx) / pointCount) * ip2;
            final double xt2 = ((2 * (px0 - pxn)) / (pointCount3) + n0x / pointCount2 + nnx / pointCount2) * ip3;

            final double yt1 = ((3 * (pyn - py0)) / (pointCount2) - (2 * n0y) / (pointCount) - (nny) / pointCount) * ip2;
            final double yt2 = ((2 * (py0 - pyn)) / (pointCount3) + n0y / pointCount2 + nny / pointCount2) * ip3;

            curveX[i] = px0 + n0x * i + xt1 + xt2;
            curveY[i] = py0 + n0y * i + yt1 + yt2;
        }

        final double[] scaledCurve = new double[size];
        scaledCurve[0] = curveY[0];
        scaledCurve[size - 1] = curveY[pointCount - 1];

        // For each whole x = xc, takes y at the sample where |xc - x| stops shrinking; slots never
        // matched stay 0. With both angles at 45 the curve lies on y = x, so size 4 gives about 0,
        // 0.25, 0.5, 1.
        int xc = 1;
        for (int i = 2; i < pointCount; i++) {
            final double p1 = Math.abs(xc - curveX[i - 1]) - Math.abs(xc - curveX[i - 2]);
            final double p2 = Math.abs(xc - curveX[i]) - Math.abs(xc - curveX[i - 1]);
            if (p2 >= 0 && p1 < 0)
                if (xc < size) {
                    scaledCurve[xc] = curveY[i - 1];
                    xc++;
                }
        }

        // Size 0 already failed on scaledCurve[0]; size 1 yields just [0, 1].
        fetchAt.add((double) 0);
        for (int i = 1; i < size - 1; i++)
            fetchAt.add(scaledCurve[i] / size);
        fetchAt.add((double) 1);

        return fetchAt;
    }


    /**
     * Degrees: 0 aims along +x, 90 along +y.
     */
    public double startAngle = 0;
    public double endAngle = 0;
    public double scale = 0.5d;
}
