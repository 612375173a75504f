/*
 * Boolean expression that ignores its wrapper and always evaluates to Boolean.TRUE; the int is
 * handed to the superclass.
 */
package unnamed;

public final class TrueFunction
    extends BooleanExpression
{
    public TrueFunction(int int1)
    {
        super(int1);

    }

    @Override
    public Object evaluate(final ObservingWrapper wrapper)
        throws DecodeException
    {
        return Boolean.TRUE;
    }

}
