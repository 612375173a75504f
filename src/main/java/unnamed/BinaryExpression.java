/*
 * Evaluates two operands left to right and merges them with ValueOps.combine, returning the
 * UNDEFINED marker as soon as either operand yields it.
 */
package unnamed;

public final class BinaryExpression extends NumberValueType {
   public BinaryExpression(int id) {
      super(id);
   }

   @Override
   public Object evaluate(ObservingWrapper context) throws DecodeException {
      // The right operand is not evaluated at all when the left one is UNDEFINED.
      Object left = this.operands[0].evaluate(context);
      if(left == ResolverContext.UNDEFINED) {
         return ResolverContext.UNDEFINED;
      } else {
         Object right = this.operands[1].evaluate(context);
         return right == ResolverContext.UNDEFINED?ResolverContext.UNDEFINED:ValueOps.combine(left, right);
      }
   }
}
