package unnamed;

/**
 * The class whose assertion status the evaluation cache's checks follow.
 */
public final class Diagnostics {

    /**
     * Private: the class has no instances, so only the class itself is used.
     */
    private Diagnostics() {
    }
}
