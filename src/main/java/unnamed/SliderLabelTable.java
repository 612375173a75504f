/*
 * Holds the logarithmic labels for a slider and rebuilds them when the slider reports certain
 * property changes. atMinimum records whether the table started at the slider's own minimum, and
 * only then does the table follow later minimum changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

public class SliderLabelTable extends Hashtable
  implements PropertyChangeListener
{
  public int minimum = 0;
  public int spacing = 0;
  public boolean atMinimum = false;
  public final LogarithmicSlider slider;

  public SliderLabelTable(LogarithmicSlider slider, int spacing, int minimum) {
    this.slider = slider;
    this.spacing = spacing;
    this.minimum = minimum;
    this.atMinimum = (minimum == slider.getMinimum());
    slider.createLogLabels(this, spacing, minimum);
  }

  @Override
  public void propertyChange(PropertyChangeEvent e) {
    if ((e.getPropertyName().equals(Messages2.lookup(""))) && 
      (this.atMinimum)) {
      this.minimum = this.slider.getMinimum();
    }

    if ((e.getPropertyName().equals(PropertyKeys.lookup(""))) || 
      (e.getPropertyName().equals(""))) {
      // Entries that are not LabelComponent are set aside before clear(), since the slider's label
      // table is this object once setLabelTable(this) has run; they are put back after the
      // regenerated labels and so replace any at the same key.
      Enumeration enum1 = this.slider.getLabelTable().keys();
      Object key = null;
      Hashtable compHash = new Hashtable();
      while (enum1.hasMoreElements()) {
        key = enum1.nextElement();
        Object comp = this.slider.getLabelTable().get(key);
        if (!(comp instanceof LabelComponent)) {
          compHash.put(key, comp);
        }
      }
      clear();

      this.slider.createLogLabels(this, this.spacing, this.minimum);

      enum1 = compHash.keys();
      while (enum1.hasMoreElements()) {
        key = enum1.nextElement();
        put(key, compHash.get(key));
      }

      // The event source must be a JSlider, or the cast throws.
      JSlider s = (JSlider)e.getSource();
      s.setLabelTable(this);
    }
  }
}
