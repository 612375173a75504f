/*
 * Evaluates to whatever the first entry of evaluators returns for the handle; later entries are
 * not consulted.
 */
package unnamed;

public final class ChainedEvaluator extends Expression
{
    @Override
    public Object evaluate(ObservingWrapper handle) throws DecodeException
    {
        return evaluators[0].evaluate(handle);
    }
    
    public ChainedEvaluator(int initialSize)
    {
        super(initialSize);
    }
}
