package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Nodes and the undirected links between them.
 */
public class Graph<T> {
    /**
     * Insertion-ordered, so nodes() lists the nodes in the order they were first added; each set
     * holds a node's neighbours.
     */
    private final Map<T, Set<T>> links = new LinkedHashMap<T, Set<T>>();

    /** Adds the node, with no links, unless it is there already. */
    public void add(T node) {
        // An existing set is kept, so the node's links survive a second add.
        if (!links.containsKey(node)) {
            links.put(node, new HashSet<T>());
        }
    }

    /** Removes the node and its links. */
    public void remove(T node) {
        Set<T> neighbors = links.remove(node);
        if (neighbors != null) {
            for (T other : neighbors) {
                // Links are kept on both ends, so each neighbour has its own set here that still
                // lists the node.
                links.get(other).remove(node);
            }
        }
    }

    /** Links the two nodes, adding them where they are missing. */
    public void link(T a, T b) {
        add(a);
        add(b);
        // Both directions are recorded, which is what keeps every link undirected.
        links.get(a).add(b);
        links.get(b).add(a);
    }

    /** @return the nodes linked to the node (read-only; none when it is no node of this graph) */
    public Set<T> neighbors(T node) {
        Set<T> neighbors = links.get(node);
        return neighbors == null ? Collections.<T>emptySet() : Collections.unmodifiableSet(neighbors);
    }

    /** @return the nodes (read-only) */
    public Set<T> nodes() {
        return Collections.unmodifiableSet(links.keySet());
    }
}
