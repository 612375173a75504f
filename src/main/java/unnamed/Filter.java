package unnamed;

/**
 * A filter that {@link BoundFilters} keeps together with the tristimulus values it applies to.
 */
public interface Filter {
}
