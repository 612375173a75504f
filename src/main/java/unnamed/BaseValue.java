package unnamed;

import java.util.List;

/**
 * A way of splitting a mesh edge: the points it puts on the edge.
 */
public abstract class BaseValue {

    /**
     * Each subclass is one splitting rule. The list holds the points placed on edge.
     */
    public abstract List<CircleShape> group(Sample3 edge);
}
