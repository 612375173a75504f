/*
 * Maps a value to an index by walking a tree of ColorBox nodes from the root: each split node
 * picks the next box from the value, and the leaf box's lastIndex is returned.
 */
package unnamed;

public class CodeTreeLookup extends LookupBase {
    private final ColorBox root;
    private final LookupTable table;

    public int lookup(int value) {
        ColorBox box;
        ColorBox next;
        for(box = this.root; box.splitNode != null; box = next) {
            next = box.splitNode.select(value);
        }

        return box.lastIndex;
    }

    public CodeTreeLookup(LookupTable table, ColorBox root, int[] values) {
        super(values);
        this.table = table;
        this.root = root;
    }
}
