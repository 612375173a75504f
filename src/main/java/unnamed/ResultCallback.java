package unnamed;

/**
 * What takes an answer once it has come (see {@link BlockingResult}).
 */
public interface ResultCallback {
}
