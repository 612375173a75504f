/*
 * JSlider variant whose every constructor replaces the default look with a LogSliderUI. That UI
 * translates between values and pixel positions. createLogLabels adds labels at powers of a base.
 * createStandardLabels builds a SliderLabelTable and registers it as a property-change listener on
 * the slider, dropping the previous listener table first. main is a small demo that prints
 * position and value round trips.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.plaf.SliderUI;

/**
 * This should be a JSlider that has a logarithmic scale.
 */
public class LogarithmicSlider extends JSlider {
  public LogarithmicSlider(int orientation, int min, int max, int value) {
    super(orientation, min, max, value);
    // Installing the UI right after super means a newly built slider always uses the logarithmic
    // UI.
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }

  public LogarithmicSlider(int min, int max, int value) {
    super(min, max, value);
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }

  /**
   * Adds Labels for logarithmic scales.
   * Add for example:
   * <code>
   * Hashtable table = slider.createStandardLabels(10, 10);
   * mySlider.setLabelTable(table);
   * slider.createLogLabels(table,10, 100);
   * </code>
   */
  public void createLogLabels(Hashtable labels, int base, int minValue) {
    // Labels go at minValue, minValue*base, and so on, while the value stays within the maximum.
    // With base 10, minValue 100 and maximum 10000000, that gives six labels, from 100 up to
    // 10000000.
    int k = minValue;

    while (k <= getMaximum()) {
      // Any existing entries at the same keys are replaced.
      labels.put(new Integer(k), new TickLabel(this, "" + k, 0));
      k *= base;
    }
  }

  public LogarithmicSlider(BoundedRangeModel model) {
    super(model);
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }

  public LogarithmicSlider(int orientation) {
    super(orientation);
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }

  public static void main(String s[]) {
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setSize(408, 408);

    JSlider slider = new LogarithmicSlider(100, 10000000, 1000);
    JLabel label = new JLabel();

    slider.setPaintTicks(true);
    slider.setPaintLabels(true);
    slider.setMajorTickSpacing(10);
    slider.setMinorTickSpacing(10);
    slider.addChangeListener(new ValueLabelUpdater(slider, label));
    f.getContentPane().setLayout(new BoxLayout(f.getContentPane(), BoxLayout.Y_AXIS));
    f.getContentPane().add(slider);
    f.getContentPane().add(label);
    f.setVisible(true);

    LogSliderUI ui = (LogSliderUI) slider.getUI();
    // Prints five values, 10, 100, up to 100000, each with its pixel position and the value read
    // back from that position, to check that the two conversions agree.
    for (int i = 10; i <= 100000; i *= 10) {
      System.out.println("" + i + " xPos: " + ui.xPositionForValue(i) + " valueFor: " + ui.valueForXPosition(ui.xPositionForValue(i)));

    }
  }

  public LogarithmicSlider(int min, int max) {
    super(min, max);
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }

  /**
   * Creates a hashtable of numeric text labels starting at the given value, and
   * incrementing by <I>majorTickSpacing</I>.
   *
   * @param majorTickSpacing the distance between major ticks
   * @param minimum          the value of the first label
   */
  @Override
  public Hashtable createStandardLabels(int majorTickSpacing, int minimum) {


    // The first label must lie inside the slider's range, and the tick spacing must be positive.
    if (minimum > getMaximum() || minimum < getMinimum()) {
      throw new IllegalArgumentException(ErrorStrings.unscramble(""));
    }

    if (majorTickSpacing <= 0) {
      throw new IllegalArgumentException(SliderStrings.unscramble(""));
    }

    SliderLabelTable table = new SliderLabelTable(this, majorTickSpacing, minimum);

    // Only a table that listens to this slider is removed, so an old table does not keep reacting
    // to property changes.
    if (getLabelTable() != null && (getLabelTable() instanceof PropertyChangeListener)) {
      this.removePropertyChangeListener((PropertyChangeListener) getLabelTable());
    }

    this.addPropertyChangeListener(table);

    // The table is returned but not installed; the caller still has to pass it to setLabelTable.
    return table;
  }

  public LogarithmicSlider() {
    SliderUI ui = new LogSliderUI(this);
    setUI(ui);
  }
}
