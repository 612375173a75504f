/*
 * Keeps the groups in the order they were first added, each at most once, because the set ignores
 * a group it already holds.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The groups that use a cached entry, each once.
 */
public final class GroupList {

    private final Set groups = new LinkedHashSet();

    public boolean contains(final NodeGroup group) {
        return groups.contains(group);
    }

    public void add(final NodeGroup group) {
        groups.add(group);
    }

    public NodeGroup[] toArray() {
        return (NodeGroup[]) groups.toArray(new NodeGroup[groups.size()]);
    }
}
