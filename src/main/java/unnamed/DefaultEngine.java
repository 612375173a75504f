package unnamed;

/**
 * Version of the xmp code: 5.1.0, build 3.
 */
public class DefaultEngine {
}
