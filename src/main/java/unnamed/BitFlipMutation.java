/*
 * Flips one randomly chosen gene of a bit chromosome and returns a new chromosome built from an
 * altered copy of its gene list, so the input list is left unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutation where a randomly chosen bit in a bit chromosome is flipped.
 */
public class BitFlipMutation implements Mutation {
	public Metric mutate(Metric chromo) {
		if (!(chromo instanceof BitChromosome)) {
			throw new IllegalArgumentException(StringUtil2.format((Object) ""));
		}
		final BitChromosome bx = (BitChromosome) chromo;
		final List cxa = new ArrayList(bx.getRepresentation());
		final int index = RandomProvider.getRandomGenerator().nextInt(bx.getLength());
		final int rep = ((Integer) bx.getRepresentation().get(index)).intValue();
		// A gene of 0 becomes 1; any other value becomes 0.
		cxa.set(index, rep == 0 ? (Integer.valueOf(1)) : (Integer.valueOf(0)));
		final Metric out = bx.newChromosome(cxa);
		return out;
	}
}
