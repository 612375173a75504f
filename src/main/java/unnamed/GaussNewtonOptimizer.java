/*
 * Gauss-Newton iteration over the fields of VectorialOptimizerBase, using either an LU or a QR
 * solver on the normal equations.
 */
package unnamed;

public class GaussNewtonOptimizer extends VectorialOptimizerBase {

	@Override
	public FrameResult doOptimize() throws ValuesException, ValidationException, IllegalArgumentException {
		FrameResult current = null;
		boolean converged = false;
		// Each pass re-evaluates residuals and the Jacobian at the current point, adds one solved
		// increment to the point, and stops when TagNames.converged accepts the previous and
		// current results. The test starts on the second pass, because the first pass has no
		// previous result.
		while(!converged) {
			this.incrementIterationsCounter();
			FrameResult previous = current;
			this.updateResidualsAndCost();
			this.updateJacobian();
			// Built before the point is updated in this pass.
			current = new FrameResult(this.point, this.objective);
			double[] gradient = new double[this.cols];
			double[][] normalMatrix = new double[this.cols][this.cols];
			for(int i = 0; i < this.rows; ++i) {
				double[] jacobianRow = this.jacobian[i];
				double weight = this.residualsWeights[i];
				// For every row, the residual weighted by its row weight adds to the gradient, and
				// the row's weighted outer product adds to the normal matrix.
				double residual = this.objective[i] - this.targetValues[i];
				double weightedResidual = weight * residual;
				for(int j = 0; j < this.cols; ++j) {
					gradient[j] += weightedResidual * jacobianRow[j];
				}
				for(int k = 0; k < this.cols; ++k) {
					double[] normalRow = normalMatrix[k];
					double weightedEntry = weight * jacobianRow[k];
					for(int l = 0; l < this.cols; ++l) {
						normalRow[l] += weightedEntry * jacobianRow[l];
					}
				}
			}
			try {
				RealMatrix realMatrix = new DenseMatrix2(normalMatrix);
				// useLu picks LU, otherwise QR. A FormattedException from building the solver or
				// solving becomes a SINGULAR_MATRIX ValidationException.
				MatrixSolver2 solver = this.useLu ? new LUDecomposition(realMatrix).getSolver() : new QRDecomposition(realMatrix).getBounds();
				double[] increment = solver.solveVector(gradient);
				for(int i = 0; i < this.cols; ++i) {
					this.point[i] += increment[i];
				}
			} catch(FormattedException formattedException) {
				throw new ValidationException(Messages4.SINGULAR_MATRIX);
			}
			if(previous != null) {
				converged = TagNames.converged(this.getIterations(), previous, current);
			}
		}
		return current;
	}

	public GaussNewtonOptimizer(boolean useLu) {
		this.useLu = useLu;
	}

	private final boolean useLu;

}
