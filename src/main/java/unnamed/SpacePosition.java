package unnamed;

/**
 * Where a {@link Model} stands in space.
 */
public class SpacePosition {
}
