/*
 * Paints tabbed panes in a flat dark style on top of the basic Swing look. A dark band fills the
 * tab strip. Only the selected tab is drawn, as a filled shape with a slanted right edge. The
 * content border keeps only a two-line top edge, with a gap under the selected tab. Tab widths
 * grow by the font height to make room for the slant. configureTabs swaps each title for a padded
 * label, registers a change listener, and toggles the selection so that listener runs once.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

import solvazo.UiScale;

/**
 * A flat, dark look for tabbed panes.
 *
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI {
    /**
     * Fill colour of the selected tab; the no-argument constructor sets it to a dark grey.
     */
    private Color borderColor;
    @SuppressWarnings("unused")
    private Font labelFont;
    @SuppressWarnings("unused")
    private FontMetrics fontMetrics;

    private static final Insets contentInsets = new Insets(2, 0, 0, 0);

    /**
     * Swing's UI factory hook: it ignores the component and returns a fresh instance with the
     * default colour on each call.
     */
    public static ComponentUI createUI(final JComponent c) {
        return new FlatTabbedPaneUI();
    }

    /**
     * Runs the default constructor first so the given colour replaces the default.
     */
    public FlatTabbedPaneUI(final Color borderColor) {
        this();
        this.setBorderColor(borderColor);
    }

    public FlatTabbedPaneUI() {
        borderColor = new Color(65, 65, 65);
    }

    @Override
    public void paintTabArea (final Graphics g, final int tabPlacement, final int selectedIndex) {
        // The band spans the whole pane width and is as tall as the first tab rectangle plus 3
        // pixels. With no tabs, rects is empty and no band is painted. It is painted before super
        // so the tabs draw over it.
        final int tabPaneWidth = tabPane.getBounds().width;
        final Color darkerFrameColour = new Color(50, 50, 50);
        g.setColor(darkerFrameColour);
        if (rects.length > 0) {
            g.fillRect(0, 0, tabPaneWidth, rects[0].height+3);
        }
        super.paintTabArea(g, tabPlacement, selectedIndex);
    }

    @Override
    public int calculateTabWidth (final int tabPlacement, final int tabIndex, final FontMetrics metrics) {
        // The slanted edge reaches up to h/2 beyond the tab width, so the font height is added to
        // the basic width. For example, a basic width of 60 with a font height of 16 gives 76.
        return super.calculateTabWidth(tabPlacement, tabIndex, metrics)+(metrics.getHeight());
    }

    @Override
    public void installDefaults() {
        super.installDefaults();
        // The tab strip is indented 10 pixels from the left. Tab padding and selected-tab padding
        // become zero and share one Insets object.
        tabAreaInsets.left = 10;
        tabInsets = selectedTabPadInsets = new Insets(0, 0, 0, 0);
    }

    /**
     * Left empty so no focus ring is drawn around tab text.
     */
    @Override
    public void paintFocusIndicator (final Graphics g, final int tabPlacement, final Rectangle[] rects, final int tabIndex, final Rectangle iconRect, final
    Rectangle textRect, final boolean isSelected) { }

    @Override
    public void paintTabBorder (final Graphics g, final int tabPlacement, final int tabIndex, final int x, final int y, final int w, final int h, final boolean
            isSelected) {
        ((Graphics2D) g).setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Unselected tabs get neither fill nor outline, so only the selected tab stands out.
        if (isSelected) {
            // fill tab
            g.setColor(borderColor);
            // The top edge runs from x+1 to x+w-h/2, and the right edge slants down to x+w+h/2-1.
            // For x=0, w=80, h=20 the corners are (1,0), (70,0), (89,20) and (1,20); the fifth
            // point closes the shape.
            g.fillPolygon(new int[]{x + 1, x + w - h / 2, x + w + h / 2 - 1, x + 1, x + 1}, new int[]{y, y, y + h, y + h, y}, 5);

            // L
            g.setColor(new Color(100, 100, 100));
            g.drawLine(x + 1, y + 0, x + 1, y + h);
            // T
            g.drawLine(x + 1, y + 0, x + w - h / 2 - 1, y + 0);

            // R hack
            g.setColor(new Color(100, 100, 100));
            // A lighter line traces the slanted edge from the top-right corner down to the
            // bottom-right corner.
            g.drawLine(x + w - h / 2 - 1, y + 0, x + w + h / 2 - 1, y + h);
        }
    }

    public void setBorderColor (final Color borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    public int getTabLabelShiftY (final int tabPlacement, final int tabIndex, final boolean isSelected) {
        // Returning zero keeps the selected tab's label at the same height as the others.
        return 0;
    }

    @Override
    public void paintContentBorderTopEdge(final Graphics g, final int tabPlacement, final int selectedIndex, final int x, final int y, final int w, final int h) {
        ((Graphics2D) g).setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle selRect;
        // A negative index means no tab is selected; getTabBounds fills and returns the base
        // class's calcRect.
        selRect = (selectedIndex<0)? null : getTabBounds (selectedIndex, calcRect);
        // With no selected tab, the top edge is two full-width lines: a dark one with a lighter
        // one below it.
        if (selRect == null) {
            g.setColor(new Color(60,60,60));
            g.drawLine(x, y, x+w, y);
            g.setColor (new Color(100,100,100));
            g.drawLine (x, y+1, x+w, y+1);
            return;
        }
        // Widening by half the height, minus one, makes the gap match the slanted tab. For
        // example, width 80 and height 20 become 89.
        selRect.width=selRect.width+selRect.height/2-1;
        g.setColor(new Color(60,60,60));
        // The dark line is drawn left of the tab and again from past its widened right end,
        // leaving a gap beneath the tab.
        g.drawLine(x, y, selRect.x, y);
        g.drawLine(selRect.x+selRect.width+1, y, x+w, y);

        g.setColor (new Color(100,100,100));
        g.drawLine (x, y+1, selRect.x, y+1);
        // A short vertical tick joins the lighter line to the tab's left edge.
        g.drawLine (selRect.x+1, y+1, selRect.x+1, y);
        g.drawLine (selRect.x+selRect.width+2, y+1, x+w, y+1);
        g.setColor (shadow);
        // A diagonal in the base shadow colour joins the right end of the gap to the lighter line.
        g.drawLine (selRect.x+selRect.width, y, selRect.x+selRect.width+1, y+1);
    }

    /**
     * The right, left and bottom content edges are left empty, so only the top edge is ever drawn.
     */
    @Override
    public void paintContentBorderRightEdge(final Graphics g, final int tabPlacement, final int selectedIndex, final int x, final int y, final int w, final int h) {
    }

    @Override
    public void paintContentBorderLeftEdge(final Graphics g, final int tabPlacement, final int selectedIndex, final int x, final int y, final int w, final int h) {
    }

    @Override
    public void paintContentBorderBottomEdge(final Graphics g, final int tabPlacement, final int selectedIndex, final int x, final int y, final int w, final int h) {
    }

    /**
     * Call this after all tabs are added; tabs added later keep their plain titles and get no
     * label.
     */
    public static void configureTabs (final JTabbedPane tabPane) {
        int index = 0;
        for (int i = 0; i < (tabPane.getTabCount()); i++) {
            final JLabel label = new JLabel(tabPane.getTitleAt(i));
            // Each label gets 20 scaled pixels of right padding, which keeps the text clear of the
            // slanted edge.
            label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, UiScale.getInstance().scaleInt(20)));
            tabPane.setTabComponentAt(index++, label);

        }
        tabPane.addChangeListener(new TabLabelChangeListener());

        // With more than one tab, switch selection once so the change listener runs, then select the first tab.
        if (tabPane.getTabCount() > 1) {
            // With a single tab no toggle happens, so the listener waits for a later selection
            // change.
            tabPane.setSelectedIndex(1);
            tabPane.setSelectedIndex(0);
        }

    }
}
