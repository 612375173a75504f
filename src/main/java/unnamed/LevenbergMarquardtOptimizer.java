package unnamed;

import com.drew.imaging.ImageMetadataReader;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Least squares optimizer using the Levenberg-Marquardt method.
 *
 * <p>The jacobian is decomposed with a pivoted Householder QR factorization and
 * the Levenberg-Marquardt parameter is searched inside a trust region.</p>
 */
@Deprecated
public class LevenbergMarquardtOptimizer extends AbstractLeastSquaresOptimizer implements Serializable {

    private static final long serialVersionUID = -5705952631533171019L;

    /** Factor used for the initial step. */
    private double initialStep;
    /** Permutation array for the jacobian column ordering.
     * <p>
     * The {@code permutation[i]} element of the permutation array contains the index
     * in the jacobian where the corresponding column was moved due to ordering.
     * </p>
     */
    private int[] permutation;

    /** Rank of the jacobian matrix: the smaller of the number of observations
     * and the number of parameters.
     */
    private int rank;
    /** Diagonal elements of the R matrix in the Q.R. decomposition. */
    private double[] diagR;
    /** Norms of the columns of the jacobian matrix. */
    private double[] columnNorms;
    /** Coefficients of the Householder transforms vectors. */
    private double[] beta;
    /** Levenberg-Marquardt parameter. */
    private double lambda;
    /** Threshold on the cosine between the residuals and the jacobian columns. */
    private double costTolerance;
    /** Threshold on the actual and predicted relative reductions of the cost. */
    private double gradientTolerance;
    /** Threshold on the relative size of the step bound. */
    private double parameterTolerance;
    /** Levenberg-Marquardt direction. */
    private double[] solution;
    /** Number of columns handled by the Q.R. decomposition before a zero column was found. */
    private int nonzeroRank;

    /** Applies the Householder transforms of the Q.R. decomposition to the given vector. */
    private void applyHouseholder(final double[] b) {
        for (int m = 0; m < parameterCount; ++m) {
            final int col = permutation[m];

            int off = m * parameterCount + col;
            double rDiag = 0;
            int indexBase = off;
            for (int j = m; j < observationCount; ++j) {
                rDiag += jacobian[indexBase] * b[j];
                indexBase += parameterCount;
            }
            rDiag *= beta[col];

            indexBase = off;
            for (int j = m; j < observationCount; ++j) {
                b[j] -= rDiag * jacobian[indexBase];
                indexBase += parameterCount;
            }
        }
    }

    /**
     * Solves the system made of R and the diagonal matrix {@code diag} using Givens
     * rotations. The result is stored in {@code solution}.
     * @param qy
     * @param diag
     * @param lmDiag
     * @param work
     */
    private void rotateAndSolve(final double[] qy, final double[] diag,
                                final double[] lmDiag, final double[] work) {
        // copy R and Qty to preserve input and initialize s
        //  in particular, save the diagonal elements of R in lmDiag
        for (int j = 0; j < rank; ++j) {
            final int pj = permutation[j];
            for (int i = j + 1; i < rank; ++i) {
                jacobian[i * parameterCount + pj] = jacobian[j * parameterCount + permutation[i]];
            }
            solution[j] = diagR[pj];
            work[j]     = qy[j];
        }

        // eliminate the diagonal matrix d using a Givens rotation
        for (int j = 0; j < rank; ++j) {

            // prepare the row of d to be eliminated, locating the
            // diagonal element using p from the Q.R. factorization
            final int    pj   = permutation[j];
            final double dpj  = diag[pj];
            if (dpj != 0) {
                Arrays.fill(lmDiag, j + 1, lmDiag.length, 0);
            }
            lmDiag[j] = dpj;

            //  the transformations to eliminate the row of d
            // modify only a single element of Qty
            // beyond the first n, which is initially zero.
            double qtbpj = 0;
            for (int k = j; k < rank; ++k) {
                final int pk = permutation[k];

                // determine a Givens rotation which eliminates the
                // appropriate element in the current row of d
                if (lmDiag[k] != 0) {

                    final double sin;
                    final double cos;
                    final double rkk = jacobian[k * parameterCount + pk];
                    if (MathUtil.abs(rkk) < MathUtil.abs(lmDiag[k])) {
                        final double cotan = rkk / lmDiag[k];
                        sin   = 1.0 / MathUtil.sqrt(1.0 + cotan * cotan);
                        cos   = sin * cotan;
                    } else {
                        final double tan = lmDiag[k] / rkk;
                        cos   = 1.0 / MathUtil.sqrt(1.0 + tan * tan);
                        sin   = cos * tan;
                    }

                    // compute the modified diagonal element of R and
                    // the modified element of (Qty,0)
                    jacobian[k * parameterCount + pk] = cos * rkk + sin * lmDiag[k];
                    final double temp = cos * work[k] + sin * qtbpj;
                    qtbpj = -sin * work[k] + cos * qtbpj;
                    work[k] = temp;

                    // accumulate the tranformation in the row of s
                    for (int i = k + 1; i < rank; ++i) {
                        final double rik = jacobian[i * parameterCount + pk];
                        final double temp2 = cos * rik + sin * lmDiag[i];
                        lmDiag[i] = -sin * rik + cos * lmDiag[i];
                        jacobian[i * parameterCount + pk] = temp2;
                    }

                }
            }

            // store the diagonal element of s and restore
            // the corresponding diagonal element of R
            final int index = j * parameterCount + permutation[j];
            lmDiag[j] = jacobian[index];
            jacobian[index] = solution[j];

        }

        // solve the triangular system for z, if the system is
        // singular, then obtain a least squares solution
        int nSing = rank;
        for (int i = 0; i < rank; ++i) {
            if ((lmDiag[i] == 0) && (nSing == rank)) {
                nSing = i;
            }
            if (nSing < rank) {
                work[i] = 0;
            }
        }

        if (nSing > 0) {
            for (int j = nSing - 1; j >= 0; --j) {
                final int pj = permutation[j];
                double sum = 0;
                for (int i = j + 1; i < nSing; ++i) {
                    sum += jacobian[i * parameterCount + pj] * work[i];
                }
                work[j] = (work[j] - sum) / lmDiag[j];
            }
        }

        // permute the components of z back to components of lmDir
        for (int i = 0; i < solution.length; ++i) {
            solution[permutation[i]] = work[i];
        }

    }

    /**
     * Set the threshold on the actual and predicted relative reductions of the cost.
     * <p><b>Default</b>: 1e-10</p>
     * @param t
     */
    public void setGradientTolerance(final double t) {
        gradientTolerance = t;
    }

    /**
     * Performs the Q.R. decomposition of the jacobian with column pivoting.
     */
    private void factorizePivoted() throws LegacyMathException {

        // initialize the pivot element search
        for (int i = 0; i < parameterCount; ++i) {
            permutation[i] = i;
            double norm2 = 0;
            for (int j = i; j < jacobian.length; j += parameterCount) {
                final double t = jacobian[j];
                norm2 += t * t;
            }
            columnNorms[i] = MathUtil.sqrt(norm2);
        }

        // transform the matrix column after column
        for (int i = 0; i < parameterCount; ++i) {

            // select the column with the greatest norm on active components
            int nextColumn = -1;
            double ak2 = Double.NEGATIVE_INFINITY;
            for (int k = i; k < parameterCount; ++k) {
                double norm2 = 0;
                final int ik = i * parameterCount + permutation[k];
                for (int j = ik; j < jacobian.length; j += parameterCount) {
                    final double t = jacobian[j];
                    norm2 += t * t;
                }
                if (Double.isInfinite(norm2) || Double.isNaN(norm2)) {
                    throw new LegacyMathException(ErrorCodes.QR_DECOMPOSITION_FAILED,
                            Integer.valueOf(observationCount),
                            Integer.valueOf(parameterCount));
                }
                if (norm2 > ak2) {
                    nextColumn = k;
                    ak2        = norm2;
                }
            }
            if (ak2 == 0) {
                nonzeroRank = i;
                return;
            }
            int pk                  = permutation[nextColumn];
            permutation[nextColumn] = permutation[i];
            permutation[i]          = pk;

            // choose alpha such that Hi*x = alpha*ei where ei is the i-th coordinate vector
            int i_i = i * parameterCount + pk;
            final double alpha = ((jacobian[i_i] > 0) ? -MathUtil.sqrt(ak2) : MathUtil.sqrt(ak2));
            final double betai = 1 / (ak2 - alpha * jacobian[i_i]);
            beta[pk] = betai;

            // transform the current column
            diagR[pk]     = alpha;
            jacobian[i_i] -= alpha;

            // transform the remaining columns
            for (int k = parameterCount - 1 - i; k > 0; --k) {
                final int dk = permutation[i + k] - pk;
                double gamma = 0;
                for (int j = i_i; j < jacobian.length; j += parameterCount) {
                    gamma += jacobian[j] * jacobian[j + dk];
                }
                gamma *= betai;
                for (int j = i_i; j < jacobian.length; j += parameterCount) {
                    jacobian[j + dk] -= gamma * jacobian[j];
                }
            }
        }
        nonzeroRank = this.rank;
    }

    /**
     * Set the threshold on the step bound relative to the norm of the scaled parameters.
     * <p><b>Default</b>: 1e-10</p>
     * @param t
     */
    public void setParameterTolerance(final double t) {
        parameterTolerance = t;
    }

    /** {@inheritDoc} */
    @Override
    public void prepare(final OptimizationProblem problem)
            throws LegacyMathException {
        initialize(problem);

        rank = MathUtil.min(observationCount, parameterCount);
        int i;

        // arrays shared with the other private methods
        diagR      = new double[parameterCount];
        beta       = new double[parameterCount];
        solution   = new double[parameterCount];
        permutation      = new int[parameterCount];
        columnNorms = new double[parameterCount];

        // local variables
        double delta=0;
        double xNorm = 0;
        final double[] diag    = new double[parameterCount];
        final double[] oldX    = new double[parameterCount];
        double[] oldRes        = new double[observationCount];
        final double[] work1   = new double[parameterCount];
        final double[] work2   = new double[parameterCount];
        final double[] work3   = new double[parameterCount];

        // evaluate the function at the starting point and calculate its norm
        updateResiduals();

        lambda = 0.0;

        boolean firstIteration = true;
        while (true) {
            // compute the Jacobian matrix
            computeJacobian();

            // the QR decomposition of the jacobian matrix is computed
            factorizePivoted();

            // apply the Householder transforms to the residuals
            applyHouseholder(residuals);
            // put the diagonal of R back into the jacobian
            for (i = 0; i < rank; ++i) {
                final int pk = permutation[i];
                jacobian[i * parameterCount + pk] = diagR[pk];
            }

            if (firstIteration) {
                // scale the parameters by the column norms of the first jacobian
                xNorm = 0;
                for (int k = 0; k < parameterCount; ++k) {
                    double dk = columnNorms[k];
                    if (dk == 0) {
                        dk = 1.0;
                    }
                    final double xk = dk * parameters[k].getValue();
                    xNorm += xk * xk;
                    diag[k] = dk;
                }
                xNorm = MathUtil.sqrt(xNorm);

                // initial step bound
                delta = (xNorm == 0) ? initialStep : (initialStep * xNorm);
            }

            // check orthogonality between function vector and jacobian columns
            double maxCosine = 0;
            if (cost != 0) {
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    final double s = columnNorms[pj];
                    if (s != 0) {
                        double sum = 0;
                        int index = pj;
                        for (int ik = 0; ik <= j; ++ik) {
                            sum += jacobian[index] * residuals[ik];
                            index += parameterCount;
                        }
                        maxCosine = MathUtil.max(maxCosine, MathUtil.abs(sum) / (s * cost));
                    }
                }
            }
            if (maxCosine <= costTolerance) {
                return;
            }

            // rescale if necessary
            for (i = 0; i < parameterCount; ++i) {
                diag[i] = MathUtil.max(diag[i], columnNorms[i]);
            }

            double coeff1 = 0;
            while (coeff1 < 0.0001) {

                // save the state
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    oldX[pj] = parameters[pj].getValue();
                }
                final double previousCost = cost;
                double[] tmpVec = residuals;
                residuals = oldRes;
                oldRes    = tmpVec;

                // determine the Levenberg-Marquardt parameter
                computeStep(oldRes, delta, diag, work1, work2, work3);

                // compute the new point and the norm of the evolution direction
                double lmNorm = 0;
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    solution[pj] = -solution[pj];
                    parameters[pj].setValue(oldX[pj] + solution[pj]);
                    final double s = diag[pj] * solution[pj];
                    lmNorm += s * s;
                }
                lmNorm = MathUtil.sqrt(lmNorm);
                // on the first iteration, adjust the initial step bound.
                if (firstIteration) {
                    delta = MathUtil.min(delta, lmNorm);
                }

                // Evaluate the function at x + s
                updateResiduals();

                double coeff2 = -1;
                if (0.1 * cost < previousCost) {
                    final double r = cost / previousCost;
                    coeff2 = 1.0 - r * r;
                }
                for (int j = 0; j < rank; ++j) {
                    final int pj = permutation[j];
                    final double dirJ = solution[pj];
                    work1[j] = 0;
                    int index = pj;
                    for (int ik = 0; ik <= j; ++ik) {
                        work1[ik] += jacobian[index] * dirJ;
                        index += parameterCount;
                    }
                }
                double coeff3 = 0;
                for (int j = 0; j < rank; ++j) {
                    coeff3 += work1[j] * work1[j];
                }
                double divide = previousCost * previousCost;
                coeff3       /= divide;
                double coeff4 = lambda * lmNorm * lmNorm / divide;
                double ratio  = coeff3 + 2.0 * coeff4;
                double sin    = -(coeff3 + coeff4);
                coeff1 = (ratio == 0.0 ? 0 : coeff2 / ratio);

                // update the step bound
                if (coeff1 <= 0.25) {
                    double tmp = (coeff2 < 0) ?
                            (0.5 * sin / (sin + 0.5 * coeff2)) : 0.5;
                    if ((0.1 * cost >= previousCost) || (tmp < 0.1)) {
                        tmp = 0.1;
                    }
                    delta = tmp * MathUtil.min(delta, 10.0 * lmNorm);
                    lambda /= tmp;
                } else if ((lambda == 0.0) || (coeff1 >= 0.75)) {
                    delta = 2 * lmNorm;
                    lambda *= 0.5;
                }

                // test for successful iteration.
                if (coeff1 >= .0001) {
                    // compute the norm of the scaled parameters
                    firstIteration = false;
                    xNorm = 0;
                    for (int k = 0; k < parameterCount; ++k) {
                        final double xK = diag[k] * parameters[k].getValue();
                        xNorm += xK * xK;
                    }
                    xNorm = MathUtil.sqrt(xNorm);
                } else { // failed iteration, reset the previous values
                    cost = previousCost;
                    for (int j = 0; j < rank; ++j) {
                        final int pj = permutation[j];
                        parameters[pj].setValue(oldX[pj]);
                    }
                    tmpVec    = residuals;
                    residuals = oldRes;
                    oldRes    = tmpVec;
                }

                // check convergence
                if ((MathUtil.abs(coeff2) <= gradientTolerance) &&
                        (ratio <= gradientTolerance) &&
                        (coeff1 <= 2.0) ||
                        (delta <= parameterTolerance * xNorm)) {
                    return;
                }

                // the tolerances are too small to be reached
                if ((MathUtil.abs(coeff2) <= 2.2204e-16) &&
                        (ratio <= 2.2204e-16) &&
                        (coeff1 <= 2.0)) {
                    throw new LegacyMathException(ImageMetadataReader.F(""), gradientTolerance);
                }
                if (delta <= 2.2204e-16 * xNorm) {
                    throw new LegacyMathException(MessageText.decodeString(""), parameterTolerance);
                }
                if (maxCosine <= 2.2204e-16) {
                    throw new LegacyMathException(ImageMetadataReader.F(""), costTolerance);
                }
            }
        }
    }

    /**
     * Determine the Levenberg-Marquardt parameter and direction.
     * <p>The direction is stored in {@code solution} and the parameter in {@code lambda},
     * such that the scaled length of the direction stays close to {@code delta}.</p>
     * @param qt
     * @param delta
     * @param diag
     * @param work1
     * @param work2
     * @param work3
     */
    private void computeStep(final double[] qt, final double delta,
                             final double[] diag, final double[] work1,
                             final double[] work2, final double[] work3) {

        // compute the Gauss-Newton direction; columns beyond the
        // nonzero rank get a zero component
        for (int i = 0; i < nonzeroRank; ++i) {
            final int pk = permutation[i];
            solution[pk] = qt[i];
        }

        for (int i = nonzeroRank; i < parameterCount; ++i) {
            solution[permutation[i]] = 0;
        }
        for (int k = nonzeroRank - 1; k >= 0; --k) {
            final int pk = permutation[k];
            final double ypk = solution[pk] / diagR[pk];
            for (int i = 0; i < k; ++i) {
                solution[permutation[i]] -= ypk * jacobian[pk + i * parameterCount];
            }
            solution[pk] = ypk;
        }

        // accept the Gauss-Newton direction if its scaled norm is close enough to delta
        double norm = 0;
        for (int i = 0; i < rank; ++i) {
            final int pi = permutation[i];
            final double si = diag[pi] * solution[pi];
            work1[pi] = si;
            norm += si * si;
        }
        norm = MathUtil.sqrt(norm);
        double diff = norm - delta;
        if (diff <= (.1 * delta)) {
            lambda = 0;
            return;
        }

        // lower bound for lambda, available when the jacobian has full rank
        double parl = 0;
        if (nonzeroRank == rank) {
            for (int i = 0; i < rank; ++i) {
                final int pj = permutation[i];
                work1[pj] *= diag[pj] / norm;
            }
            double sum2 = 0;
            for (int i = 0; i < rank; ++i) {
                final int pj = permutation[i];
                double sum = 0;
                final int tStart = pj;
                for (int j = 0; j < i; ++j) {
                    sum += jacobian[tStart + j * parameterCount] * work1[permutation[j]];
                }
                final double s = (work1[pj] - sum) / diagR[pj];
                work1[pj] = s;
                sum2 += s * s;
            }
            parl = diff / (delta * sum2);
        }

        // calculate an upper bound, paru, for lambda
        double sum2 = 0;
        for (int i = 0; i < rank; ++i) {
            final int pj  = permutation[i];
            double sum = 0;
            final int tStart =  pj;
            for (int j = 0; j <= i; ++j) {
                sum += jacobian[tStart + j * parameterCount] * qt[j];
            }
            sum /= diag[pj];
            sum2 += sum * sum;
        }
        double gNorm = MathUtil.sqrt(sum2);
        double paru = gNorm / delta;

        if (paru == 0) {
            paru = 2.2251e-308 / MathUtil.min(delta, 0.1);
        }

        // start lambda inside [parl, paru]
        lambda = MathUtil.min(paru, MathUtil.max(lambda, parl));

        if (lambda == 0) {
            lambda = gNorm / norm;
        }
        // refine lambda, at most eleven times
        int count = 10;
        while (count >= 0) {//   evaluate the function at the current value of lambda
            if (lambda == 0) {
                lambda = MathUtil.max(2.2251e-308, 0.001 * paru);
            }
            final double sqrt = MathUtil.sqrt(lambda);
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                work1[pj] = sqrt * diag[pj];
            }
            rotateAndSolve(qt, work1, work2, work3); // overwrites solution
            norm = 0;
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                final double si = diag[pj] * solution[pj];
                work3[pj] = si;
                norm += si * si;
            }
            norm = MathUtil.sqrt(norm);
            final double previousDiff = diff;
            diff = norm - delta;
            if ((MathUtil.abs(diff) <= 0.1 * delta) || ((parl == 0) && (diff <= previousDiff) && (previousDiff < 0))) {
                return;
            }
            // compute the Newton correction
            for (int i = 0; i < rank; ++i) {
                final int pi = permutation[i];
                work1[pi] = work3[pi] * diag[pi] / norm;
            }
            for (int j = 0; j < rank; ++j) {
                final int pj = permutation[j];
                work1[pj] /= work2[j];
                final double tmpj = work1[pj];
                for (int i = j + 1; i < rank; ++i) {
                    work1[permutation[i]] -= jacobian[i * parameterCount + pj] * tmpj;
                }
            }
            sum2 = 0;
            for (int j = 0; j < rank; ++j) {
                final double s = work1[permutation[j]];
                sum2 += s * s;
            }
            double correction = diff / (delta * sum2);
            // restrict the range
            if (diff > 0) {
                parl = MathUtil.max(parl, lambda);
            } else if (diff < 0) {
                paru = MathUtil.min(paru, lambda);
            }
            lambda = MathUtil.max(parl, lambda + correction);
            count--;
        }
    }

    /**
     * Set the factor to use for the initial step size for the
     * Levenberg-Marquardt (LM) algorithm.
     *
     * <p><b>Default</b>: 100.0</p>
     * @param factor
     */
    public void setInitialStep(final double factor) {
        initialStep = factor;
    }

    /**
     * Set the threshold on the cosine between the residuals and the jacobian columns.
     * <p><b>Default</b>: 1e-10</p>
     * @param epsilon
     */
    public void setCostTolerance(final double epsilon) {
        costTolerance = epsilon;
    }

    /**
     * Build an optimizer for least squares problems.
     * <p>The default values for the algorithm settings are:
     *   <ul>
     *    <li>evaluations limit = {@code 1000}</li>
     *    <li>initial step bound factor = {@code 100}</li>
     *    <li>gradient tolerance = {@code 1.0e-10}</li>
     *    <li>parameter tolerance = {@code 1.0e-10}</li>
     *    <li>cost tolerance = {@code 1.0e-10}</li>
     *   </ul>
     * </p>
     */
    public LevenbergMarquardtOptimizer() {
        setMaxEvaluations(1000);
        setInitialStep(100.0);
        setGradientTolerance(1.0e-10);
        setParameterTolerance(1.0e-10);
        setCostTolerance(1.0e-10);
    }
}
