/*
 * Handles reads, writes, type queries and read-only checks on Java arrays of any component type,
 * primitive arrays included, through java.lang.reflect.Array. Each context-taking method acts only
 * when base is a non-null array. It then marks the context resolved, turns the property into an
 * int with toIndex and checks that int against Array.getLength. The readOnly flag is set once by a
 * constructor and is the only state: setValue refuses writes when it is true, and isReadOnly
 * returns it. For a null or non-array base, getType and getValue return null, setValue does
 * nothing and isReadOnly still returns the flag, none of them marking the context resolved.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayElResolver extends PropertyHandler {

    /**
     * Sets an array element if "base" is an array. Throws {@link IndexException} if
     * the index is &lt; 0 or &gt;= the length of the array.
     */
    @Override
    public void setValue ( ResolverContext context, Object base,
                                  Object property, Object value )
    {
        if ( context == null )
        {
            throw new NullPointerException();
        }
        if ( base == null )
        {
            return;
        }
        Class<?> clazz = base.getClass();
        if ( clazz.isArray() )
        {
            // The context is marked resolved before the read-only, type and index checks, so it
            // stays resolved even when one of them throws.
            context.setPropertyResolved( true );
            if ( this.readOnly )
            {
                throw new ParserException();
            }
            final Class<?> t = clazz.getComponentType();
            // The type check runs before the property is parsed, so a value of the wrong class is
            // reported as ClassCastException even when the index is also bad; a null value skips
            // this check.
            if ( value != null && !t.isAssignableFrom( value.getClass() ) )
            {
                throw new ClassCastException();
            }
            final int index = toIndex( property );
            // Valid indexes run from 0 to length minus 1: for a 3-element array, index 3 or -1
            // throws IndexException.
            if( index < 0 || index >= Array.getLength( base ) )
            {
                throw new IndexException();
            }
            Array.set( base, index, value );
        }
    }

    /**
     * Converts a property to an index: a Number by intValue, which truncates (2.9 gives 2), a
     * String by Integer.parseInt, which throws NumberFormatException for "abc", a Character by its
     * char code, and a Boolean as 1 for true and 0 for false; null or any other type throws
     * IllegalArgumentException, so the -1 start value is never returned.
     */
    private int toIndex(Object property) {
    // coerce property value into array index
    int index = -1;
    if (property instanceof Number) {
        index = ((Number) property).intValue();
    } else if (property instanceof String) {
        index = Integer.parseInt((String)property);
    } else if (property instanceof Character) {
        index = ((Character) property).charValue();
    } else if (property instanceof Boolean) {
        index = ((Boolean) property).booleanValue() ? 1 : 0;
    } else {
        throw new IllegalArgumentException();
    }
    return index;
}

    /**
     * Returns the common property type.
     *
     * @return <tt>Integer.class</tt> if "base" is an array object.
     */
    @Override
    public Class<?> getValueType ( ResolverContext context,
            Object base )
    {
        // Neither the context nor a property is used here, and every array, whatever its component
        // type, gets Integer.class.
        if ( base == null || !base.getClass().isArray() )
        {
            return null;
        }
        return Integer.class;
    }

    /**
     * Creates a writable resolver.
     */
    public ArrayElResolver ()
    {
        this.readOnly = false;
    }

    /**
     * Convenience constructor for specifying a readonly case.
     * @param readOnly If true, setValue throws.
     */
    public ArrayElResolver ( boolean readOnly )
    {
        this.readOnly = readOnly;
    }
    
    @Override
    public Class<?> getType ( ResolverContext context, Object base, Object property )
    {
        if ( context == null )
        {
            throw new NullPointerException();
        }
        Class<?> result = null;
        
        if ( base != null && base.getClass().isArray())
        {
            context.setPropertyResolved( true );
            // coerce property value into array index
            final int index = toIndex( property );
            // Unlike getValue, an out-of-range index throws here instead of yielding null.
            if( index >= 0 && index < Array.getLength( base ) )
            {
                // This reports the declared component type, e.g. String.class for a String[], not
                // the class of the element stored there.
                result = base.getClass().getComponentType();
            }
            else
            {
                throw new IndexException();
            }
        }
        
        return result;
    }

    @Override
    public Object getValue( ResolverContext context, Object base, Object property )
    {
        if ( context == null )
        {
            throw new NullPointerException();
        }
        
        Object result = null;
        if ( base != null && base.getClass().isArray() )
        {
            context.setPropertyResolved( true );
            // coerce property value into array index
            final int index = toIndex( property );
            // An out-of-range index returns null with the context still resolved, so it looks the
            // same as a stored null element.
            if( index >= 0 && index < Array.getLength( base ) )
            {
                result = Array.get( base, index );
            }
        }
        
        return result;
    }
 
    /**
     * Returns null.
     */
    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors( ResolverContext context, Object base )
    {
        return null;
    }

    @Override
    public boolean isReadOnly( ResolverContext context, Object base, Object property )
    {
        if ( context == null )
        {
            throw new NullPointerException();
        }
        if ( base != null && base.getClass().isArray() )
        {
            context.setPropertyResolved( true );
            // coerce property value into array index
            final int index = toIndex( property );
            if( index < 0 || index >= Array.getLength( base ) )
            {
                throw new IndexException();
            }
        }
        // For an array base an in-range index gives the flag; for a null or non-array base the
        // flag is returned without resolving the context.
        return this.readOnly;
    }

/**
 * Set only by the constructors and read by setValue and isReadOnly.
 */
private boolean readOnly;
}
