/*
 * Single-point crossover of two value sequences of equal length. Both are split at one random cut
 * and their tails are swapped, giving a pair of children built with each parent's fromList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Crossover<T> implements Blender {
    public ValuePair blend(Metric first, Metric second) {
        if (!(first instanceof AbstractValues)|| !(second instanceof AbstractValues)) {
            throw new IllegalArgumentException(StringsB.decodeString(""));
        }

        return crossoverPair((AbstractValues) first, (AbstractValues) second);
    }

    private ValuePair crossoverPair(AbstractValues<T> first, AbstractValues<T> second) {
        int length = first.size();
        if (length != second.size())
            throw new IllegalArgumentException(ValueStrings.unscramble(""));

        List fromValues = first.getItems();
        List toValues = second.getItems();

        List fromList = new ArrayList(first.size());
        List toList = new ArrayList(second.size());

        // cut lies in 1..length-2, so each child keeps at least one head element and takes at
        // least two from the other parent. length must exceed 2 for the bound to be positive.
        // Example: length 5 and cut 2 give a0 a1 b2 b3 b4 and b0 b1 a2 a3 a4.
        int cut = 1 + RandomProvider.getRandom().nextInt(length - 2);

        int i;
        for (i = 0; i < cut; i++) {
            fromList.add(fromValues.get(i));
            toList.add(toValues.get(i));
        }

        for (i = cut; i < length; i++) {
            fromList.add(toValues.get(i));
            toList.add(fromValues.get(i));
        }

        return new ValuePair(first.fromList(fromList), second.fromList(toList));
    }
}
