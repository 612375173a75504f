package unnamed;

/**
 * Calculates the LUP-decomposition of a square matrix.
 * <p>The LUP-decomposition of a matrix A consists of three matrices L, U and
 * P that satisfy: PA = LU. L is lower triangular (with unit diagonal terms),
 * U is upper triangular and P is a permutation matrix. All matrices are m&times;m.</p>
 */
public class LUDecomposition implements DecompositionSource {
  /**
   * Default bound to determine effective singularity in LU decomposition.
   */
  private static final double SINGULARITY_THRESHOLD = 1e-11;

  /**
   * Entries of LU decomposition.
   */
  private double[][] lu;

  /**
   * Pivot permutation associated with LU decomposition.
   */
  private int[] pivot;
  private RealMatrix lower;
  private RealMatrix inverse;
  private RealMatrix upper;

  /**
   * Parity of the permutation associated with the LU decomposition.
   */
  private boolean evenPermutation;

  /**
   * Singularity indicator.
   */
  private boolean singular;

  public LUDecomposition(RealMatrix matrix)
     throws FormattedException {
     this(matrix, 1e-11D);
  }

  public LUDecomposition(RealMatrix matrix, double singularityThreshold)
     throws IndexRangeException {
     if(!matrix.isSquare()) {
        throw new IndexRangeException(
                matrix.getRowDimension(), matrix.getColumnDimension());
     } else {
        int m = matrix.getColumnDimension();
        this.lu = matrix.getData();
        this.pivot = new int[m];
        this.lower = null;
        this.inverse = null;
        this.upper = null;

        for(int row = 0; row < m; ++row) {
           this.pivot[row] = row;
        }

        this.evenPermutation = true;
        this.singular = false;

        for(int col = 0; col < m; ++col) {
           double sum = 0.0D;

           // upper part of the column
           for(int row = 0; row < col; ++row) {
              double[] luRow = this.lu[row];
              sum = luRow[col];

              for(int i = 0; i < row; ++i) {
                 sum -= luRow[i] * this.lu[i][col];
              }

              luRow[col] = sum;
           }

           // lower part of the column, keeping the row with the largest magnitude as pivot
           int pivotRow = col;
           double largest = Double.NEGATIVE_INFINITY;

           for(int row = col; row < m; ++row) {
              double[] luRow = this.lu[row];
              sum = luRow[col];

              for(int i = 0; i < col; ++i) {
                 sum -= luRow[i] * this.lu[i][col];
              }

              luRow[col] = sum;
              if(MathUtil.abs(sum) > largest) {
                 largest = MathUtil.abs(sum);
                 pivotRow = row;
              }
           }

           if(MathUtil.abs(this.lu[pivotRow][col]) < singularityThreshold) {
              this.singular = true;
              return;
           }

           if(pivotRow != col) {
              double tmp = 0.0D;
              double[] luPivot = this.lu[pivotRow];
              double[] luCol = this.lu[col];
              for(int i = 0; i < m; ++i) {
                 tmp = luPivot[i];
                 luPivot[i] = luCol[i];
                 luCol[i] = tmp;
              }

              int temp = this.pivot[pivotRow];
              this.pivot[pivotRow] = this.pivot[col];
              this.pivot[col] = temp;
              this.evenPermutation = !this.evenPermutation;
           }

           double luDiag = this.lu[col][col];

           for(int row = col + 1; row < m; ++row) {
              this.lu[row][col] /= luDiag;
           }
        }
     }
  }

  public RealMatrix getP() {
     if(this.upper == null && !this.singular) {
        int n = this.pivot.length;
        this.upper = Matrices.zeros(n, n);

        for(int i = 0; i < n; ++i) {
           this.upper.setEntry(i, this.pivot[i], 1.0D);
        }
     }

     return this.upper;
  }

  public RealMatrix getL() {
     if(this.lower == null && !this.singular) {
        int n = this.pivot.length;
        this.lower = Matrices.zeros(n, n);

        for(int i = 0; i < n; ++i) {
           double[] luI = this.lu[i];

           for(int j = 0; j < i; ++j) {
              this.lower.setEntry(i, j, luI[j]);
           }

           this.lower.setEntry(i, i, 1.0D);
        }
     }

     return this.lower;
  }

  public RealMatrix getU() {
     if(this.inverse == null && !this.singular) {
        int n = this.pivot.length;
        this.inverse = Matrices.zeros(n, n);

        for(int i = 0; i < n; ++i) {
           double[] luI = this.lu[i];

           for(int j = i; j < n; ++j) {
              this.inverse.setEntry(i, j, luI[j]);
           }
        }
     }

     return this.inverse;
  }

  public int[] getPivot() {
     return (int[])this.pivot.clone();
  }

  public double determinant() {
     if(this.singular) {
        return 0.0D;
     } else {
        int m = this.pivot.length;
        double determinant = this.evenPermutation?1.0D:-1.0D;

        for(int i = 0; i < m; ++i) {
           determinant *= this.lu[i][i];
        }

        return determinant;
     }
  }

  public DecompositionSolver getSolver() {
     return new LUSolver(this.lu, this.pivot, this.singular, null);
  }
}
