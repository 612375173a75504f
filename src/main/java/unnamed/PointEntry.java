package unnamed;

/**
 * An event handler as an integrator lists it ({@link BaseListener#getPoints()}).
 */
public interface PointEntry {
}
