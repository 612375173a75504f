/*
 * A set of items that, on copy(), reloads its owner's current children.
 */
package unnamed;

public class ChildCollector extends ItemSet {

    public ChildCollector(ItemOwner aOwner) {
        super(aOwner);
    }

    @Override
    public ItemSet copy() {
        // Refills this same instance rather than building a new one, so earlier contents are
        // dropped and every caller shares the returned object.
        this.clear();
        this.items.addAll(this.owner.getChildren());
        return this;
    }
}
