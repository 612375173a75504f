/*
 * Extends the base configuration with one extra list of entries; every other constructor argument
 * passes unchanged, in the same order, to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConfigWithList extends BaseConfig {
   private final List entries;

   public ConfigWithList(String firstText, int firstNumber, ArrayList items, Symbol2 symbol, String secondText,
		   int secondNumber, String thirdText, int thirdNumber, int fourthNumber, float firstScale, int fifthNumber,
		   float secondScale, int sixthNumber, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
		   int seventhNumber, String fourthText, List entries) {
      super(firstText, firstNumber, items, symbol, secondText, secondNumber, thirdText, thirdNumber, fourthNumber,
            firstScale, fifthNumber, secondScale, sixthNumber, firstFlag, secondFlag, thirdFlag, seventhNumber,
            fourthText);
      // The caller's list is kept by reference, so later changes the caller makes to it show
      // through here.
      this.entries = entries;
   }

   /**
    * Builds a new ArrayList on each call, so callers may modify the result without touching the
    * stored list; the elements themselves are shared.
    */
   public List getEntriesCopy() {
      return new ArrayList(this.entries);
   }
}
