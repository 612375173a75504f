package unnamed;

/**
 * Told of each record that a {@link TagFilter} lets through.
 */
public interface Matcher2 {

    /** @return whether the reading goes on */
    boolean matches(Event record);
}
