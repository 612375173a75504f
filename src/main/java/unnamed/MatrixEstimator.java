package unnamed;

@Deprecated
public interface MatrixEstimator {

	/**
	 * 准备计算输出值。
	 * @param data Data provider.
	 */
	public void prepare(EstimationProblem data) throws LegacyMathException;

	/**
	 * 计算输出值。
	 * @param data Data provider.
	 */
	public double[] computeVector(EstimationProblem data) throws LegacyMathException;

	/**
	 * 计算输出矩阵。
	 * @param data Data provider.
	 */
	public double[][] computeMatrix(EstimationProblem data) throws LegacyMathException;

	/**
	 * 计算输出标量。
	 * @param data Data provider.
	 */
	public double computeScalar(EstimationProblem data);

}
