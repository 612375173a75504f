package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;

/**
 * <p>
 * A data compression code.
 * </p>
 *
 */
public class CompressionCode extends LabeledValue2 {
   /**
    * <p>
    * Constructor for CompressionCode.
    * </p>
    *
    * @param code
    * @param comment
    */
   private CompressionCode(final int code, final String comment) {
      super(code, comment);
   }

   /**
    * <p>
    * Constructor for CompressionCode.
    * </p>
    *
    * @param code
    * @param comment
    */
   private CompressionCode(final int[] code, final String comment) {
      super(code, comment);
   }

   /**
    * The value: 0x0
    */
   public static final CompressionCode ZERO =
         new CompressionCode(0, "");

   /**
    * <p>
    * fromCode.
    * </p>
    *
    * @param ref
    *           reference code value
    * @return reference code
    */
   public static CompressionCode
         fromCode(final int ref) {
      if (intsEqual(ref, 0)) {
         return ZERO;
      }
      return new CompressionCode(ref, AffineTransformOp.F(""));
   }
}
