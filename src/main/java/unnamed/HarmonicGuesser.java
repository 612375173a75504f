package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * First guess of amplitude, pulsation and phase of a harmonic y = a cos(w x + p) through observed
 * points (weight, x, y), from the integrals of y^2 and y'^2 over x.
 */
public class HarmonicGuesser {
    private final Vector33[] points;
    private double amplitude;
    private double pulsation;
    private double phase;

    public HarmonicGuesser(Vector33[] points) {
        // This is a shallow copy of the array, so sorting it does not reorder the caller's array.
        this.points = points.clone();
    }

    public void fit() {
        // getY is the point's x and getZ its y. The integrals below need the points in increasing
        // x.
        Arrays.sort(points, new Comparator<Vector33>() {
            public int compare(Vector33 a, Vector33 b) {
                return Double.compare(a.getY(), b.getY());
            }
        });
        double sx2 = 0, sy2 = 0, sxy = 0, sxz = 0, syz = 0;
        double f2 = 0, fPrime2 = 0;
        // Needs at least one point, otherwise this throws ArrayIndexOutOfBoundsException. The
        // integrals run from the first x.
        double startX = points[0].getY();
        for (int i = 1; i < points.length; i++) {
            double x0 = points[i - 1].getY(), y0 = points[i - 1].getZ();
            double x1 = points[i].getY(), y1 = points[i].getZ();
            double dx = x1 - x0, dy = y1 - y0;
            // This is the exact integral of y^2 over a segment where y is linear. For example, y0
            // = 0, y1 = 3, dx = 1 gives 3.
            f2 += dx * (y0 * y0 + y0 * y1 + y1 * y1) / 3;
            // This is the integral of y'^2 over the segment, whose slope is constant. Two points
            // with equal x make dx zero.
            fPrime2 += dy * dy / dx;
            // The sums fit the running integrals against x measured from the first point.
            double x = x1 - startX;
            sx2 += x * x;
            sy2 += f2 * f2;
            sxy += x * f2;
            sxz += x * fPrime2;
            syz += f2 * fPrime2;
        }
        // These come from solving the least-squares system. c1/c2 gives the square of the
        // amplitude and c2/c3 the square of the pulsation.
        double c1 = sy2 * sxz - sxy * syz;
        double c2 = sxy * sxz - sx2 * syz;
        double c3 = sx2 * sy2 - sxy * sxy;
        // A negative ratio would make the square root NaN, so the fallback is used instead.
        if (c1 / c2 < 0 || c2 / c3 < 0) {
            // the integrals do not fit: one period over the x range, half the y range as amplitude
            double yMin = Double.POSITIVE_INFINITY, yMax = Double.NEGATIVE_INFINITY;
            for (Vector33 p : points) {
                yMin = Math.min(yMin, p.getZ());
                yMax = Math.max(yMax, p.getZ());
            }
            amplitude = (yMax - yMin) / 2;
            pulsation = 2 * Math.PI / (points[points.length - 1].getY() - startX);
        } else {
            amplitude = Math.sqrt(c1 / c2);
            pulsation = Math.sqrt(c2 / c3);
        }
        double fc = 0, fs = 0;
        // Sums the projections of y and its slope on cos and sin at each x.
        for (int i = 1; i < points.length; i++) {
            double x1 = points[i].getY(), y1 = points[i].getZ();
            double slope = (y1 - points[i - 1].getZ()) / (x1 - points[i - 1].getY());
            double cos = Math.cos(pulsation * x1), sin = Math.sin(pulsation * x1);
            fc += pulsation * y1 * cos - slope * sin;
            fs += pulsation * y1 * sin + slope * cos;
        }
        // atan2 puts the phase in (-pi, pi].
        phase = Math.atan2(-fs, fc);
    }

    /** @return the amplitude */
    public double getX() {
        return amplitude;
    }

    /** @return the pulsation */
    public double getY() {
        return pulsation;
    }

    /** @return the phase */
    public double getZ() {
        return phase;
    }
}
