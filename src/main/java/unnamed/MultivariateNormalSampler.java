package unnamed;

/**
 * Generator for samples from a given multivariate normal distribution.
 * The sampling is done based on a pivoted Cholesky decomposition of the
 * covariance matrix, and subsequently drawing one value from the provided
 * DoubleSource generator for each column of the decomposition.
 *
 */
public class MultivariateNormalSampler implements DoubleArraySource {

  /**
   * The factor of the Cholesky decomposition, or rather that part of it that
   * is non-zero.
   */
  private Matrix factor;

  /**
   * The mean vector.
   */
  private final double[] mean;

  /**
   * The rank of the decomposed matrix, i.e. the number of columns of the
   * factor that are set.
   */
  private int rank;

  /**
   * Random data generator object.
   */
  private final DoubleSource generator;

  /**
   * Vector of standard normally distributed variates.
   */
  private final double[] normals;

  /**
   * Returns the rank of the decomposed covariance matrix.
   *
   * @return the rank of decomposed matrix.
   */
  public int getRank() {
    return rank;
  }

  /**
   * Returns a reference to the Cholesky factor of the covariance matrix.
   *
   * @return the Cholesky factor.
   */
  public Matrix getFactor() {
    return factor;
  }

  /**
   * Returns the underlying source of standard normally distributed values.
   *
   * @return the underlying source of normals.
   */
  public DoubleSource getGenerator() {
    return generator;
  }

  /**
   * Creates a sampler with zero means for every component.
   *
   * <p>Only the lower triangular part of the given covariance is used for
   * decomposition, the other half is assumed to be a mirror of it.
   *
   * @param source the matrix which determines the covariance structure of
   * the vectors this class yields.
   * @param threshold the threshold below which a diagonal pivot is
   * considered zero.
   * @param generator scalar source to provide the samples source.
   * @throws NotPositiveDefinite if the first pivot is below the threshold,
   * or a remaining diagonal entry is below the negated threshold.
   */
  public MultivariateNormalSampler(
          Matrix source, double threshold, DoubleSource generator)
          throws NotPositiveDefinite {
    // Set means to zero.
    int size = source.getDimension();
    mean = new double[size];
    for (int i = 0; i < size; i++) {
      mean[i] = 0.0;
    }
    // Decompose.
    decompose(source, threshold);
    // Initialize the rest.
    this.generator = generator;
    normals = new double[rank];
  }


  /**
   * Generates the next Gaussian variate vector as a new array.
   *
   * @return the next pseudo-random Gaussian multi-variate double vector.
   */
  public double[] getValues() {
    // Produce standard normal deviates.
    for (int i = 0; i < rank; i++) {
      normals[i] = generator.value();
    }

    // Transform them and augment with mean.
    double[] result = new double[mean.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = mean[i];
      for (int j = 0; j < rank; j++) {
        result[i] += factor.getEntry(i, j) * normals[j];
      }
    }
    return result;
  }


  /**
   * Decompose the given matrix by a pivoted Cholesky decomposition. The
   * decomposition stops at the first pivot below the threshold; the rank
   * is then the number of columns of the decomposition that are kept.
   *
   * @param source the source matrix to decompose.
   * @param small the threshold below which a pivot is considered zero.
   * @throws NotPositiveDefinite if the first pivot is below the threshold,
   * or a remaining diagonal entry is below the negated threshold.
   */
  private void decompose(Matrix source, double small)
          throws NotPositiveDefinite {
    // Extract dimension and entries. Dimensions should match.
    int n = source.getDimension();
    double[][] m = source.getData();
    // Make a lower triangular matrix for the decomposition.
    double[][] e = new double[n][n]; // Auto-zero.
    // Init pivot data: the row to use for each step.
    int[] k = new int[n];
    int[] p = new int[n];
    for(int i = 0; i < n; i++) p[i] = i;
    rank = 0;
    // Make decompositions.
    for(boolean d = true; d;) {
      // Search pivot for given step.
      k[rank] = rank;
      for(int i = rank + 1; i < n; i++) {
        int ii = p[i];
        int kk = p[k[rank]];
        if(m[ii][ii] > m[kk][kk]) k[rank] = i;
      }
      // Exchange data using pivot.
      if(k[rank] != rank) {
        int t = p[rank];
        p[rank] = p[k[rank]];
        p[k[rank]] = t;
      }
      // Get normal index.
      int i = p[rank];
      if(m[i][i] < small) {
        // Indicate non-positive definiteness.
        if(rank == 0) throw new NotPositiveDefinite();
        // The remaining diagonal must not be clearly negative.
        for(int j = rank; j < n; j++) {
          if(m[p[j]][p[j]] < -small) throw new NotPositiveDefinite();
        }
        // Bailout on success.
        rank++;
        d = false;
        continue;
      }
      // Cholesky calculation for current row.
      double h = MathUtil2.sqrt(m[i][i]);
      e[rank][rank] = h;
      double g = 1.0 / h;
      for(int j = rank + 1; j < n; j++) {
        // Factor current row and adjust rest of non-pivot diagonal.
        int ij = p[j];
        double gh = g * m[ij][i];
        e[j][rank] = gh;
        m[ij][ij] -= gh * gh;
        // Adjust non-pivot non-diagonal.
        for(int c = rank + 1; c < j; c++) {
          int ik = p[c];
          double v = m[ij][ik] - gh * e[c][rank];
          m[ij][ik] = v;
          m[ik][ij] = v;
        }
      }
      // Increase rank and possibly continue.
      d = ++rank < n;
    }
    // Make new matrix with all part of the decomposition up to the rank.
    factor = Matrices.zeros(n, rank);
    for(int i = 0; i < n; i++)
      for(int j = 0; j < rank; j++) factor.setEntry(p[i], j, e[i][j]);
  }


  /**
   * Creates a sampler with the given means for each component.
   *
   * @param m the expectation vector.
   * @param source the matrix which determines the covariance structure of
   * the vectors this class yields.
   * @param threshold the threshold below which a diagonal pivot is
   * considered zero.
   * @param generator scalar source to provide the samples source.
   * @throws DimensionMismatchException if the dimension of the expectation
   * vector does not match that of the covariance.
   * @throws NotPositiveDefinite if the first pivot is below the threshold,
   * or a remaining diagonal entry is below the negated threshold.
   */
  public MultivariateNormalSampler(double[] m, Matrix source, double threshold,
          DoubleSource generator) throws NotPositiveDefinite,
          DimensionMismatchException {
    // Check expectation dimension.
    int n = source.getDimension();
    if(m.length != n) throw new DimensionMismatchException(m.length, n);
    // Clone
    mean = m.clone();
    // Decompose.
    decompose(source, threshold);
    // Initialize the rest.
    this.generator = generator;
    normals = new double[rank];
  }
}
