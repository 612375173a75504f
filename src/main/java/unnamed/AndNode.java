/*
 * Evaluates a two-child node by combining both child results with ValueOps.and, returning NO_VALUE
 * as soon as either child yields it.
 */
package unnamed;

public final class AndNode
  extends NumberValueType
{
  public AndNode(int arity)
  {
    super(arity);
  }
  
  @Override
  public Object evaluate(ObservingWrapper context)
    throws DecodeException
  {
    Object left = this.children[0].evaluate(context);
    if (left == ResolverContext.NO_VALUE) {
      return ResolverContext.NO_VALUE;
    }
    // Reached only when the left child produced a value, so the right child is never evaluated
    // otherwise.
    Object right = this.children[1].evaluate(context);
    if (right == ResolverContext.NO_VALUE) {
      return ResolverContext.NO_VALUE;
    }
    return ValueOps.and(left, right);
  }
}
