package unnamed;

public final class AndExpression extends BooleanExpression {
	

	public AndExpression(final int size) {
		super(size);
	}

	@Override
	 public   Object evaluate( final ObservingWrapper resolver) throws DecodeException {		  
		  Object left=operands[0].evaluate(resolver); //An unresolved result is passed through unchanged
		  if(left==ResolverContext.UNRESOLVED) return left;
		  Boolean leftb=toBoolean(left);
		  if(! leftb) return leftb;//Short circuit
		  //Otherwise depends on right
		  Object right=operands[1].evaluate(resolver);
		  if(right==ResolverContext.UNRESOLVED) return right;//An unresolved result is passed through unchanged
		  Boolean rightb=toBoolean(right);
		  return rightb;//AND with left
		 }

}
