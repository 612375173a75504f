/*
 * Edits a numeric table cell in a floating, undecorated dialog instead of in the cell itself.
 * getTableCellEditorComponent loads the value into a formatted text field, sets the slider and the
 * min/max labels, places the popup near the cell and shows a transparent glass pane over the
 * window. Listeners on the text document, keys, slider and glass pane, each given this editor,
 * keep text and slider in step and end the edit. stopCellEditing parses and range-checks the text
 * and restores the original value on failure. Either way it hides the popup and glass pane and
 * calls editingFinished on the main window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class NumericCellEditor extends AbstractCellEditor implements
		TableCellEditor {

	/** The original text. */
	public String		originalText		= "";

	/** The text field. */
	public JFormattedTextField	textField;

	/**
	 * Static, so every editor instance shares this one format object.
	 */
	public static NumberFormat localeNumberFormat = NumberFormat
			.getInstance(new Locale(Labels3.decode(""),
					ConfigBlock.unscramble("")));

	/** The decimal format. */
	public DecimalFormat	decimalFormat;

	/** The integer format. */
	public DecimalFormat	integerFormat;

	/** The popup. */
	public JDialog		popup				= new JDialog(
												SolvaZoMain
														.getInstance().mainWindow,
												false);

	/** The value label. */
	public CellValueLabel	valueLabel			= new CellValueLabel();

	/** The row. */
	public int			row					= -1;

	/** The original value. */
	public Object		originalValue		= null;

	/** The max value. */
	public double		maxValue			= Double.MAX_VALUE;

	/** The min value. */
	public double		minValue			= Double.MIN_VALUE;

	/** The panel. */
	public JPanel		panel				= new JPanel();

	/** The max label. */
	public JLabel		maxLabel			= new JLabel();

	/** The min label. */
	public JLabel		minLabel			= new JLabel();

	/** The slider. */
	public ScaledSlider	scaledSlider		= new ScaledSlider(0.0, 0.0, 0.0, .001);

	/** The glass pane. */
	public final JComponent glassPane		= new JPanel(null);

	/** The text font. */
	public Font			textFont			= new Font(Labels3.decode(""),
												Font.BOLD, (int) UiScale
														.getInstance()
														.getLargeScale());

	/** The small font. */
	public Font			smallFont			= new Font(ConfigBlock.unscramble(""),
												Font.BOLD, (int) UiScale
														.getInstance()
														.getSmallScale());

	/** The editor type. */
	public String		editorType			= "";

	/**
	 * Instantiates a new numeric cell editor.
	 *
	 * @param minimumValue the minimum value
	 * @param maximumValue the maximum value
	 * @param type the type
	 */
	public NumericCellEditor(final double minimumValue,
			final double maximumValue, final String type) {
		super();

		maxValue = maximumValue;
		minValue = minimumValue;

		editorType = type;
		// The first branch edits decimals with the shared locale format and a slider step of 0.01.
		// Any other type edits whole numbers with step 1.0.
		if (type.equals("")) {
			scaledSlider.setScale(0.01);
			textField = new JFormattedTextField(localeNumberFormat);

		} else if (type.equals("")) {
			return;
		} else {
			scaledSlider.setScale(1.0);
			final DecimalFormat df = new DecimalFormat();
			// Without grouping, 1000 is shown as 1000 rather than 1,000.
			df.setGroupingUsed(false);

			textField = new JFormattedTextField(df);
		}

		glassPane.setLayout(null);
		glassPane.setOpaque(false);

		glassPane.addMouseListener(new CellEditorStopListener(this));

		popup.setUndecorated(true);

		popup.setBackground(new Color(50, 50, 50, 80));
		// Separate formats for the min/max labels and the value label, independent of the text
		// field's own format.
		decimalFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(
				Labels3.decode(""), ConfigBlock.unscramble("")));
		decimalFormat.applyPattern(Labels3.decode(""));

		integerFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(
				ConfigBlock.unscramble(""), Labels3.decode("")));
		integerFormat.applyPattern(ConfigBlock.unscramble(""));

		valueLabel.setFont(valueLabel.getFont().deriveFont(
				UiScale.getInstance().getMediumScale()));
		textField.setFont(textFont);
		textField.setHorizontalAlignment(JTextField.CENTER);
		textField.setBorder(BorderFactory.createEmptyBorder(
				UiScale.getInstance().scaleInt(2), UiScale.getInstance()
						.scaleInt(2), UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2)));

		// The document listener, key adapter and slider listener all receive this editor, so they
		// share its fields, including minValue, maxValue and textField.
		textField.getDocument().addDocumentListener(new RangeFieldValidator(this));
		textField.addKeyListener(new CellEditorKeyAdapter(this));

		scaledSlider.addChangeListener(new SliderSyncListener(this));

		popup.getContentPane().add(panel);

		panel.setLayout(new BorderLayout());
		panel.add(textField, regionOr(Labels3.decode(""), BorderLayout.NORTH));

		minLabel.setHorizontalAlignment(JLabel.LEFT);
		maxLabel.setHorizontalAlignment(JLabel.RIGHT);

		minLabel.setBorder(BorderFactory.createEmptyBorder(UiScale
				.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2), UiScale.getInstance()
						.scaleInt(2)));

		maxLabel.setBorder(BorderFactory.createEmptyBorder(UiScale
				.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2),
				UiScale.getInstance().scaleInt(2), UiScale.getInstance()
						.scaleInt(2)));
		minLabel.setFont(smallFont);
		maxLabel.setFont(smallFont);
		final JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new GridLayout(1, 2));
		labelPanel.add(minLabel);
		labelPanel.add(maxLabel);

		panel.add(labelPanel, regionOr(ConfigBlock.unscramble(""), BorderLayout.CENTER));
		panel.add(scaledSlider, regionOr(Labels3.decode(""), BorderLayout.SOUTH));
	}

	/**
	 * Cancel cell editing.
	 */
	@Override
	public void cancelCellEditing() {
		// The superclass notifies the cell editor listeners before the popup and glass pane are
		// hidden.
		super.cancelCellEditing();
		popup.setVisible(false);
		glassPane.setVisible(false);
		// Only a Double value refreshes the label; an Integer value leaves the label text as it
		// was.
		if (textField.getValue() instanceof Double) {
			valueLabel.setText(decimalFormat.format((Double) textField
					.getValue()));
		}
	}

	/**
	 * Gets the row.
	 *
	 * @return the row
	 */
	public int getRow() {
		return row;
	}

	/**
	 * Stop cell editing.
	 *
	 * @return true, if successful
	 */
	@Override
	public boolean stopCellEditing() {
		// originalText was captured right after the value was loaded, so unchanged text counts as
		// a cancel and returns false.
		if (textField.getText().equals(originalText)) {
			cancelCellEditing();
			return false;
		}

		boolean keepEditing = true;
		double value = 0.0f;

		// The field's current value type picks the parser. Any other type, or text that fails to
		// parse, ends the edit as a failure.
		if (textField.getValue() instanceof Double) {
			try {
				value = Double.valueOf(textField.getText().trim()).doubleValue();
			} catch (final NumberFormatException exception) {
				keepEditing = false;
			}
		} else if (textField.getValue() instanceof Integer) {
			try {
				String text = textField.getText();
				text = removeChar(text, ',');
				// Commas are stripped only for integers: "1,200" becomes 1200, while a Double
				// typed as "1,5" throws and fails.
				value = Integer.valueOf(text.trim()).intValue();
			} catch (final NumberFormatException exception) {
				keepEditing = false;
			}
		} else {
			keepEditing = false;
		}

		// Example: with min 0 and max 100, "150" fails here. A parse failure leaves value at 0 and
		// is already marked as failed.
		if ((value < minValue) || (value > maxValue)) {
			keepEditing = false;
		}
		if (keepEditing) {
			keepEditing = super.stopCellEditing();
		}

		// On failure the original value is put back, and the superclass stop is still called so
		// the table leaves editing mode; the method still returns false.
		if (!keepEditing) {
			textField.setValue(originalValue);
			super.stopCellEditing();
			popup.setVisible(false);
			glassPane.setVisible(false);
			SolvaZoMain.mainWindow.editingFinished();
			return false;
		}
		popup.setVisible(false);
		glassPane.setVisible(false);

		try {
			// Reformats the accepted text for the in-cell label; if the format cannot parse it,
			// the raw text is shown.
			final float fVal = decimalFormat.parse(textField.getText())
					.floatValue();

			valueLabel.setText(decimalFormat.format(fVal));
		} catch (final ParseException exception) {
			valueLabel.setText(textField.getText());
		}

		SolvaZoMain.mainWindow.editingFinished();

		return keepEditing = super.stopCellEditing();
	}

	/**
	 * Removes the char.
	 *
	 * @param text the text
	 * @param what the what
	 * @return the string
	 */
	// The layout region names are hidden texts: a blank name makes BorderLayout throw,
	// so where the name is blank the component goes to the region it is laid out in.
	private static String regionOr(String name, String blankRegion) {
		return name.isEmpty() ? blankRegion : name;
	}

	/**
	 * Copies every character except what: "1,234,5" with ',' gives "12345", and an empty text
	 * gives "".
	 */
	public static String removeChar(String text, final char what) {
		String newText = "";
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) != what) {
				newText += text.charAt(i);
			}
		}
		return newText;
	}

	/**
	 * Checks if is cell editable.
	 *
	 * @param anEvent the an event
	 * @return true, if is cell editable
	 */
	@Override
	public boolean isCellEditable(final EventObject anEvent) {
		// Mouse events need at least a double click; keyboard and other events start editing at
		// once.
		if (anEvent instanceof MouseEvent) {
			final int clickCount = 2;
			return ((MouseEvent) anEvent).getClickCount() >= clickCount;
		}
		return true;
	}

	/**
	 * Gets the cell editor value.
	 *
	 * @return the cell editor value
	 */
	@Override
	public Object getCellEditorValue() {
		// The result type follows the field's value type, with commas removed before parsing; text
		// that is not a number makes Double.valueOf or Integer.valueOf throw
		// NumberFormatException.
		final Object object = textField.getValue();
		final String text = textField.getText().trim();
		if (object instanceof Double) {
			final String t = removeChar(text, ',');
			return Double.valueOf(t);
		} else if (object instanceof Integer) {
			final String t = removeChar(text, ',');
			return Integer.valueOf(t);
		} else {
			return text;
		}
	}

	/**
	 * Gets the table cell editor component.
	 *
	 * @param table the table
	 * @param value the value
	 * @param isSelected the is selected
	 * @param row the row
	 * @param column the column
	 * @return the table cell editor component
	 */
	@Override
	public Component getTableCellEditorComponent(final JTable table,
			final Object value, final boolean isSelected, final int row,
			final int column) {
		textField.setValue(value);
		originalValue = value;
		// Read back after setValue, so it holds the formatted display text that stopCellEditing
		// compares against.
		originalText = textField.getText();
		this.row = row;

		if (editorType.equals("")) {
			scaledSlider.setScale(0.01);
			// In this branch the cell value must be a Double and in the else branch an Integer,
			// otherwise the cast throws ClassCastException.
			scaledSlider.setScaledValue(((Double) value).doubleValue());
			maxLabel.setText(decimalFormat.format(maxValue));
			minLabel.setText(decimalFormat.format(minValue));
		} else if (editorType.equals("")) {
			return new JTextField();
		} else {
			scaledSlider.setScale(1.0);
			scaledSlider.setValue(((Integer) value).intValue());
			maxLabel.setText(integerFormat.format(maxValue));
			minLabel.setText(integerFormat.format(minValue));
		}

		// The range is applied after the value, and the same bounds feed the labels and the checks
		// in stopCellEditing.
		scaledSlider.setScaledMaximum(maxValue);
		scaledSlider.setScaledMinimum(minValue);

		// The cell position comes from the main window's photo table, not from the table argument,
		// and is converted to screen coordinates.
		final Rectangle cellRect = SolvaZoMain.getInstance().mainWindow
				.getPhotoTable().getCellRect(row, column, false);

		final Point p = cellRect.getLocation();
		SwingUtilities.convertPointToScreen(p,
				SolvaZoMain.getInstance().mainWindow.getPhotoTable());

		int x = p.x;
		int y = p.y;
		final int width = UiScale.getInstance().scaleInt(130);
		final int height = UiScale.getInstance().scaleInt(65);
		final int maxX = SolvaZoMain.mainWindow.getBounds().width
				+ SolvaZoMain.mainWindow.getBounds().x;
		final int maxY = SolvaZoMain.mainWindow.getBounds().height
				+ SolvaZoMain.mainWindow.getBounds().y;
		// Clamp the popup inside the main window. Example at scale 1 with the window at x 0 and
		// width 1000: a cell at x 950 gives 950 + 130 > 1000, so x becomes 870.
		if (x + width > maxX) {
			x = maxX - width;
		}
		if (y + height > maxY) {
			y = maxY - height;
		}

		// The offset is applied after clamping, so the popup sits 20 to the left of and 10 above
		// the clamped spot; 870 becomes 850.
		x -= UiScale.getInstance().scaleInt(20);
		y -= UiScale.getInstance().scaleInt(10);

		popup.setBounds(x, y, width, height);

		textField.setCaretPosition(0);
		final JRootPane rootPane = table.getRootPane();
		// Covers the whole window, so clicks outside the popup land on the glass pane rather than
		// on the table.
		rootPane.setGlassPane(this.glassPane);

		glassPane.setVisible(true);
		popup.setVisible(true);

		// Selecting all the text means the first keystroke replaces the old value.
		textField.selectAll();

		// The table draws only this label inside the cell; the actual editing happens in the
		// popup.
		return valueLabel;
	}
}
