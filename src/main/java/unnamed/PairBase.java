package unnamed;

/**
 * An item of a metadata listing: a name and the text of its value ({@link HandleWrapper}).
 * Nothing in the tree reads them back, so it keeps none.
 */
public class PairBase {

    public PairBase() {
    }

    /**
     * Both arguments are dropped; the item stores no fields.
     */
    public PairBase(String first, String second) {
    }
}
