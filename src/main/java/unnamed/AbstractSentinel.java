/*
 * Base for placeholder items that report empty unless a subclass overrides isEmpty, while the
 * final getDefaultByte always throws.
 */
package unnamed;

public abstract class AbstractSentinel extends Item {
    @Override
    public final byte getDefaultByte() {
        throw new IllegalStateException(StringsB.decode(""));
    }
    
    @Override
    public boolean isEmpty() {
        return true;
    }
}
