package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Two classes stand under this name. The static {@link #decode} is a decoder of hidden texts: the texts are
 * blank, so it returns them as given. An instance is the covariance matrix of vectors added one at a time
 * ({@code RunningStatistics} keeps one): the co-moments are updated at each vector, and {@link #getMatrix()}
 * divides them by n - 1 (bias-corrected) or by n.
 */
public final class StringTable3 implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean biasCorrected;

    private final double[] means;

    private final double[][] comoments;

    /**
     * The number of vectors added since construction or the last clear.
     */
    private long count;

    public StringTable3(int dimension, boolean biasCorrected) {
        this.biasCorrected = biasCorrected;
        this.means = new double[dimension];
        this.comoments = new double[dimension][dimension];
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public void increment(double[] values) throws DimensionMismatchException {
        int dimension = means.length;
        // A wrong length throws before count or the means change.
        if (values.length != dimension) {
            throw new DimensionMismatchException(values.length, dimension);
        }
        // count goes up first so the mean divides by the new count; the first vector sets the
        // means to its own values.
        count++;
        double[] deltas = new double[dimension];
        for (int i = 0; i < dimension; i++) {
            // deltas use the old means and the co-moments pair them with the new ones, e.g. one
            // dimension, values 1 then 3: the mean becomes 2 and the co-moment 2 * (3 - 2) = 2.
            deltas[i] = values[i] - means[i];
            means[i] += deltas[i] / count;
        }
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                comoments[i][j] += deltas[i] * (values[j] - means[j]);
            }
        }
    }

    /** The covariance matrix; all zero with fewer than two vectors. */
    public RealMatrix getMatrix() {
        int dimension = means.length;
        double[][] entries = new double[dimension][dimension];
        // With fewer than two vectors the n - 1 divisor could be 0, so both modes leave the matrix
        // zero.
        if (count > 1) {
            // For the values 1 and 3 this gives 2 / 1 = 2 bias-corrected, or 2 / 2 = 1 otherwise.
            double divisor = biasCorrected ? count - 1.0 : count;
            for (int i = 0; i < dimension; i++) {
                for (int j = 0; j < dimension; j++) {
                    entries[i][j] = comoments[i][j] / divisor;
                }
            }
        }
        // A new array each call, so later increments leave a returned matrix unchanged.
        return new Entries(entries);
    }

    public void clear() {
        // The dimension and the bias mode stay as constructed.
        count = 0;
        Arrays.fill(means, 0.0);
        for (int i = 0; i < comoments.length; i++) {
            Arrays.fill(comoments[i], 0.0);
        }
    }

    /** A square matrix held as its rows. */
    private static final class Entries implements RealMatrix, Serializable {

        private static final long serialVersionUID = 1L;

        private final double[][] rows;

        Entries(double[][] rows) {
            // The rows are kept, not copied.
            this.rows = rows;
        }

        public double getEntry(int row, int column) {
            return rows[row][column];
        }

        public double[] apply(double[] vector) {
            double[] result = new double[rows.length];
            for (int i = 0; i < rows.length; i++) {
                double sum = 0.0;
                // Runs over the vector's length: a longer vector throws, a shorter one uses only
                // the leading columns.
                for (int j = 0; j < vector.length; j++) {
                    sum += rows[i][j] * vector[j];
                }
                result[i] = sum;
            }
            return result;
        }

        public int getDimension() {
            return rows.length;
        }

        public RealMatrix getTransform() {
            // Each row is cloned and keeps its place, so changing the result leaves this matrix as
            // it is.
            double[][] copy = new double[rows.length][];
            for (int i = 0; i < rows.length; i++) {
                copy[i] = rows[i].clone();
            }
            return new Entries(copy);
        }

        @Override
        public boolean equals(Object other) {
            // Arrays.deepEquals compares doubles by their bits: NaN equals NaN, and 0.0 differs
            // from -0.0.
            return other instanceof Entries && Arrays.deepEquals(rows, ((Entries) other).rows);
        }

        @Override
        public int hashCode() {
            return Arrays.deepHashCode(rows);
        }

        @Override
        public String toString() {
            return Arrays.deepToString(rows);
        }
    }
}
