/*
 * Lays out the visible children in one row of equal cells, each as wide as the widest preferred
 * width and as tall as the tallest preferred height. The cells are separated by a fixed gap and
 * pushed against the right inset at the top inset. The preferred size is that row plus the insets,
 * and the minimum size equals it. Adding and removing components needs no bookkeeping because
 * every call rescans the container.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public final class SpacedRowLayout implements LayoutManager {

	private int gap;

	public SpacedRowLayout(int gap) {
		this.gap = gap;
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets pad = parent.getInsets();
		Component[] comps = parent.getComponents();
		int compWidth = 0;
		int compHeight = 0;
		final int n;
		int count = 0;
		final int size = comps.length;

		for (int i = 0; i < size; i++) {
			if (comps[i].isVisible()) {
				Dimension d = comps[i].getPreferredSize();
				compWidth = Math.max(compWidth, d.width);
				compHeight = Math.max(compHeight, d.height);
				++count;
			}
		}

		// visible components are right-aligned in equally sized cells
		n = compWidth * count + gap * (count - 1);
		// Example: three visible children with widest 50 and gap 5 give n = 160; in a parent 300
		// wide with right inset 10, the cells start at x = 130, 185 and 240.
		int slot = 0;
		for (int i = 0; i < comps.length; i++) {
			if (comps[i].isVisible()) {
				comps[i].setBounds(parent.getWidth() - pad.right - n + (compWidth + gap) * slot, pad.top, compWidth,
						compHeight);
				slot++;
			}
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Insets pad = parent.getInsets();
		Component[] comps = parent.getComponents();
		int compWidth = 0;
		int compHeight = 0;
		int count = 0;
		final int size = comps.length;

		for (int i = 0; i < size; i++) {
			if (comps[i].isVisible()) {
				Dimension d = comps[i].getPreferredSize();
				compWidth = Math.max(compWidth, d.width);
				compHeight = Math.max(compHeight, d.height);
				++count;
			}
		}

		final int n = compWidth * count + gap * (count - 1);
		return new Dimension(pad.left + n + pad.right, pad.top + compHeight + pad.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return this.preferredLayoutSize(parent);
	}

	@Override
	public void addLayoutComponent(String s, Component c) {
	}

	@Override
	public void removeLayoutComponent(Component c) {
	}
}
