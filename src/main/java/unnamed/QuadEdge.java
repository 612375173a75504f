/*
 * Quadtree node that, on descend, records two samples and creates four child QuadEdge nodes whose
 * owner links point back to it. childNW, childSW, childNE and childSE return rotA, rotB, rotC and
 * rotD, parent returns owner, and both data getters return origin.
 */
package unnamed;

public class QuadEdge extends QuadNode {
    public int flags = 0;

    public QuadEdge owner;

    public QuadEdge rotA;
    public QuadEdge rotB;
    public QuadEdge rotC;
    public QuadEdge rotD;

    public Sample2 origin;
    public Sample2 destination;

    public NodeExtent getData() {
        return origin;
    }

    public QuadNode childNE() {
        return rotC;
    }

    public NodeExtent getBackingData() {
        return origin;
    }

    public QuadNode descend(final Sample a, final Sample d) {
        // A node can be split only once: internal is set before the children exist, so a second
        // call throws.
        if (internal) {
            throw new IllegalArgumentException();
        }
        internal = true;
        // These casts throw ClassCastException unless both samples are Sample2.
        origin = (Sample2)a;
        destination = (Sample2)d;
        rotA = new QuadEdge();
        rotB = new QuadEdge();
        rotC = new QuadEdge();
        rotD = new QuadEdge();
        rotA.owner = this;
        rotC.owner = this;
        rotB.owner = this;
        rotD.owner = this;
        // split runs only after all four children and their owner links exist; descend then
        // returns the north-west child.
        split();
        return rotA;
    }

    public QuadEdge(final int x, final int y, final int width, final int height, final int level, final Sample[] a, final Sample[] d) {
        super(x, y, width, height, level, a, d);
    }

    public QuadNode parent() {
        return owner;
    }

    public QuadNode childSE() {
        return rotD;
    }

    public QuadEdge() {
    }

    public QuadNode childSW() {
        return rotB;
    }

    public QuadNode childNW() {
        return rotA;
    }
}
