/*
 * Holds one DefaultContext, built with a null argument, returned to every getInstance caller.
 */
package unnamed;

public class SharedInstances {

    private static final DefaultContext INSTANCE = new DefaultContext(null);

    public static DefaultContext getInstance() {
        return INSTANCE;
    }

    private SharedInstances() {
    }
}
