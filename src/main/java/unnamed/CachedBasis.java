package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Transforms matrices with operators built once per size and cached.
 */
public class CachedBasis {
    /**
     * Operator applied by {@link #transformRows}.
     */
    private final DenseMatrix forwardOperator;

    /**
     * Cached instances.
     * Maps a matrix's size to the transform.
     */
    private final static Map<Integer, CachedBasis> INSTANCES = new HashMap<Integer, CachedBasis>();

    /**
     * Operator applied by {@link #apply}.
     */
    private final DenseMatrix backwardOperator;

    /**
     * Weights used by {@link #accumulateWeighted}.
     */
    private final double[] weights;

    /**
     * Applies the backward operator.
     * @param matrix matrix to transform.
     * @return transformed matrix.
     */
    public DenseMatrix apply(final DenseMatrix matrix) {
        return backwardOperator.multiply(matrix);
    }

    /**
     * Returns the cached instance for a size, creating it on first use.
     * @param size size of matrix in each dimension.
     * @return the instance for that size.
     */
    public static CachedBasis getInstance(final int size) {
        synchronized (INSTANCES) {
            CachedBasis basis = INSTANCES.get(size);
            if (basis == null) {
                basis = new CachedBasis(size);
                INSTANCES.put(size, basis);
            }
            return basis;
        }
    }

    /**
     * Builds the filter bank of signed powers used by the transforms.
     * @param size matrix size.
     * @return filter bank.
     */
    private FilterBank<Coefficient> buildMatrix(final int size) {
        final Coefficient[][] taps = new Coefficient[size][size];
        for (int i = 0; i < taps.length; i++) {
            final Coefficient[] tap = taps[i];
            final int coefficient = -(i + 1);
            int power = coefficient;
            for (int j = 0; j < tap.length; j++) {
                tap[j] = new Coefficient(power * (j + 2));
                power *= coefficient;
            }
        }
        return new ArrayFilterBank<Coefficient>(taps, false);
    }

    /**
     * Initialises transform matrices.
     * @param size size of input.
     */
    private CachedBasis(final int size) {
        final FilterBank<Coefficient> forward = buildMatrix(size);
        final Processor<Coefficient> forwardProcessor = new ProcessorBuilder<Coefficient>(forward).build();
        final Coefficient[] input = new Coefficient[size];
        Arrays.fill(input, Coefficient.ONE);
        final Coefficient[] offset = forwardProcessor.processArray(input);
        final Coefficient[][] taps = forward.getFilters();
        for (int i = taps.length - 1; i > 0; i--)
            taps[i] = taps[i - 1];
        taps[0] = new Coefficient[size];
        Arrays.fill(taps[0], Coefficient.ONE);
        final FilterBank<Coefficient> backwardBank = new ArrayFilterBank<Coefficient>(taps, false);
        final FilterBank<Coefficient> backward = forwardProcessor.process(backwardBank);
        forward.apply(new SelectingOperator(this, Coefficient.ONE));
        final FilterBank<Coefficient> newForward = new ProcessorBuilder<Coefficient>(forward).build().newState();
        forwardOperator = Matrices.toDoubleMatrix(newForward);
        backwardOperator = Matrices.toDoubleMatrix(backward);
        weights = new double[size];
        for (int i = 0; i < size; i++)
            weights[i] = offset[i].doubleValue();
    }

    /**
     * @return size of calculation space.
     */
    public int getDimension() {
        return weights.length;
    }

    /**
     * Adds the weighted difference of two vectors to each row of a matrix.
     * @param x first set of values.
     * @param y second set of values.
     * @param output matrix whose rows receive the weighted differences via += operator.
     */
    public void accumulateWeighted(final double[] x, final double[] y, final DenseMatrix output) {
        final double[][] out = output.getData();
        for (int i = 0; i < out.length; i++) {
            final double[] row = out[i];
            final double v = weights[i];
            for (int j = 0; j < row.length; j++)
                row[j] += v * (x[j] - y[j]);
        }
    }

    /**
     * Subtracts a vector from each row and applies the forward operator.
     * @param vector values to subtract from each element in each row.
     * @param element rows to transform.
     * @return transformed matrix.
     */
    public DenseMatrix transformRows(final double[] vector, final double[][] element) {
        for (int i = 0; i < element.length; i++) {
            final double[] row = element[i];
            for (int j = 0; j < vector.length; j++)
                row[j] -= vector[j];
        }
        return forwardOperator.multiply(new DenseMatrix(element, false));
    }
}
