/*
 * Unary minus node of an expression tree: evaluates its single operand and returns the negated
 * value, keeping the operand's numeric type where it recognises it. The NO_VALUE sentinel passes
 * through unchanged and null becomes Long 0. Strings are parsed and negated, and anything else is
 * coerced to Long first.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NegateOperator extends Expression {
    public NegateOperator( int line ) {
        super( line );
    }

    @Override
    public Class getReturnType( ObservingWrapper var ) throws DecodeException {
        return Number.class;
    }  // end get ReturnType

    @Override
    public Object evaluate( ObservingWrapper var ) throws DecodeException {
        // Only the first operand is read.
        Object value = this.operands[0].evaluate( var );

        if( value == ResolverContext.NO_VALUE ) {
            return ResolverContext.NO_VALUE;
        }  // end if

        if( value == null ) {
            return new Long( 0L );
        }  // end if

        // BigDecimal support
        if ( value instanceof BigDecimal ) {
            return ((BigDecimal)value).negate();
        }  // end if

        // BigInteger support
        if ( value instanceof BigInteger ) {
            return ((BigInteger)value).negate();
        }  // end if

        // String support
        if ( value instanceof String ) {
            // Decimal format support
            if ( this.isDecimal( (String) value ) ) {
                // isDecimal picks the parser; text that neither parser accepts throws
                // NumberFormatException.
                return new Double( -(Double.parseDouble( (String) value )) );
            }
            else {
                // For example, "12" yields Long -12.
                return new Long( -(Long.parseLong( (String) value )) );
            }
        }  // end if

        Class type = value.getClass();

        if( ( value instanceof Long ) || ( long.class == type ) ) {
            // Negating Long.MIN_VALUE gives Long.MIN_VALUE again, because two's-complement
            // negation overflows.
            return new Long( -(((Long) value).longValue()) );
        }
        else if( ( value instanceof Double ) || ( double.class == type ) ) {
            return new Double( -(((Double) value).doubleValue()) );
        }
        else if( ( value instanceof Integer ) || ( int.class == type ) ) {
            // Integer.MIN_VALUE likewise negates to itself.
            return new Integer( -(((Integer) value).intValue()) );
        }
        else if( ( value instanceof Float ) || ( float.class == type ) ) {
            return new Float( -(((Float) value).floatValue()) );
        }
        else if( ( value instanceof Short ) || ( short.class == type ) ) {
            // Short and byte values are negated as int and cast back, so Byte -128 becomes 128 and
            // wraps to -128.
            return new Short( ( (short) ( -( ( (Short) value ).shortValue() ) ) ) );
        }
        else if( ( value instanceof Byte ) || ( byte.class == type ) ) {
            return new Byte( ( (byte) ( -( ( (Byte) value ).byteValue() ) ) ) );
        }
        else {
            // Any other type is converted by the inherited coerce and negated as a long.
            Long v = (Long) coerce( value, Long.class );

            return new Long( -( v.longValue() ) );
        }  // end else
    }
}  // end Negate operator
