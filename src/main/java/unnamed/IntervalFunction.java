/*
 * Declares a function defined between getLowerBound and getUpperBound that can also be stepped,
 * with setStep, reset and getValue exposing stateful evaluation. All four direct evaluation
 * methods, two of which take a Signal point, are deprecated.
 */
package unnamed;

public interface IntervalFunction extends BaseFunction
{
    @Deprecated
    double evaluate(double d1, double d2) throws EvaluationException,
        ValuesException;
    
    double getLowerBound();
    
    double getUpperBound();
    
    @Deprecated
    double evaluateAt(double d1, double d2, double d3)
        throws EvaluationException, ValuesException,
        IllegalArgumentException;
    
    void setStep(double d);
    
    void reset();
    
    double getValue();
    
    @Deprecated
    double evaluateWithPoint(Signal point,
        double d2, double d3, double d4)
        throws EvaluationException, ValuesException,
        IllegalArgumentException;
    
    @Deprecated
    double evaluatePoint(Signal point, double d2,
        double d3)
        throws EvaluationException, ValuesException;
}
