package unnamed;

/**
 * The class whose assertion status {@link IntPair4} follows.
 */
public final class IntPairHost {
}
