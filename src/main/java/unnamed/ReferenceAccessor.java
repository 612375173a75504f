/*
 * Exposes a single ColumnSpec as a read-only property and ignores the attrib argument in every
 * method. Readability, value and type come from the reference, which bindReference sets and must
 * set before those three are called. Writes throw UnsupportedOperationException, the attribute
 * list is empty, binding and unbinding do nothing, and isEnabled returns true.
 */
package unnamed;

public final class ReferenceAccessor extends PropertyAccessor
{
    public final TableSpec descriptor;
    private ColumnSpec reference;
    
    @Override
    public Constraint[] getAttributes(Object attrib)
    {
        return new Constraint[0];
    }
    
    @Override
    public void setValue(Object attrib, Object value)
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean isReadable(Object attrib)
    {
        return reference.isReadable();
    }
    
    @Override
    public Object getValue(Object attrib)
    {
        if(reference.isReadable())
            return ColumnSpec.getValueOf(reference);
        throw new UnsupportedOperationException();
    }
    
    public static ColumnSpec bindReference(ReferenceAccessor accessor,
        ColumnSpec column)
    {
        accessor.reference = column;
        return column;
    }
    
    @Override
    public Class<? extends Object> getType(Object attrib)
    {
        // When ColumnSpec.getTypeOf returns null, callers get Object.class instead of null.
        return ColumnSpec.getTypeOf(reference) == null ? Object.class
            : ColumnSpec.getTypeOf(reference);
    }
    
    @Override
    public boolean isEnabled(Object attrib)
    {
        return true;
    }
    
    @Override
    public void unbindAttribute(Object attrib, Constraint util)
    {
    }
    
    @Override
    public void bindAttribute(Object attrib, Constraint util)
    {
    }
    
    private ReferenceAccessor(TableSpec descriptor)
    {
        super();
        this.descriptor = descriptor;
    }

    ReferenceAccessor(TableSpec descriptor, AccessToken token)
    {
        this(descriptor);
    }
}
