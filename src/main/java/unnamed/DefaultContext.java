/*
 * Serializable pair of Sides whose left is always Side.LEFT and whose right is always Side.RIGHT.
 * The shared instance comes from SharedInstances.
 */
package unnamed;

import java.io.Serializable;

public class DefaultContext implements Pair2<Side>, Serializable {

    private static final long serialVersionUID = -1699294557189741703L;

    public static DefaultContext getInstance() {
        return SharedInstances.getInstance();
    }

    /**
     * The marker is ignored. This constructor only delegates to the private no-argument one.
     */
    public DefaultContext(Marker marker) {
        this();
    }

    private DefaultContext() {
    }

    public Side getRight() {
        return Side.RIGHT;
    }

    private Object createDefault() {
        return SharedInstances.getInstance();
    }

    public Side getLeft() {
        return Side.LEFT;
    }
}
