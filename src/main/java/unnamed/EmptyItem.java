package unnamed;

/**
 * The value of a blank cell.
 */
public final class EmptyItem implements ColorValue {

    /**
     * The only instance, since the constructor is private, so blank cells can be compared with ==.
     */
    public static final EmptyItem INSTANCE = new EmptyItem();

    private EmptyItem() {
    }
}
