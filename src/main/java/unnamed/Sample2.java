package unnamed;

/**
 * The {@link Sample} that a {@link QuadEdge} keeps as its origin and destination.
 */
public interface Sample2 extends Sample {
}
