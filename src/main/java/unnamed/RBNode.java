/*
 * A read-only Map.Entry whose links and colors are kept in two-slot arrays. The direction argument
 * picks both the compared item (getItem returns the key for 0 and the value for 1) and that slot's
 * parent, children and color, so one node can belong to two trees at once.
 */
package unnamed;

import java.util.Map;

final public class RBNode implements Map.Entry {

    public Object getValue() {
        return entries[OrderedPairMap.VALUE];
    }

    /**
     * Entries cannot be changed through Map.Entry, because key and value are set only in the
     * constructor.
     */
    public Object setValue(Object value) throws UnsupportedOperationException {
        throw new UnsupportedOperationException(MessageText.decode(""));
    }

    private Comparable[] entries;
    private RBNode[] lefts;
    private RBNode[] rights;
    private RBNode[] parents;
    /**
     * true means black and false means red, so isRed and isBlack read the same slot as
     * complements.
     */
    private boolean[] colors;
    private int hash;
    private boolean hashComputed;

    public boolean isRed(int direction) {
        return !colors[direction];
    }

    public void setRed(int direction) {
        colors[direction] = false;
    }

    public void setLeft(RBNode left, int direction) {
        lefts[direction] = left;
    }

    public void setRight(RBNode right, int direction) {
        rights[direction] = right;
    }

    public boolean isBlack(int direction) {
        return colors[direction];
    }

    public void setBlack(int direction) {
        colors[direction] = true;
    }

    public Comparable getItem(int direction) {
        return entries[direction];
    }

    public RBNode getParent(int direction) {
        return parents[direction];
    }

    public RBNode getLeft(int direction) {
        return lefts[direction];
    }

    public RBNode getRight(int direction) {
        return rights[direction];
    }

    public void setParent(RBNode parent, int direction) {
        parents[direction] = parent;
    }

    /**
     * A new node starts with no links and is black in both slots. The caller has to link it in and
     * recolor it.
     */
    public RBNode(Comparable key, Comparable value) {
        entries = new Comparable[2];
        rights = new RBNode[2];
        parents = new RBNode[2];
        lefts = new RBNode[2];
        colors = new boolean[2];
        entries[0] = key;
        entries[1] = value;
        rights[0] = null;
        rights[1] = null;
        parents[0] = null;
        parents[1] = null;
        lefts[0] = null;
        lefts[1] = null;
        colors[0] = true;
        colors[1] = true;
        hashComputed = false;
    }

    public Object getKey() {
        return entries[OrderedPairMap.KEY];
    }

    /**
     * The hash is computed once and cached, which is valid because key and value are never
     * reassigned. It is the key hash XOR the value hash, as Map.Entry specifies, so a null key or
     * value throws NullPointerException here.
     */
    public int hashCode() {
        if (!hashComputed) {
            hash = entries[OrderedPairMap.KEY].hashCode() ^ entries[OrderedPairMap.VALUE].hashCode();
            hashComputed = true;
        }
        return hash;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) object;
        // Any Map.Entry with an equal key and value counts as equal, which matches the XOR hash.
        return entries[OrderedPairMap.KEY].equals(entry.getKey()) && entries[OrderedPairMap.VALUE].equals(entry.getValue());
    }

    // exchanges the two colors in place using XOR
    public void swapColor(RBNode otherNode, int direction) {
        // Worked example: if this node's color is true and the other's is false, the first step
        // leaves true, the second sets the other to false^true=true, and the third sets this node
        // to true^true=false, so the two colors are swapped.
        colors[direction] ^= otherNode.colors[direction];
        otherNode.colors[direction] ^= colors[direction];
        colors[direction] ^= otherNode.colors[direction];
    }

    /**
     * Copies only the color slot for the given direction.
     */
    public void copyColor(RBNode otherNode, int direction) {
        colors[direction] = otherNode.colors[direction];
    }
}
