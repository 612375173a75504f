/*
 * Base class for items that are never empty and can be duplicated through Object.clone. copy wraps
 * the checked exception, which Object.clone throws only for classes that do not implement
 * Cloneable.
 */
package unnamed;

public abstract class CloneableNode extends Item implements
    Cloneable {

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final CloneableNode copy() {
        try {
            return ((CloneableNode) this.clone());
        } catch (final CloneNotSupportedException cnse) {
            throw new RuntimeException(cnse);
        }
    }

}
