package unnamed;

/**
 * A block of an image file that begins with a code. Nothing in the tree reads the code back,
 * so it keeps none.
 */
public class HeaderBase {

    /**
     * The code is dropped.
     */
    public HeaderBase(int code) {
    }
}
