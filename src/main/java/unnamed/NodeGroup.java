/*
 * Keeps a group node's child array and a CellMap of removal ranges, with back-links kept in step.
 * setChildren calls addChild(this) on each new child and attachGroup(this) on each old child that
 * is not kept. invalidateArea drops all children and applies an update when the CellMap holds the
 * given point. isActive reports whether there are children or any removals.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class NodeGroup extends ParentNode {
    private CellMap filter;
    private ParentNode[] children;

    public void invalidateArea(final IntPair device,
                               final int x,
                               final int y,
                               final Update update)
    {
        if (filter != null && filter.hasAt(device, x, y)) {
            clearChildren();
            accept(update);
        }
    }

    public void setChildren(final ParentNode[] newchildren) {
        // A null array links as empty but is stored as null, which isActive and clearChildren both
        // allow for.
        attachChildren(newchildren == null ? ParentNode.EMPTY : newchildren);
        children = newchildren;
    }

    private void attachChildren(final ParentNode[] newchildren) {
        final ParentNode[] previous = children;

        final int len = newchildren.length;
        for (int i = 0; i < len; i++) {
            newchildren[i].addChild(this);
        }

        // With no earlier children there is nothing to detach.
        if (previous == null) {
            return;
        }
        final int count = previous.length;
        if (count < 1) {
            return;
        }

        final Set retained;
        if (len < 1) {
            retained = Collections.emptySet();
        }
        else {
            // Sized at one and a half times the new child count; membership relies on the
            // children's equals and hashCode.
            retained = new HashSet(len*3/2);
            for (int j = 0; j < len; j++) {
                retained.add(newchildren[j]);
            }
        }

        for (int j = 0; j < count; j++) {
            final ParentNode child = previous[j];
            if (!retained.contains(child)) {
                child.attachGroup(this);
            }
        }
    }

    public void setup(final ColorValue background,
                      final ParentNode[] newchildren,
                      final CellMap removals)
    {
        setParent(background);
        setChildren(newchildren);
        filter = removals;
    }

    public boolean isActive() {
        if (children != null && children.length > 0) {
            return true;
        }
        return filter == null ? false : !filter.isEmpty();
    }

    public void clearChildren() {
        final ParentNode[] localcopy = children;
        if (localcopy != null) {
            // Walks from the last child to the first, and runs before children is set to null.
            for (int i = localcopy.length - 1; i >= 0; i--) {
                localcopy[i].attachGroup(this);
            }
        }
        children = null;
        clearParent();
    }

}
