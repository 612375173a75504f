package unnamed;

public final class BinaryExpression extends NumberValueType {
   public BinaryExpression(int id) {
      super(id);
   }

   @Override
   public Object evaluate(ObservingWrapper context) throws DecodeException {
      Object left = this.operands[0].evaluate(context);
      if(left == PathResolver.UNDEFINED) {
         return PathResolver.UNDEFINED;
      } else {
         Object right = this.operands[1].evaluate(context);
         return right == PathResolver.UNDEFINED?PathResolver.UNDEFINED:ValueOps.combine(left, right);
      }
   }
}
