/*
 * Implements Evaluator with no effect: apply ignores its arguments, getValue always returns zero
 * and evaluate returns the score unchanged.
 */
package unnamed;

public class NoOpListener implements Evaluator
{
    public NoOpListener() { 	}

    public double getValue()
    {
        return 0d;
    }
        
    public void apply(int epoch, int iteration, 
                      int totalEpochs, int totalIterations, int p, int val)
    {}

    public double evaluate(int nEpochs, int nVectors, double score)
        throws FormattedArgumentException2
    {
        return score;
    }
}
