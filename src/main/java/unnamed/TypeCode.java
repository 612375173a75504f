package unnamed;

/**
 * <p>
 * A numeric type code with a label.
 * </p>
 */

public class TypeCode extends LabeledValue2 {
   /**
    * private Constructor
    *
    * @param type
    *           a int.
    * @param label
    *           a {@link java.lang.String} object.
    */
   private TypeCode(final int type, final String label) {
      super(type, label);
   }


   /** Code 1. */
   public static final TypeCode FIRST =
         new TypeCode(1, LabelDecoder.decode((Object) ""));

   /** Code 2. */
   public static final TypeCode SECOND =
         new TypeCode(2, TextDecoder.decode(""));

   /** Code 3. */
   public static final TypeCode THIRD =
         new TypeCode(3, LabelDecoder.decode((Object) ""));


   /**
    * <p>
    * fromCode.
    * </p>
    *
    * @param ref
    *           reference code value
    * @return reference code
    */
   public static TypeCode fromCode(final int ref) {
      if (ref == 1L) {
         return FIRST;
      } else if (ref == 2L) {
         return SECOND;
      } else if (ref == 3L) {
         return THIRD;
      }
      return new TypeCode(ref, TextDecoder.decode(""));
   }
}
