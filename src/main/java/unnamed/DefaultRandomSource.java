package unnamed;

import java.util.Random;

/**
 * The random source of the JDK ({@link Random}) as a {@link RandomSource}.
 */
public class DefaultRandomSource extends Random implements RandomSource {

    private static final long serialVersionUID = 1L;

    public void setSeedArray(int[] seedArray) {
        long seed = 0L;
        for (int i = 0; i < seedArray.length; i++) {
            // Each element folds in by multiplying and adding; overflow wraps. An empty array
            // seeds 0.
            seed = seed * 4294967291L + seedArray[i];
        }
        setSeed(seed);
    }

    public void setSeedInt(int seedInt) {
        setSeed((long) seedInt);
    }
}
