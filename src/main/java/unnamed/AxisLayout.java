/*
 * Arranges a container's visible children one after another along one axis, with a fixed gap
 * between them. In VERTICAL mode children go left to right at the full inner height; in HORIZONTAL
 * mode they go top to bottom at the full inner width. Each child's length along the axis comes
 * from a constraint kept in a per-component table, which addLayoutComponent fills through
 * putConstraint. layoutContainer sizes children in three passes: automatic and fixed sizes first,
 * then ratios of what is left, then equal shares of the remainder for fill children.
 * preferredLayoutSize ignores constraints and sums preferred sizes along the axis.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class AxisLayout implements LayoutManager2 {
    public static final int HORIZONTAL = 1;
    /**
     * Marker matched by reference in layoutContainer; children holding this instance split the
     * space left after every other pass.
     */
    private static final LayoutConstraint FILL = new LayoutConstraint("");
    /**
     * Keys are components and values are LayoutConstraint objects; a component with no entry is
     * sized as if it held AUTO.
     */
    private Hashtable constraints;
    /**
     * Marker matched by reference; children with it, or with no entry, get their preferred size
     * along the axis.
     */
    private static final LayoutConstraint AUTO = new LayoutConstraint("");
    public static final int VERTICAL = 0;
    /**
     * Pixels placed between neighbouring visible children; it also enters the space reserved
     * before sizing.
     */
    private int gap;
    /**
     * Holds only VERTICAL or HORIZONTAL, because setOrientation is the only writer.
     */
    private int orientation;

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        // The minimum is the preferred size, so the container never reports a smaller acceptable
        // size.
        return preferredLayoutSize(parent);
    }

    public AxisLayout(int orientation, int gap) {
        // Goes through setOrientation so that the constructor also rejects values other than 0 and
        // 1.
        setOrientation(orientation);
        this.gap = gap;
        constraints = new Hashtable();
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        // After removal the component has no entry, so if it is added back without a constraint it
        // is sized as AUTO.
        constraints.remove(comp);
    }

    public void setOrientation(int value) {
        if (value != VERTICAL && value != HORIZONTAL) {
            // Thrown for any value other than VERTICAL (0) and HORIZONTAL (1).
            throw new IllegalArgumentException(de.schlichtherle.license.COn.F((Object) ""));
        }
        orientation = value;
    }

    @Override
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        Dimension size = parent.getSize();
        // Shrinks the copy from getSize to the inner area; the later placement offsets by the left
        // and top insets.
        size.width -= insets.left + insets.right;
        size.height -= insets.top + insets.bottom;
        Component[] components = parent.getComponents();
        int[] sizes = new int[components.length];
        // In VERTICAL mode the axis length is the width, because children sit side by side
        // horizontally.
        int available = (VERTICAL == orientation) ? size.width : size.height;
        // Reserves one gap fewer than the child count, counting invisible children too; for
        // example, three children, gap 5 and inner width 200 leave 190.
        available -= (components.length - 1) * gap;
        int remaining = available;
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                LayoutConstraint constraint = (LayoutConstraint) constraints.get(components[i]);
                if (constraint == null || constraint == AUTO) {
                    sizes[i] = ((VERTICAL == orientation) ? components[i].getPreferredSize().width : components[i].getPreferredSize().height);
                    remaining -= sizes[i];
                } else if (constraint instanceof FixedConstraint) {
                    FixedConstraint fcontr = (FixedConstraint) constraint;
                    sizes[i] = fcontr.getSize();
                    remaining -= sizes[i];
                }
            }
        }
        // rest freezes the space left after auto and fixed children, so every ratio applies to the
        // same base. For example, rest 100 with ratios 0.3 and 0.5 gives 30 and 50, leaving 20 for
        // fills; the casts truncate toward zero.
        int rest = remaining;
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                LayoutConstraint constraint = (LayoutConstraint) constraints.get(components[i]);
                if (constraint instanceof RatioConstraint) {
                    RatioConstraint rc = (RatioConstraint) constraint;
                    sizes[i] = (int) (rest * rc.getRatio());
                    remaining -= sizes[i];
                }
            }
        }
        ArrayList fills = new ArrayList();
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                LayoutConstraint constraint = (LayoutConstraint) constraints.get(components[i]);
                if (constraint == FILL) {
                    fills.add(new Integer(i));
                    // Fill children are zeroed here and get their share only after all of them are
                    // counted.
                    sizes[i] = 0;
                }
            }
        }
        if (fills.size() > 0) {
            // Integer division drops the leftover; for example, 190 split among 3 fills gives 63
            // each and one pixel stays unused.
            int fillSize = (remaining / fills.size());
            for (Iterator iter = fills.iterator(); iter.hasNext(); ) {
                Integer int1 = (Integer) iter.next();
                sizes[int1.intValue()] = fillSize;
            }
        }
        // Placement starts at the left inset in VERTICAL mode and at the top inset in HORIZONTAL
        // mode.
        int pos = (VERTICAL == orientation) ? insets.left : insets.top;
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                if (VERTICAL == orientation) {
                    components[i].setBounds(pos, insets.top, sizes[i], size.height);
                } else {
                    components[i].setBounds(insets.left, pos, size.width, sizes[i]);
                }
                // Only visible children advance the position, each by its size plus one gap.
                pos += gap + sizes[i];
            }
        }
    }

    public void setGap(int value) {
        gap = value;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        // Reports centred alignment on both axes.
        return 0.5f;
    }

    public int getOrientation() {
        return orientation;
    }

    public AxisLayout() {
        // Defaults to VERTICAL with no gap.
        this(0, 0);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        Component[] components = parent.getComponents();
        Insets insets = parent.getInsets();
        int width = 0;
        int height = 0;
        boolean first = true;
        // Gaps are counted only between visible children; for example, visible widths 50 and 70
        // with gap 5 give 125 plus the insets.
        for (int i = 0; i < components.length; i++) {
            if (components[i].isVisible()) {
                Dimension d = components[i].getPreferredSize();
                if (orientation == VERTICAL) {
                    height = Math.max(height, d.height);
                    width += d.width;
                    if (first) {
                        first = false;
                    } else {
                        width += gap;
                    }
                } else {
                    height += d.height;
                    width = Math.max(width, d.width);
                    if (first) {
                        first = false;
                    } else {
                        height += gap;
                    }
                }
            }
        }
        return new Dimension(width + insets.right + insets.left, height + insets.top + insets.bottom);
    }

    /**
     * Turns the constraint argument into a LayoutConstraint before storing it. A LayoutConstraint
     * is stored directly, a Number becomes a FixedConstraint of its int value, and the marker
     * strings select FILL or AUTO. Other strings are parsed, null maps to AUTO, and any other type
     * is rejected.
     */
    public void putConstraint(Component comp, Object exp) {
        if (exp instanceof LayoutConstraint) {
            constraints.put(comp, exp);
        } else if (exp instanceof Number) {
            Number num = (Number) exp;
            putConstraint(comp, new FixedConstraint(num.intValue()));
        } else if ("".equals(exp)) {
            putConstraint(comp, FILL);
        } else if ("".equals(exp)) {
            putConstraint(comp, AUTO);
        } else if (exp instanceof String) {
            String str = (String) exp;
            if (str.endsWith("")) {
                str = str.substring(0, str.length() - 1);
                // Drops the last character and divides by 100, so a numeric part of 25 gives 0.25;
                // a non-numeric part makes Float.valueOf throw NumberFormatException.
                float percent = Float.valueOf(str).floatValue() / 100;
                // Ratios outside 0 to 1 inclusive are refused.
                if (percent > 1 || percent < 0) {
                    throw new IllegalArgumentException(MessageTable.unscramble(""));
                }
                putConstraint(comp, new RatioConstraint(percent));
            } else {
                // Integer.valueOf throws NumberFormatException for text that is not a whole
                // number.
                putConstraint(comp, new FixedConstraint(Integer.valueOf(str)));
            }
        } else if (exp != null) {
            throw new IllegalArgumentException(de.schlichtherle.license.COn.F((Object) ""));
        } else {
            // A null argument gives AUTO, the same as having no entry.
            putConstraint(comp, AUTO);
        }
    }

    public int getGap() {
        return gap;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

    public LayoutConstraint getConstraint(Component comp) {
        // Returns null for a component that never received a constraint.
        return (LayoutConstraint) constraints.get(comp);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public void addLayoutComponent(Component comp, Object exp) {
        // The constraint object given to Container.add arrives here.
        putConstraint(comp, exp);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        // No upper bound on the container's size.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }
}
