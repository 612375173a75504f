/*
 * Keeps a node's child groups in a GroupList and one parent value. setParent reports whether the
 * value changed through a type-by-type comparison, the two accept methods walk the children depth
 * first with an Update, and detachChildren calls clearChildren and detachChildren on each child in
 * turn.
 */
package unnamed;

/**
 * A trackable, and potentially composite resource.
 *
 */
public abstract class ParentNode implements Trackable {

    public static final ParentNode[] EMPTY = new ParentNode[0];

    /**
     * 组件列表配置。
     */
    private final GroupList childList = new GroupList();

    /**
     * 父组件。
     */
    private ColorValue parent;

    /**
     * Only checks that the group was already added with addChild; it throws IllegalStateException
     * otherwise and changes nothing.
     */
    public final void attachGroup(NodeGroup group) {
        if (!childList.contains(group)) {
            throw new IllegalStateException(MouseUtil.decodeString(""));
        }
    }

    public final void addChild(NodeGroup slice) {
        childList.add(slice);
    }

    public final void clearParent() {
        parent = null;
    }

    public final ColorValue getParent() {
        return parent;
    }

    public final NodeGroup[] getChildren() {
        return childList.toArray();
    }

    public final boolean setParent(ColorValue parent) {
        if (parent == null) {
            throw new IllegalArgumentException(QualifiedName.decodeString(""));
        }

        // With no previous parent valuesEqual returns false, so the first call always reports a
        // change.
        boolean changed = !valuesEqual(this.parent, parent);
        this.parent = parent;
        return changed;
    }

    private static boolean valuesEqual(ColorValue parent1, ColorValue parent2) {
        if (parent1 == null) {
            return false;
        }

        // Values of different classes are never equal, which lets each branch below cast both
        // values to the same type.
        Class type = parent1.getClass();
        if (type != parent2.getClass()) {
            return false;
        }

        // EmptyItem compares by identity, numbers, colour constants and error codes by their
        // primitive value, and labels with equals; any other class throws IllegalStateException.
        if (parent1 == EmptyItem.INSTANCE) {
            return parent2 == parent1;
        } else if (type == NumberValue.class) {
            return ((NumberValue) parent1).getValue() == ((NumberValue) parent2).getValue();
        } else if (type == StringValue2.class) {
            return ((StringValue2) parent1).getLabel().equals(((StringValue2) parent2).getLabel());
        } else if (type == ColorConstants.class) {
            return ((ColorConstants) parent1).getValue() == ((ColorConstants) parent2).getValue();
        } else if (type == ErrorValue.class) {
            return ((ErrorValue) parent1).getCode() == ((ErrorValue) parent2).getCode();
        }

        throw new IllegalStateException(MouseUtil.decodeString("") + type.getName() + QualifiedName.decodeString(""));
    }

    public final void detachChildren() {
        NodeGroup[] children = this.getChildren();
        for (int i = 0; i < children.length; ++i) {
            NodeGroup slice = children[i];
            slice.clearChildren();
            slice.detachChildren();
        }
    }

    /**
     * Visits each child at the given depth, then its subtree one level deeper.
     */
    public final void accept(Update evage, int depth) {
        NodeGroup[] children = getChildren();

        // visitChildren sees the whole child array before any single child is visited.
        evage.visitChildren(children);

        for (int i = 0; i < children.length; ++i) {
            NodeGroup slice = children[i];
            evage.visitChild(slice, depth);
            // Each child is cleared after its visitChild call and before its own subtree is
            // entered at depth + 1.
            slice.clearChildren();
            slice.accept(evage, depth + 1);
        }
    }

    /**
     * Visits this node and its children, or detaches the children when no update is given.
     */
    public final void accept(Update teval) {
        // A null update detaches the children instead; otherwise this node is visited first, its
        // children are visited at depth 1 and their subtrees are entered with depth 2.
        if (teval == null)
            detachChildren();
        else {
            teval.visit(this);
            accept(teval, 1);
        }
    }


}
