/*
 * Arithmetic over Number values. add4, subtract4 and multiply3 give a BigDecimal when either
 * operand is a BigDecimal, converting the other operand through doubleValue; otherwise they
 * compute in double. divide, mod and parseNumber always yield a Double.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Collection of number operations.
 *
 */
public final class NumberOperations extends Arithmetic
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Number add4(Number lhs, Number rhs)
    {
        if (lhs instanceof BigDecimal)
        {
            // new BigDecimal(double) keeps the exact binary value, so an rhs of 0.1 adds
            // 0.1000000000000000055511151231257827....
            return ((BigDecimal)lhs).add(new BigDecimal(rhs.doubleValue()));
        }
        else if (rhs instanceof BigDecimal)
        {
            return new BigDecimal(lhs.doubleValue()).add(((BigDecimal) rhs));
        }
        else
        {
            return new Double(lhs.doubleValue() + rhs.doubleValue());
        }
    }    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Number divide(Number lhs, Number rhs)
    {
        // Division by zero gives no exception: 1/0 yields Infinity and 0/0 yields NaN.
        return new Double(lhs.doubleValue() / rhs.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number multiply3(Number lhs, Number rhs)
    {
        if (lhs instanceof BigDecimal)
        {
            return ((BigDecimal)lhs).multiply(new BigDecimal(rhs.doubleValue()));
        }
        else if (rhs instanceof BigDecimal)
        {
            return new BigDecimal(lhs.doubleValue()).multiply(((BigDecimal) rhs));
        }
        else
        {
            return new Double(lhs.doubleValue() * rhs.doubleValue());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number normalize(Number n)
    {
        // Double is returned unchanged and BigInteger widens exactly to BigDecimal. Every other
        // type goes through doubleValue, including BigDecimal, which can lose digits.
        if (n instanceof Double)
        {
            return n;
        }
        else if (n instanceof BigInteger)
        {
            return new BigDecimal((BigInteger)n);
        }
        return new Double(n.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number mod(Number lhs, Number rhs)
    {
        // Double remainder takes the sign of lhs, so -7 mod 3 gives -1.0.
        return new Double(lhs.doubleValue() % rhs.doubleValue());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number subtract4(Number lhs, Number rhs)
    {
        if (lhs instanceof BigDecimal)
        {
            return ((BigDecimal)lhs).subtract(new BigDecimal(rhs.doubleValue()));
        }
        else if (rhs instanceof BigDecimal)
        {
            return new BigDecimal(lhs.doubleValue()).subtract(((BigDecimal) rhs));
        }
        else
        {
            return new Double(lhs.doubleValue() - rhs.doubleValue());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFloatingOperand(Object lval, Object rval)
    {
        // True when either operand is a Double or Float, or a String that
        // NumberStrings.isFloatingPoint accepts. A null operand adds nothing, so the result then
        // depends on the other operand alone.
        return (lval instanceof Double || rval instanceof Double ||
            lval instanceof Float || rval instanceof Float || 
            (lval != null && (double.class == (lval.getClass()) || float.class == 
                (lval.getClass()))) ||
            (rval != null && (double.class == (rval.getClass()) || float.class == 
                (rval.getClass()))) ||
            (lval instanceof String && NumberStrings.isFloatingPoint(
                (String) lval)) || 
            (rval instanceof String && NumberStrings.isFloatingPoint((String) rval)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number parseNumber(String text)
    {
        // Throws NumberFormatException for text that is not numeric and NullPointerException for
        // null; leading and trailing whitespace is ignored.
        return new Double(text);
    }
}
