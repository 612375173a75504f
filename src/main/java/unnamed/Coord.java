/*
 * Fixed-length vector of doubles with the geometric tools built on it: dot products, determinants,
 * generalized cross products, circumcentres, signed volumes and point-versus-simplex sign tests.
 * Every determinant-like result comes from the recursive expansion in permanent, which
 * generalizedCross, determinant and signVector all call, so the cost grows factorially with
 * dimension. Each operation returns a new Coord, and the constructor copies its array, so callers'
 * arrays are not shared.
 */
package unnamed;

public class Coord {

    private double[] values;
    
    public double get(int i) {
        return values[i];
    }
    
    public int size() {
        return values.length;
    }
    
    public Coord(double... values3) {
        this.values = new double[values3.length];
        System.arraycopy(values3, 0, this.values, 0, values3.length);
    }
    
    /**
     * Returns the vector whose i-th entry is (-1)^i times the minor that leaves out column i,
     * which needs n-1 vectors of length n. For a=(1,0,0) and b=(0,1,0) this gives (0,0,1), the
     * ordinary cross product.
     */
    public static Coord generalizedCross(Coord[] vectors) {
        int dim = vectors.length + 1;
        if (dim != vectors[0].size())
            throw new IllegalArgumentException(Captions.F(""));
        boolean[] remains = new boolean[dim];
        for (int i = 0; i < dim; i++) {
            remains[i] = true;
        }
        double[] result = new double[dim];
        int sign = 1;
        try {
            for (int i = 0; i < dim; i++) {
                remains[i] = false;
                result[i] = sign * permanent(vectors, 0, remains);
                remains[i] = true;
                sign = -sign;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(Strings6.F((Object) ""));
        }
        return new Coord(result);
    }
    
    /**
     * Expects dim+1 points of dimension dim and returns the point equidistant from all of them.
     * Each consecutive pair becomes a bisector hyperplane, and their cross product is
     * de-homogenized by its last entry. For (0,0), (2,0) and (0,2) the cross product is (4,4,4),
     * which gives (1,1).
     */
    public static Coord join(Coord[] equations) {
        int dim = equations[0].size();
        if (equations.length - 1 != dim)
            throw new IllegalArgumentException(Captions.F(""));
        Coord[] modified = new Coord[dim];
        for (int i = 0; i < dim; i++) {
            modified[i] = equations[i].orthogonalComponent(equations[i + 1]);
        }
        Coord result = generalizedCross(modified);
        double r = result.values[dim];
        double[] ans = new double[dim];
        for (int i = 0; i < dim; i++) {
            // When r is 0, for example for collinear points, this division yields infinite or NaN
            // coordinates.
            ans[i] = result.values[i] / r;
        }
        return new Coord(ans);
    }
    
    public int checkedSize(Coord that) {
        final int n = values.length;
        if (n != that.values.length)
            throw new IllegalArgumentException(Strings6.F((Object) ""));
        return n;
    }
    
    @Override
    public String toString() {
        if (values.length == 0)
            return Captions.F("");
        String fmt = Strings6.F((Object) "") + values[0];
        for (int i = 1; i < values.length; i++) {
            fmt += "" + values[i];
        }
        fmt += Captions.F("");
        return fmt;
    }
    
    /**
     * Needs n+1 facet points of this point's dimension n. The points become the columns of a
     * matrix under a row of ones, and the generalized cross gives one cofactor per point. Each
     * facet's sign is taken relative to r, the cofactor that excludes this point, and values
     * within 1e-6 of |r| count as 0.
     */
    public int[] signVector(Coord[] facets) {
        int n = facets.length - 1;
        if (size() != n)
            throw new IllegalArgumentException(Strings6.F((Object) ""));
        Coord[] modified = new Coord[n + 1];
        double[] row = new double[n + 2];
        for (int i = 0; i < row.length; i++) {
            row[i] = 1;
        }
        // Reusing row for every matrix row works because the constructor copies it.
        modified[0] = new Coord(row);
        for (int i = 0; i < n; i++) {
            row[0] = values[i];
            for (int j = 0; j < facets.length; j++) {
                row[j + 1] = facets[j].values[i];
            }
            modified[i + 1] = new Coord(row);
        }
        Coord result = generalizedCross(modified);
        double r = result.values[0];
        int[] signs = new int[n + 1];
        for (int i = 0; i < signs.length; i++) {
            double number = result.values[i + 1];
            if (Math.abs(number) <= 1e-6 * Math.abs(r)) {
                signs[i] = 0;
            } else {
                signs[i] = number < 0 ? -1 : 1;
            }
        }
        if (r < 0) {
            for (int i = 0; i < signs.length; i++) {
                signs[i] = -signs[i];
            }
        }
        // When r is exactly 0 the orientation is unknown, so only whether each sign is nonzero is
        // kept.
        if (r == 0) {
            for (int i = 0; i < signs.length; i++) {
                signs[i] = Math.abs(signs[i]);
            }
        }
        return signs;
    }
    
    public static String joinToString(Coord[] vectors) {
        StringBuilder sb = new StringBuilder("");
        for (Coord v : vectors) {
            sb.append(Captions.F("") + v);
        }
        sb.append(Strings6.F((Object) ""));
        return sb.toString();
    }
    
    @Override
    public int hashCode() {
        int hash = 0;
        for (double v : values) {
            long x = Double.doubleToLongBits(v);
            hash = 31 * hash ^ (int) (x ^ (x >> 32));
        }
        return hash;
    }
    
    public Coord append(double... xs) {
        double[] merged = new double[values.length + xs.length];
        System.arraycopy(values, 0, merged, 0, values.length);
        System.arraycopy(xs, 0, merged, values.length, xs.length);
        return new Coord(merged);
    }
    
    /**
     * Returns the first facet whose sign is positive, or null when none is.
     */
    public Coord selectFrom(Coord[] facets) {
        int[] signs = signVector(facets);
        for (int i = 0; i < signs.length; i++) {
            if (signs[i] > 0)
                return facets[i];
        }
        return null;
    }
    
    public int countIn(Coord[] vectors) {
        Coord[] ucrossmatrix = new Coord[vectors.length + 1];
        for (int i = 0; i < vectors.length; i++) {
            // Each vector is lifted to (v, 1, |v|^2), so the determinant needs vectors.length+1
            // rows of length dimension+2.
            ucrossmatrix[i] = vectors[i].append(new double[] {1, vectors[i].dot(vectors[i])});
        }
        ucrossmatrix[vectors.length] =
                        append(new double[] {1, dot(this)});
        double detValue = determinant(ucrossmatrix);
        int ret = detValue < 0 ? -1
                        : detValue > 0 ? 1 : 0;
        // The determinant's sign depends on the order of the vectors, so it is flipped when the
        // simplex they span has negative orientation.
        double vol = signedVolume(vectors);
        if (vol < 0) {
            ret = -ret;
        }
        return ret;
    }
    
    public Coord add(Coord that) {
        int n = checkedSize(that);
        double[] result = new double[n];
        for (int i = 0; i < n; i++) {
            result[i] = values[i] + that.values[i];
        }
        return new Coord(result);
    }
    
    /**
     * Laplace expansion along rows, using only the columns still marked true. Each column is
     * marked false during the recursive call and restored afterwards, and the sign alternates
     * across the remaining columns, so the result is the determinant of that submatrix. When no
     * rows are left it returns 1.
     */
    private static double permanent(Coord[] vectors, int row, boolean[] columns) {
        if (row == vectors.length)
            return 1;
        double ret = 0;
        int sign = 1;
        for (int i = 0; i < columns.length; i++) {
            if (columns[i]) {
                columns[i] = false;
                ret += sign * vectors[row].values[i]
                                * permanent(vectors, row + 1, columns);
                columns[i] = true;
                sign = -sign;
            }
        }
        return ret;
    }
    
    /**
     * True only when every facet sign is strictly negative.
     */
    public boolean allNegative(Coord[] vectors) {
        int[] signs = signVector(vectors);
        for (int i : signs) {
            if (i >= 0)
                return false;
        }
        return true;
    }
    
    public double norm() {
        return Math.sqrt(dot(this));
    }
    
    public double dot(Coord that) {
        int n = checkedSize(that);
        double ret = 0;
        for (int i = 0; i < n; i++) {
            ret += values[i] * that.values[i];
        }
        return ret;
    }
    
    public Coord subtract(Coord that) {
        int n = checkedSize(that);
        double[] result = new double[n];
        for (int i = 0; i < n; i++) {
            result[i] = values[i] - that.values[i];
        }
        return new Coord(result);
    }
    
    /**
     * Returns the hyperplane x·(p-q) = (|p|^2-|q|^2)/2, stored as (p-q, -d/2), where p is this
     * point and q is that.
     */
    public Coord orthogonalComponent(Coord that) {
        checkedSize(that);
        Coord difference = subtract(that);
        double d = difference.dot(add(that));
        return difference.append(-d / 2.);
    }
    
    /**
     * Returns null as soon as any sign is positive; otherwise it returns the last facet with sign
     * 0, or null if there is none.
     */
    public Coord uniqueZeroVector(Coord[] facets) {
        int[] signs = signVector(facets);
        Coord ret = null;
        for (int i = 0; i < signs.length; i++) {
            if (signs[i] == 0) {
                ret = facets[i];
            } else if (signs[i] > 0) {
                return null;
            }
        }
        return ret;
    }
    
    /**
     * Appends 1 to each of the k points and divides the determinant by (k-1)!. Three points in 2D
     * give the triangle's signed area.
     */
    public static double signedVolume(Coord[] edges) {
        Coord[] ucrossmatrix = new Coord[edges.length];
        for (int i = 0; i < ucrossmatrix.length; i++) {
            ucrossmatrix[i] = edges[i].append(new double[] {1});
        }
        int factor = 1;
        for (int i = 1; i < ucrossmatrix.length; i++) {
            factor *= i;
        }
        return determinant(ucrossmatrix) / factor;
    }
    
    @Override
    public boolean equals(Object a) {
        if (!(a instanceof Coord))
            return false;
        Coord that = (Coord) a;
        if (this.values.length != that.values.length)
            return false;
        for (int i = 0; i < values.length; i++) {
            if (this.values[i] != that.values[i])
                return false;
        }
        return true;
    }
    
    public double angle(Coord that) {
        // A zero-length vector makes the divisor 0, and the result is then NaN.
        return Math.acos(dot(that) / (norm() * that.norm()));
    }
    
    public static double determinant(Coord[] vectors) {
        if (vectors.length != vectors[0].size()) {
            throw new IllegalArgumentException(Captions.F(""));
        }
        boolean[] remains = new boolean[vectors.length];
        for (int i = 0; i < vectors.length; i++) {
            remains[i] = true;
        }
        try {
            return permanent(vectors, 0, remains);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(Strings6.F((Object) ""));
        }
    }
    
    public Vec2 toPoint() {
        // Needs at least two components and narrows them to floats.
        return new Vec2((float) values[0], (float) values[1]);
    }
}
