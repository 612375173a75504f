/*
 * Converts boxed primitives, BigInteger and BigDecimal to and from String, and Integer to and from
 * Boolean, through one shared converter instance per type. Each converter formats a T into an S
 * and parses an S back into a T. convert picks a converter by the exact runtime class of the value
 * and the requested class: it formats when the target is String and parses when the source is
 * String.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class TypeConverter<S, T>
{
    public static final TypeConverter shortConverter;
    public static final TypeConverter longConverter;
    public static final TypeConverter intConverter;
    public static final TypeConverter doubleConverter;
    public static final TypeConverter floatConverter;
    public static final TypeConverter booleanConverter;
    public static final TypeConverter charConverter;
    /**
     * Set in its declaration, which runs before the static block below because static initialisers
     * run in textual order; the other converters are set in that block.
     */
    public static final TypeConverter byteConverter = new ByteConverter();
    public static final TypeConverter intBooleanConverter;
    public static final TypeConverter bigIntegerConverter;
    public static final TypeConverter bigDecimalConverter;
    
    static
    {
        shortConverter = new ShortConverter();
        intConverter = new IntegerStringConverter();
        longConverter = new LongConverter();
        floatConverter = new FloatConverter();
        doubleConverter = new DoubleStringConverter();
        charConverter = new CharConverter();
        booleanConverter = new BooleanConverter();
        intBooleanConverter = new IntBooleanConverter();
        bigIntegerConverter = new BigIntegerConverter();
        bigDecimalConverter = new BigDecimalConverter();
    }
    
    /**
     * For intBooleanConverter, convert passes an Integer to parse and a Boolean to format; for the
     * others S is String.
     */
    public abstract S format(T value);
    
    public abstract T parse(S value);
    
    /**
     * Any pair without a branch falls through and returns its input, so converting a Long to
     * Integer.class gives back the Long and the result may not have the requested type.
     */
    public final static Object convert(Object value, Class<?> to)
    {
        // A null value throws NullPointerException here. getClass never returns a primitive class,
        // so a target such as int.class matches no branch and convert of "5" to int.class returns
        // the string.
        final Class from = value.getClass();

        // The same class returns the very same object, without using a converter.
        if (from == to)
            return value;

        // When the target is String, the source's converter formats the value; a source with no
        // converter falls through and its non-String value is returned.
        if (to == String.class)
        {
            if (from == Byte.class)
                return byteConverter.format(value);
            else if (from == Short.class)
                return shortConverter.format(value);
            else if (from == Integer.class)
                return intConverter.format(value);
            else if (from == Long.class)
                return (longConverter.format(value));
            else if (from == Float.class)
                return floatConverter.format(value);
            else if (from == Double.class)
                return doubleConverter.format(value);
            else if (from == Boolean.class)
                return booleanConverter.format(value);
            else if (from == Character.class)
                return charConverter.format(value);
            else if (from == BigInteger.class)
                return bigIntegerConverter.format(value);
            else if (from == BigDecimal.class)
                return bigDecimalConverter.format(value);
        }

        else if (from == String.class)
        {
            // When the source is String, the target's converter parses it; how unparsable text is
            // handled is up to that converter.
            if (to == Byte.class)
                return byteConverter.parse(value);
            else if (to == Short.class)
                return shortConverter.parse(value);
            else if (to == Integer.class)
                return intConverter.parse(value);
            else if (to == Long.class)
                return longConverter.parse(value);
            else if (to == Float.class)
                return floatConverter.parse(value);
            else if (to == Double.class)
                return doubleConverter.parse(value);
            else if (to == Boolean.class)
                return booleanConverter.parse(value);
            else if (to == Character.class)
                return charConverter.parse(value);
            else if (to == BigInteger.class)
                return bigIntegerConverter.parse(value);
            else if (to == BigDecimal.class)
                return bigDecimalConverter.parse(value);
        }

        else if (from == Integer.class && to == Boolean.class)
        {
            // Integer to Boolean uses parse and Boolean to Integer uses format; this is the only
            // pair handled that involves no String.
            return intBooleanConverter.parse(value);
        }
        else if (from == Boolean.class && to == Integer.class)
            return intBooleanConverter.format(value);

        // no conversion known: return the value unchanged
        return value;
    }
}
