/*
 * Computes a variance that sums squared deviations only from values on one side of the mean,
 * chosen by the Alternative's selectsAboveMean, then divides by n - 1 when bias-corrected or by n
 * otherwise. Each public variance method either derives the mean with CountTracker or takes it
 * from the caller, then goes through computeVariance with the stored or a per-call alternative.
 * The alternative and bias flag are instance state set by constructors or setters, and copyInto
 * carries them, together with the data from getData, into copies.
 */
package unnamed;

import java.io.Serializable;

public class Variance extends AbstractStatistic implements Serializable
{

	private static final long serialVersionUID = -2653430366886024994L;
	public static final Alternative defaultAlternative = Alternative.DEFAULT;
    
    public static final Alternative twoSidedAlternative =  Alternative.TWO_SIDED;
    private Alternative alternative = Alternative.DEFAULT;
    /**
     * true divides by n - 1, false by n.
     */
    private boolean biasCorrected = true;

    @Override
    public double variance(
        double[] values)
    {
        // A null array is rejected with DomainException before the range overload dereferences it.
        if (values == null)
        {
            throw new DomainException(Messages4.NULL_INPUT_ARRAY);
        }
        return this.variance(values, 0, values.length);
    }
    
    public Variance()
    {
        
    }

    public Alternative getAlternative()
    {
        return alternative;
    }
    
    public void setAlternative(Alternative alternative)
    {
        this.alternative = alternative;
    }
    
    public Variance(Alternative alternative)
    {
        this.alternative = alternative;
    }
    
    public Variance(boolean biasCorrected)
    {
        this.biasCorrected = biasCorrected;
    }
    
    public Variance(boolean biasCorrected, Alternative alternative)
    {
        this.biasCorrected = biasCorrected;
        this.alternative = alternative;
    }
    
    public Variance(Variance s)
    {
        copyInto(s, this);
    }
    
    /**
     * Copies the data from getData, the bias flag and the alternative from s into t; copy() and
     * the copy constructor both rely on it.
     */
    public static void copyInto(Variance s, Variance t)
    {
        t.setData(s.getData());
        t.biasCorrected = s.biasCorrected;
        t.alternative = s.alternative;
    }

    @Override
    public Variance copy()
    {
        Variance result = new Variance();
        copyInto(this, result);
        return result;
    }

    @Override
	public double variance(double[] values, int begin, int length)
    {
        CountTracker m = new CountTracker();
        // The mean comes from CountTracker over the requested range; the stored alternative and
        // bias flag then drive computeVariance.
        double mean = m.evaluate(values, begin, length);
        return computeVariance(values, mean, this.alternative, this.biasCorrected, 0, values.length);
    }

    /**
     * Uses the caller's mean, skipping CountTracker, with a one-off alternative in place of the
     * stored one.
     */
    public double varianceAround(double[] values, double mean, Alternative alternative)
    {
        return computeVariance(values, mean, alternative, this.biasCorrected, 0, values.length);
    }
    
    public double varianceAround(double[] values, double mean)
    {
        return computeVariance(values, mean, this.alternative, this.biasCorrected, 0, values.length);
    }
    
    /**
     * Derives the mean from CountTracker over the whole array but applies the given alternative
     * for this call only.
     */
    public double varianceWithAlternative(double[] values, Alternative alternative)
    {
        CountTracker m = new CountTracker();
        double mean = m.evaluate(values);
        return computeVariance(values, mean, alternative, this.biasCorrected, 0, values.length);
    }
    
    public boolean isBiasCorrected()
    {
        return biasCorrected;
    }

    public void setBiasCorrected(boolean biasCorrected)
    {
        this.biasCorrected = biasCorrected;
    }
    
    public double computeVariance(double values[], double mean, Alternative alternative, boolean biasCorrect, int begin, int length)
    {
        verifyRange(values, begin, length);
        // Size checks use the whole array: empty gives NaN and a single value gives 0.
        if (values.length == 0)
        {
            return Double.NaN;
        }
        else if (values.length == 1)
        {
            return 0.0;
        }
        else
        {
            boolean aboveMean = false;
            
            // The alternative alone decides the side: above the mean when selectsAboveMean is
            // true, otherwise at or below it.
            if (alternative.selectsAboveMean())
            {
                aboveMean = true;
            }
            double v_sum = 0.0;
            // only values on the selected side of the mean contribute
            for (int i = begin; i < length; i++)
            {
                // With aboveMean false, values equal to the mean pass but add 0. Example: {1, 2,
                // 3, 4} with mean 2.5 on the lower side sums (1.5)² + (0.5)² = 2.5.
                if (values[i] > mean == aboveMean)
                {
                    double diff = (values[i] - mean);
                    v_sum += (diff * diff);
                }
            }
            
            // The denominator counts every value in the range, not just the ones summed, so the
            // example above gives 2.5 / 3 ≈ 0.833 bias-corrected or 2.5 / 4 = 0.625 otherwise.
            if (biasCorrect)
            {
                return v_sum / (length - 1.0);
            }
            else
            {
                return v_sum / (length);
            }
        }
    }
}
