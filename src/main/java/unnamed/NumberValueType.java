/*
 * Expression whose value class is always Number, whatever processor is given. The token goes
 * unchanged to the Expression constructor.
 */
package unnamed;

public class NumberValueType extends Expression
{
    public NumberValueType (int token)
    {
        super(token);
    }

    @Override
    public Class getValueClass (ObservingWrapper processor)
            throws DecodeException
    {
        return Number.class;
    }
}  // End class NumberValueType
