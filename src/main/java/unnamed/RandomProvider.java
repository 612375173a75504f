package unnamed;

/**
 * The random source that the genetic operators share. The code asks for it as {@link #getRandomGenerator},
 * {@link #getRandom} and {@link #getGenerator}.
 */
public final class RandomProvider {

    /**
     * All three getters return this one instance, so every caller draws from the same sequence.
     */
    private static final RandomSource RANDOM = new DefaultRandomSource();

    private RandomProvider() {
    }

    public static RandomSource getRandomGenerator() {
        return RANDOM;
    }

    public static RandomSource getRandom() {
        return RANDOM;
    }

    public static RandomSource getGenerator() {
        return RANDOM;
    }
}
