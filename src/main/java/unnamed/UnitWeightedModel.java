/*
 * Configures an EmbeddedRungeKuttaIntegrator with empty value and Jacobian tables, a single unit
 * weight, a new DifferenceVector, and the given minimum advance.
 */
package unnamed;

public class UnitWeightedModel
        extends EmbeddedRungeKuttaIntegrator
{
    private static final double[] EMPTY_VALUES = new double[0];
    private static final double[] UNIT_WEIGHTS = new double[] { 1.0 };
    private static final double[][] EMPTY_JACOBIAN = new double[0][];

    public UnitWeightedModel(double minimumAdvance)
    {
        super(TextUtil.format(""),
                EMPTY_VALUES, EMPTY_JACOBIAN, UNIT_WEIGHTS,
              new DifferenceVector(), minimumAdvance);
    }
}
