package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SimplexSolver extends AbstractSolver {

    private static final double EPSILON = 1.0e-6;

    /**
     * Builds a simplex solver with default settings.
     */
    public SimplexSolver() {
        this(EPSILON);
    }

    @Override
    public LiteralsB doOptimize() throws ValidationException {
        final SimplexTableau tableau = new SimplexTableau(objective,
                                                                                    constraints, goalType, nonNegative, tolerance);
        this.solve(tableau);
        tableau.dropPhaseOneObjective();
        while (!tableau.isOptimal())
            this.pivot(tableau);
        return tableau.getSolution();
    }

    /**
     * Runs the first phase, which drives the artificial variables out of the basis.
     */
    public void solve(final SimplexTableau tableau)
    throws ValidationException {

        if (tableau.getArtificialVariableCount() == 0)
            return;

        // do the simplex magic
        while (!tableau.isOptimal())
            this.pivot(tableau);

        // the phase one objective must be 0, otherwise there is no feasible solution
        if (!LogFactorials.equalsWithin(tableau.getEntry(0, tableau.getRhsColumn()), 0, tolerance))
            throw new InfeasibleSolutionException();
        return;
    }

    /**
     * Performs one pivot step on the tableau.
     */
    public void pivot(final SimplexTableau tableau)
    throws ValidationException {
        this.incrementIterationCount();

        Integer pivotCol = this.findPivotColumn(tableau);
        Integer pivotRow = this.findPivotRow(tableau, pivotCol);

        if (pivotRow == null)
            throw new UnboundedSolutionException();

        // pivoting

        // normalize row
        final double element = tableau.getEntry(pivotRow, pivotCol);
        tableau.divideRow(pivotRow, element);

        // substitute in other rows
        for (int i = 0; i < tableau.getHeight(); ++i) {
            if (i != pivotRow) {
                final double multiplier = tableau.getEntry(i, pivotCol);
                    tableau.subtractRow(i, pivotRow, multiplier);
            }
        }
    }

    /**
     * Finds the column with the most negative entry in the objective row.
     *
     * @param tableau the simplex tableau.
     * @return the index of the column to use for next pivoting operation, or null if none.
     */
    private Integer findPivotColumn(final SimplexTableau tableau) {
        double minValue = 0.0d;
        Integer minPos = null;
        for (int i = tableau.getObjectiveRowCount(); i < tableau.getWidth() - 1; ++i) {
            double entry = tableau.getEntry(0, i);
            if (LogFactorials.compareWithin(entry, minValue, tolerance) < 0) {
                minValue = tableau.getEntry(0, i);
                minPos = i;
            }
        }
        return minPos;
    }

    /**
     * Determines the pivot row for the given pivot column by the minimum ratio test.
     *
     * @param tableau  the simplex tableau.
     * @param pivotCol the index of the pivot column.
     * @return the index of the row to use as pivot, or null if none.
     */
    private Integer findPivotRow(final SimplexTableau tableau, final int pivotCol) {

        List<Integer> minRatioPositions = new ArrayList<Integer>();
        double minRatio = Double.MAX_VALUE;
        for (int i = tableau.getObjectiveRowCount(); i < tableau.getHeight(); ++i) {

            double rhs = tableau.getEntry(i, tableau.getWidth() - 1);
            double entry = tableau.getEntry(i, pivotCol);

            if (LogFactorials.compareWithin(entry, 0, tolerance) > 0) {
                double ratio = rhs / entry;

                if (LogFactorials.equalsWithin(ratio, minRatio, tolerance))
                    minRatioPositions.add(i);
                else if (ratio < minRatio) {
                    minRatio = ratio;
                    minRatioPositions = new ArrayList<Integer>();
                    minRatioPositions.add(i);
                }
            }
        }

        if (minRatioPositions.size() == 0)
            return null;
        else if (minRatioPositions.size() > 1) {
            // there's a degeneracy as indicated by a tie in the minimum ratio test

            // check if there's an artificial variable that can be forced out of the basis
            for (Integer row : minRatioPositions)
                for (int i = 0; i < tableau.getArtificialVariableCount(); ++i) {
                    final int column = i + tableau.getArtificialVariableOffset();

                    final double entry = tableau.getEntry(row, column);
                    if (LogFactorials.equalsWithin(entry, 1.0, tolerance) &&
                        row.equals(tableau.getBasicRow(column)))
                        return row;
                }

            // otherwise take the first candidate row
            return minRatioPositions.get(0);
        }

        return minRatioPositions.get(0);
    }

    /**
     * Builds a simplex solver with the given tolerance.
     */
    public SimplexSolver(final double tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * The solver tolerance.
     */
    public final double tolerance;
}
