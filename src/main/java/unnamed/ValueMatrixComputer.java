/*
 * Builds one row per curve in the library by evaluating that curve's Y values at t with the
 * library's evaluator. Rows follow the curve collection's iteration order.
 */
package unnamed;

public class ValueMatrixComputer implements MatrixFunction
{
    public final CurveLibrary library;

    public ValueMatrixComputer(CurveLibrary library)
    {
        this.library = library;
    }

    @Override
    public double[][] computeValues(double[] t) throws ValuesException, IllegalArgumentException
    {
        // The curve collection is fetched twice, so its size must not change between sizing the
        // array and filling it.
        double[][] result = new double[CurveSet.getCurves(library.curves).size()][];
        int i = 0;
        for (Vector33 curve : CurveSet.getCurves(library.curves))
        {
            result[i++] = CurveLibrary.getEvaluator(library)
                    .evaluate(curve.getY(), t);
        }
        return result;
    }
}
