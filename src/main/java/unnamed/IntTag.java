package unnamed;

/**
 * Tag having only an integer value.
 */
public class IntTag extends LabeledValue2 {
   public static final IntTag EMPTY = new IntTag(2, "");
   
   private IntTag( final int[] value, final String name ) {
      super(value, name);
   }

   private IntTag( final int value, final String name ) {
      super(value, name);
   }

   /**
    * Returns a tag with the given integer value.
    */
   public static IntTag of( final int intValue ) {
      if( intsEqual(intValue, 2) ) {
         return EMPTY;

      } else {
         return new IntTag(intValue, ProbabilityRangeException.decodeText(""));
      }

   }
}
