/*
 * Declares integer, long and double min/max helpers, rounding, formatting, range building and
 * sampling from a collection.
 */
package unnamed;

import java.util.Collection;

public interface MathOps {
   String formatInteger(int value);

   double roundDouble(double value);

   String formatIndex(int index);

   long maxLong(long first, long second);

   double maxDouble(double first, double second);

   int[] range(int start, int end);

   double minDouble(double first, double second);

   int maxInt(int first, int second);

   Object[] sampleElements(Collection<?> elements, int count);

   long minLong(long first, long second);

   long toLong(double value);

   int minInt(int first, int second);
}
