/*
 * SortKey spanning start to end that also keeps an owning Container2; describe returns null
 * whenever quiet is true.
 */
package unnamed;

public final class BoundedRange extends SortKey {
    private final Container2 owner;

    public BoundedRange(Container2 owner, int start, int end) {
        super(start, end);
        this.owner = owner;
    }

    public String describe(boolean quiet) {
        return quiet ? null : Quaternion2.decodeString("");
    }
}
