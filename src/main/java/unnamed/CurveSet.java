package unnamed;

import java.util.List;

/**
 * The observed points a curve is fitted to.
 */
public class CurveSet {

    private final List<Vector33> points;

    public CurveSet(List<Vector33> points) {
        this.points = points;
    }

    /** The observed points of the set. */
    public static List<Vector33> getCurves(CurveSet set) {
        // Returns the list given to the constructor, so changes to it show in the set.
        return set.points;
    }
}
