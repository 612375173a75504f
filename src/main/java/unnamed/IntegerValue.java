/*
 * A numeric literal whose text is parsed on first use and then cached. evaluate and getValueType
 * both go through numericValue, so the type reported is Long or BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public final class IntegerValue extends Expression
{
    private Number value;

    public IntegerValue( int i )
    {
        super( i );
    }

    @Override
    public Object evaluate( ObservingWrapper e ) throws DecodeException
    {
        return numericValue();
    }

    @Override
    public Class getValueType( ObservingWrapper e ) throws DecodeException
    {
        return numericValue().getClass();
    }

    public Number numericValue()
    {
        if( value == null )
        {
            try
            {
                value = new Long( text );
            }
            catch( NumberFormatException e1 )
            {
                // Text outside the long range, such as 9223372036854775808, becomes a BigInteger.
                // Text that is not a number at all throws NumberFormatException from this line.
                value = new BigInteger( text );
            }
        }
        return value;
    }
}
