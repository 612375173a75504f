/*
 * A two-coordinate point tagged with a kind and an optional parent. Scale and source queries are
 * passed on to the parent.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;

public class PointSample {
    private final PointKind kind;
    private final PointParent parent;
    private float[] coords;

    public float[] getCoords() {
        // Returns the stored array itself, so changes made by a caller alter this sample.
        return this.coords;
    }

    /**
     * True only for RELATIVE points with both coordinates inside [0, 1] inclusive. For example,
     * (1.0, 0.0) passes.
     */
    public boolean isInUnitSquare() {
        return this.kind == PointKind.RELATIVE
                && this.coords[0] >= 0.0F && this.coords[0] <= 1.0F
                && this.coords[1] >= 0.0F && this.coords[1] <= 1.0F;
    }

    public float getParentScale() {
        return this.parent.getScale();
    }

    /**
     * The hint is ignored and the parent is null, so getParentScale and getParentSource throw
     * NullPointerException on such samples.
     */
    public PointSample(PointKind kind, ParentHint hint) {
        this(kind);
    }

    private PointSample(PointKind kind) {
        this(kind, null, 0.0F, 0.0F);
    }

    public PointKind getKind() {
        return this.kind;
    }

    @Override
    public String toString() {
        return Iso2022Converter.F("") + this.kind + StringDecryptorB.decode("") + this.parent;
    }

    /**
     * The extra hint is ignored; only kind, parent and coordinates are kept.
     */
    public PointSample(PointKind aKind, PointParent aParent, float aX, float aY, ParentHint extra) {
        this(aKind, aParent, aX, aY);
    }

    private PointSample(PointKind aKind, PointParent aParent, float aX, float aY) {
        this.kind = aKind;
        this.parent = aParent;
        this.coords = new float[]{aX, aY};
    }

    public PointParent getParentSource() {
        return this.parent.getSource();
    }
}
