package unnamed;

/**
 * The version that the image reader providers give. The code does not hold its text, so it is blank like
 * the hidden texts.
 */
public final class Versions {

    public static final String DEFAULT = "";

    /**
     * No instances. The class only holds the constant.
     */
    private Versions() {
    }
}
