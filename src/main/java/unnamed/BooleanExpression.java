package unnamed;

public class BooleanExpression extends Expression {

    public BooleanExpression( int size )
    {
        super( size );
    }

    
    // the return type of the result
    @Override
    public Class getResultType(ObservingWrapper wrapper )	throws DecodeException
    {
        return Boolean.class;
    }
}
