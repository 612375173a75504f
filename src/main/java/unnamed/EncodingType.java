/*
 * Encoding values with two shared constants. trimOrNull checks the name with equalsTrimmed, first
 * against the PRIMARY name and then against the SECONDARY name, and returns the constant that
 * matches. Any other string yields a new EncodingType carrying that string as its name, so the
 * method never returns null.
 */
package unnamed;

public class EncodingType extends LabeledValue2 {
   public static final EncodingType PRIMARY = new EncodingType(EncodingAliases.decode(""), EncodingNames.decode(""));
   public static final EncodingType SECONDARY = new EncodingType(EncodingAliases.decode(""), EncodingNames.decode(""));

   public static EncodingType trimOrNull(String encodingStr) {
      if (equalsTrimmed(encodingStr, EncodingNames.decode(""))) {
         return PRIMARY;
      } else {
         return equalsTrimmed(encodingStr, EncodingAliases.decode("")) ? SECONDARY : new EncodingType(encodingStr, EncodingNames.decode(""));
      }
   }

   private EncodingType(String _name, String _caption) {
      super( _name,  _caption);
   }

   private EncodingType(String[] _synonyms, String _caption) {
      super( _synonyms,  _caption);
   }
}
