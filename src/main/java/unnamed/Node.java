package unnamed;

/**
 * A record of a stream of records.
 */
public interface Node {
}
