package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The range sampler that spreads a column's values evenly from its first value to its last (jobs 6 and 7).
 */
public class RangeSamplerTest {

    @Test
    public void positionsAreEvenlySpacedFromZeroToOne() {
        // Five positions give a step of 1 / (5 - 1) = 0.25.
        assertEquals(Arrays.asList(0.0, 0.25, 0.5, 0.75, 1.0), new RangeSampler().fetchAt(5));
    }

    @Test
    public void valuesAreSpreadEvenlyBetweenTheFirstAndTheLast() {
        Vector<Double> values = new Vector<Double>(Arrays.asList(2.0, 7.5, 3.0, 1.0, 10.0));
        // Only the first (2) and last (10) values matter: the step is (10 - 2) / 4 = 2.
        assertEquals(Arrays.asList(2.0, 4.0, 6.0, 8.0, 10.0), new RangeSampler().lookup(values, ""));
    }

    @Test
    public void wholeNumbersAreRoundedToTheNearest() {
        Vector<Integer> values = new Vector<Integer>(Arrays.asList(0, 5, 5, 10));
        // The step is 10 / 3: 3.33 rounds to 3 and 6.67 to 7.
        assertEquals(Arrays.asList(0, 3, 7, 10), new RangeSampler().integerTicks(values));
    }
}
