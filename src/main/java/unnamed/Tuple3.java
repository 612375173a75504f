package unnamed;

/**
 * Read access to a three-dimensional point, as {@link SurfaceTessellator} takes it.
 */
public interface Tuple3 extends InterpolatablePoint {
}
