package unnamed;

/**
 * A record that lists the references to external sheets.
 */
public interface IndexMap {
}
