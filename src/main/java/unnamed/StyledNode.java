/*
 * A styled tree node that keeps its parent, its style, order, extent, spacing, flags and a lock
 * flag. setStyle only accepts a style suited to the node's position: a root takes no ChildStyle
 * and a child takes no RootStyle. Extent and flags can be packed from RGB components.
 */
package unnamed;

import com.drew.lang.ByteTrie;

public abstract class StyledNode {

    public StyledNode(StyledNode parent, TextUtil style) {
        // Starting values: spacing equals DEFAULT_SIZE, order is 0 and the node is unlocked.
        extent = 134217737;
        spacing = 9525;
        order = 0;
        locked = false;
        this.parent = parent;
        this.style = style;
    }

    public int getKind() {
        return 1;
    }

    public int getOrder() {
        return order;
    }
    public void setOrder(int order) {
        this.order = order;
    }

    public int getExtent() {
        return extent;
    }
    public void setExtent(int value) {
        extent = value;
    }

    public int getSpacing() {
        return spacing;
    }
    public void setSpacing(int value) {
        spacing = value;
    }

    public TextUtil getStyle() {
        return style;
    }
    /**
     * Null has no ChildStyle or RootStyle type, so it passes both checks.
     */
    public void setStyle(TextUtil newStyle) {
        if(parent == null) {
            if(newStyle instanceof ChildStyle)
                throw new IllegalArgumentException(ByteTrie.F(""));
        } else {
            if(newStyle instanceof RootStyle)
                throw new IllegalArgumentException(XorStringCipher.decode(""));
        }
        style = newStyle;
    }

    public int getFlags() {
        return flags;
    }
    public void setFlags(int value) {
        flags = value;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    /**
     * Red goes in the low byte, green in the middle byte and blue in the high byte, so
     * (0x12,0x34,0x56) gives 0x563412. Components are not masked, so values above 255 overlap the
     * next byte.
     */
    public void setExtentFromRgb(int red, int green, int blue) {
        extent = blue << 16 | green << 8 | red;
    }

    public void setFlagsFromRgb(int red, int green, int blue) {
        flags = blue << 16 | green << 8 | red;
    }

    public StyledNode getParent() {
                return parent;
        }

    public TextUtil style;
    private int order;

    public int extent;
    private int spacing;

    /**
     * The parent is fixed at construction, and setStyle checks it to decide whether this node is a
     * root.
     */
    public final StyledNode parent;
    private boolean locked;

    private int flags = 134217792;

    public static final int NONE = -1;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_QUAD = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_EIGHT = 8;
    public static final int MODE_NINE = 9;
    public static final int MODE_TEN = 10;
    public static final int MODE_ZERO = 0;
    public static final int LARGE_SIZE = 12700;
    public static final int DEFAULT_SIZE = 9525;

}
