/*
 * Fills values and derivatives at a fraction theta of the current step from the saved stages in
 * stageMatrix. Each value is previousValues plus stepSize times a sum of stage rows 0, 2, 3, 4 and
 * 5, weighted by polynomials in theta; row 1 is not read. stageMatrix therefore needs at least six
 * rows, each at least values.length long. copy returns a new instance built through the copy
 * constructor.
 */
package unnamed;

public class ThirdOrderInterpolator extends IntegratorState
{
    private static final long serialVersionUID = -3583240427587318654L;
    
    @Override
    public HistogramInterval copy()
    {
        return new ThirdOrderInterpolator(this);
    }
    
    @Override
    public void interpolate(double theta, double oneMinusThetaH)
        throws MessageException
    {
        final double theta2 = theta * theta;
        final double f1 = (-1.0 / 12.0 + theta
            * (1 + theta * (-15.0 / 4.0 + theta * (16.0 / 3.0 - 5.0 / 2.0
                * theta)))) * stepSize;
        final double f2 = (-27.0 / 32.0 + theta2
            * (459.0 / 32 + theta * (-243.0 / 8 + 135.0 / 8 * theta)))
            * stepSize;
        final double f3 = (4.0 / 3.0 + theta2
            * (-22 + theta * (152.0 / 3.0 - 30 * theta))) * stepSize;
        final double f4 = (-125.0 / 96 + theta2
            * (375.0 / 32 + theta * (-625.0 / 24 + 125.0 / 8 * theta)))
            * stepSize;
        final double f5 = (-5.0 / 48 + theta2 * (-5.0 / 16 + theta * 5.0 / 12))
            * stepSize;
        // Each d coefficient is the derivative in theta of the matching f coefficient divided by
        // stepSize. For example, f5 over stepSize is -5/48 - 5/16 theta squared + 5/12 theta
        // cubed, whose derivative is d5 = -5/8 theta + 5/4 theta squared. At theta = 0 only d0 = 1
        // is non-zero, so derivatives equal row 0.
        final double d0 = 1 + theta * (-7.5 + theta * (16.0 + -10 * theta));
        final double d2 = theta * (459.0 / 16 + theta * (-729.0 / 8 + 135.0 / 2
            * theta));
        final double d3 = theta * (-44.0 + theta * (152.0 - 120 * theta));
        final double d4 = theta * (375.0 / 16 + theta * (-625.0 / 8 + 125.0 / 2
            * theta));
        final double d5 = theta * 5.0 / 8 * (2 * theta - 1);
        for(int i = 0;i < values.length;++i)
        {
            final double s0 = stageMatrix[0][i];
            final double s2 = stageMatrix[2][i];
            final double s3 = stageMatrix[3][i];
            final double s4 = stageMatrix[4][i];
            final double s5 = stageMatrix[5][i];
            values[i] = previousValues[i] + f1 * s0 + f2 * s2 + f3 * s3 + f4
                * s4 + f5 * s5;
            derivatives[i] = d0 * s0 + d2 * s2 + d3 * s3 + d4 * s4 + d5 * s5;
        }
    }
    
    public ThirdOrderInterpolator()
    {
    }
    
    public ThirdOrderInterpolator(ThirdOrderInterpolator state)
    {
        super(state);
    }
}
