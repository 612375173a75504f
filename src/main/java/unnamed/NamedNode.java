package unnamed;

/**
 * A node with a name, a next link, a parent link and several integer fields, all public and set
 * from outside.
 */
public class NamedNode {

    public int index;
    public String name;
    public NamedNode next;
    public int size;
    public NamedNode parent;
    public int level;
    public int flags;
    public int offset;

    /**
     * Every kind value takes the default branch, so each call returns a new node with all fields
     * at their defaults.
     */
    public final static NamedNode create(int kind) {
        switch (kind) {
            default:
                return new NamedNode();
        }
    }

    @Override
    public String toString() {
        // Returns the name as it stands, which is null until it is assigned.
        return name;
    }

    public NamedNode() {
    }
}
