package unnamed;

/**
 * What the coordinates of a {@link PointSample} are taken in.
 */
public interface PointParent {

    float getScale();

    /** The parent this one is taken in. */
    PointParent getSource();
}
