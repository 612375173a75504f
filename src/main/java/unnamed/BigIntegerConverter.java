package unnamed;

import java.math.BigInteger;

/**
 * A conversion class which can handle {@link BigInteger} creation.
 */
public final class BigIntegerConverter extends TypeConverter
{
    /**
     * {@inheritDoc}
     */
    public Object parse(Object BigStr)
    {
      String myValue = (String) BigStr;     
        return new BigInteger(myValue);
    }

    @Override
    public Object format(Object BigStr)
    {       
        return ((BigInteger)BigStr).toString();
    }

}
