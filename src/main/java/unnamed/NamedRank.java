/*
 * Pairs a name with an integer rank and orders instances by rank alone.
 */
package unnamed;

public final class NamedRank implements Comparable<NamedRank> {

    private final String name;
    private final int rank;

    public int compareTo(final NamedRank other) {
        // Compares by subtracting ranks, so 3 against 5 gives -2, and equal ranks compare as 0
        // whatever the names.
        return ((rank - other.rank));
    }

    public NamedRank(final String name, final int rank) {
        this.name = name;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }
}
