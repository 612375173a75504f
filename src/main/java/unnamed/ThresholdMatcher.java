/*
 * Keeps, as its item set, those vertices of the owner that a Line classifies on one chosen side
 * within a tolerance.
 */
package unnamed;

public class ThresholdMatcher extends ItemSet
{
    public Line index;
    public LineSide targetKind;
    public float threshold;
    
    @Override
    public ItemSet copy() {
        // copy() clears and refills this object in place and returns it instead of a new set.
        // Changing the public fields between calls changes what the next call selects.
        this.clear();
        final float h = this.threshold;
        for (final Vertex vertex : this.owner.getVertices()) {
            final LineSide v = this.index.classify(vertex, h);
            // The side is compared with ==, so a vertex counts only when classify returns the very
            // same LineSide object as targetKind.
            if (v == this.targetKind) {
                this.items.add(vertex);
            }
        }
        return this;
    }
    
    public ThresholdMatcher(final TriangleSink sink, final Line index, final LineSide targetKind) {
        // Uses a default tolerance of 1.0E-4f, passed to classify on every vertex.
        this(sink, index, targetKind, 1.0E-4f);
    }
    
    public ThresholdMatcher(final TriangleSink sink, final Line index, final LineSide targetKind, final float threshold) {
        super(sink);
        this.index = index;
        this.targetKind = targetKind;
        this.threshold = threshold;
    }
}
