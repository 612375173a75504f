/*
 * A matrix visitor that divides each visited value by the singular value for its row index and
 * writes the result into a shared array.
 */
package unnamed;

public class ScaledMatrix extends MatrixVisitor {

    public ScaledMatrix(final PrincipalComponents mv,
                 final double[][]          values) {

        scaler = mv;
        this.values = values;
    }

    @Override
    public void visit(final int xm, final int ym, final double value) {
        // Example: with value 6 at xm=1 and a singular value of 3 at index 1, values[1][ym]
        // becomes 2.
        values[xm][ym] = value / PrincipalComponents.singularValuesOf(scaler)[xm];
    }

    public final PrincipalComponents scaler;
    public final double[][] values;

}
