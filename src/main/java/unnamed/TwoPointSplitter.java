/*
 * Splits an edge into two points, taken at one third and two thirds along it, each pushed relative
 * to an anchor in proportion to the edge length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TwoPointSplitter extends RecordGrouper {
    public float scaleA;
    public float scaleB;
    public Vector32 anchor;

    public TwoPointSplitter(Vector32 anchor, float primaryFactor, float secondaryFactor) {
        this.anchor = anchor;
        this.scaleA = primaryFactor;
        this.scaleB = secondaryFactor;
    }

    /**
     * Each factor is multiplied by the edge length, so longer edges get proportionally larger
     * offsets.
     */
    @Override
    public List<Vector32> group(Edge edge) {
        List<Vector32> result = new ArrayList<>(2);
        float length = edge.getLength();
        Vector32 startPoint = edge.first.pointAt(edge.second, 0.3333F);
        // Offsets the point by its difference from the anchor scaled by scaleA × length. The end
        // point below does the same with scaleB.
        startPoint.offset(startPoint.subtract(this.anchor).scale(this.scaleA * length));
        Vector32 endPoint = edge.first.pointAt(edge.second, 0.6666F);
        endPoint.offset(endPoint.subtract(this.anchor).scale(this.scaleB * length));
        result.add(startPoint);
        result.add(endPoint);
        return result;
    }
}
