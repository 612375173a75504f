package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import solvazo.MainFrame;
import solvazo.UiScale;

/**
 * A tab of the main window: rows of buttons and toggles, each row with the
 * named panels below it that its toggles show and hide.
 */
public abstract class BasePanel extends JPanel {

	/** the gap between two controls of a row */
	public static Icon spacer = new ImageIcon(new BufferedImage(UiScale.getInstance().scaleInt(6), 1, BufferedImage.TYPE_INT_ARGB));

	protected final MainFrame owner;

	private final JPanel[] rows;

	private final JPanel[] areas;

	private final List<String> names = new ArrayList<String>();

	private final List<ModelBase> models = new ArrayList<ModelBase>();

	public BasePanel(MainFrame owner, int rowCount) {
		this.owner = owner;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		rows = new JPanel[rowCount];
		areas = new JPanel[rowCount];
		// Each row is added directly above its own area, so the tab stacks row 0, area 0, row 1,
		// area 1 and so on.
		for (int i = 0; i < rowCount; i++) {
			rows[i] = new JPanel();
			rows[i].setLayout(new BoxLayout(rows[i], BoxLayout.X_AXIS));
			areas[i] = new JPanel();
			areas[i].setLayout(new BoxLayout(areas[i], BoxLayout.Y_AXIS));
			add(rows[i]);
			add(areas[i]);
		}
	}

	/** @return the row of buttons with the given index */
	public JPanel getRow(int index) {
		return rows[index];
	}

	/** Adds a named panel below a row; it shows while its toggle is selected. */
	public void addModel(String name, ModelBase model, int row) {
		// names and models are parallel lists that stay paired by index. A name may be added more
		// than once, and selectMode then acts on every panel under it.
		names.add(name);
		models.add(model);
		// Panels start hidden until their toggle is selected.
		model.setVisible(false);
		// row must be below the rowCount given to the constructor, or this throws
		// ArrayIndexOutOfBoundsException.
		areas[row].add(model);
	}

	/** @return the panel added under the name (the first, where several share it) */
	public ModelBase getPanel(String name) {
		int index = names.indexOf(name);
		return index < 0 ? null : models.get(index);
	}

	/** Shows the panels of the name. */
	public void selectMode(String name) {
		setShown(name, true);
	}

	/** Hides the panels of the name. */
	public void deselectMode(String name) {
		setShown(name, false);
	}

	/** Hides every panel. */
	public void resetState() {
		for (ModelBase model : models) {
			model.setVisible(false);
		}
		revalidate();
		repaint();
	}

	private void setShown(String name, boolean shown) {
		for (int i = 0; i < models.size(); i++) {
			if (names.get(i).equals(name)) {
				if (shown) {
					// The panel is refreshed only when it is shown, and before it becomes visible,
					// so it never appears with stale content.
					models.get(i).update();
				}
				models.get(i).setVisible(shown);
			}
		}
		// Visibility changes alter the box layout, which needs revalidating and repainting.
		revalidate();
		repaint();
	}

	/** Deselects the toggles of the tab. */
	public abstract void reset();
}
