/*
 * A final node that keeps a reference to its owning data source and gives BaseNode a zero and the
 * owner's key.
 */
package unnamed;

public final class OwnedNode extends BaseNode {

    private OwnedNode(DataSource owner, PropertyAccessor property, String varName) {
        super(0, property, DataSource.getKey(owner), varName);
        this.owner = owner;
    }

    public OwnedNode(DataSource owner, PropertyAccessor property, String varName, UnsupportedPropertyAccessor me) {
        this(owner, property, varName);
    }

    /**
     * Assigned once by the private constructor.
     */
    public final DataSource owner;
}
