/*
 * Key-label constants where keys 0, 1 and 2 map to preset shared instances created at class load.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public class ConstantKind extends LabeledValue2 {
   public static final ConstantKind EMPTY = new ConstantKind(0, "");
   public static final ConstantKind ONE = new ConstantKind(1, NullOutputStream.F(""));
   public static final ConstantKind TWO = new ConstantKind(2, LabelDecoder.decode(""));

   private ConstantKind(int key, String label) {
      super(key, label);
   }

   // Shared instances for 0..2, a fresh instance for any other key.
   public static ConstantKind of(int v) {
      switch (v) {
         case 0:
            return EMPTY;
         case 1:
            return ONE;
         case 2:
            return TWO;
         default:
            // Unshared keys get a new object per call, so of(5) twice yields two distinct
            // instances and identity comparison fails for them.
            return new ConstantKind(v, LabelDecoder.decode(""));
      }
   }
}
