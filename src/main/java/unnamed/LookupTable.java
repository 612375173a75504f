package unnamed;

/**
 * A table that a palette lookup (CodeTreeLookup) was made for.
 */
public interface LookupTable {
}
