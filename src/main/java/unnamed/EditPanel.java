package unnamed;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import solvazo.MainFrame;
import solvazo.Messages;

/**
 * The rows an edit applies to: from the first to the last row, every step-th
 * one (the step only where asked for).
 */
public class EditPanel extends ModelBase {

	private final MainFrame owner;

	/**
	 * The spinners count rows from 1 upward.
	 */
	private final JSpinner start = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));

	private final JSpinner end = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));

	private final JSpinner step = new JSpinner(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));

	public EditPanel(MainFrame owner, boolean withStep, boolean vertical) {
		this.owner = owner;
		setLayout(new BoxLayout(this, vertical ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
		add(new JLabel(Messages.getString2("")));
		add(start);
		add(new JLabel(Messages.getString2("")));
		add(end);
		if (withStep) {
			add(new JLabel(Messages.getString2("")));
			add(step);
		}
	}

	/** @return the index of the first row */
	public int getStart() {
		// The spinner counts from 1 and the index from 0, so row 1 is index 0.
		return ((Number) start.getValue()).intValue() - 1;
	}

	/** @return the index of the last row */
	public int getEnd() {
		return ((Number) end.getValue()).intValue() - 1;
	}

	public int getStep() {
		return ((Number) step.getValue()).intValue();
	}

	/** The rows run up to the number of photos shown. */
	@Override
	public void update() {
		// At least 1, because the spinners' minimum is 1 and the maximum must not fall below it.
		int count = Math.max(owner.getPhotos().size(), 1);
		((SpinnerNumberModel) start.getModel()).setMaximum(count);
		((SpinnerNumberModel) end.getModel()).setMaximum(count);
		// An end at the first row or beyond the last is moved to the last row.
		if (getEnd() == 0 || getEnd() >= count) {
			end.setValue(count);
		}
		// A start after the end goes back to the first row.
		if (getStart() > getEnd()) {
			start.setValue(1);
		}
	}

	@Override
	public void render() {
		repaint();
	}
}
