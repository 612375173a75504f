package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * Models a range of plain values which generate some sort of series
 * for an axis.
 *
 */
public abstract class BaseVector {

  /**
   * Shared number format for rounding float labels.
   */
  public static NumberFormat format;


  /* Class initialization. */
  static {
    format = NumberFormat.getInstance(new Locale(ModeNames.unscramble(""),
      FlagSet.unscramble("")));
  }


  /**
   * Look up the label ticks for this axis, depending on the settings.
   * @param labels the list of labels to render.
   * @param roundMode the mode to round the labels in.
   * @return the lookup labels, or null for an unknown mode.
   */
  public Vector lookup(Vector labels, String roundMode) {
    // Display at most 6 digits after the comma.
    format.setMaximumFractionDigits(6);
    // Render for given mode.
    Vector result = null;
    if(roundMode.equals("")) {
      result = doubleTicks(labels);
    } else if(roundMode.equals(ModeNames.unscramble(""))) {
      result = constantLabels(labels);
    } else if(roundMode.equals(FlagSet.unscramble(""))) {
      result = integerTicks(labels);
    }
    return result;
  }


  /**
   * Model method for integer mode.
   * @param model the labels, whose first and last elements are Integers.
   * @return the manipulated values.
   */
  public Vector integerTicks(Vector model) {
    Vector result = new Vector();
    int size = model.size();
    Vector uis = fetchAt(size);
    Integer l = (Integer)model.firstElement();
    Integer h = (Integer)model.lastElement();
    if(l == null || h == null) return model;
    double f = h.intValue() - l.intValue();
    for(int i = 0; i < size; i++) {
      Integer destination = (int)NumericUtils.roundTo(l.intValue() +
              f * ((Double)uis.elementAt(i)).doubleValue(), 0);
      result.add(i, destination);
    }
    return result;
  }


  /**
   * Model method for non-integer mode.
   * @param model the labels, whose first and last elements are Doubles.
   * @return the manipulated values.
   */
  public Vector doubleTicks(Vector model) {
    Vector result = new Vector();
    int size = model.size();
    Vector uis = fetchAt(size);
    Double l = (Double)model.firstElement();
    Double h = (Double)model.lastElement();
    if(l == null || h == null) return model;
    double f = h.doubleValue() - l.doubleValue();
    for(int i = 0; i < size; i++) {
      // Scale into the interval (of length f) starting at the first label.
      Double destination = l + (f * ((Double)uis.elementAt(i)).doubleValue());
      result.add(i, destination);
    }
    return result;
  }


  /**
   * Returns the relative positions for a given number of labels.
   * @param len the number of positions to return
   * @return the positions, as Doubles
   */
  public abstract Vector fetchAt(int len);


  /**
   * Model method for constant mode.
   * @param model the labels to render.
   * @return the manipulated values.
   */
  public Vector constantLabels(Vector model) {
    Vector result = new Vector();
    // Get first non-null value.
    String f = new String("");
    for(int i = 0; i < model.size() && f.equals(""); i++) {
      if(model.elementAt(i) != null &&
        !((String)model.elementAt(i)).equals(i)) f = (String)model.elementAt(i);
    }
    // Repeat that value for every label.
    for(int i = 0; i < model.size(); i++) {
        result.add(f);
    }
    return result;
  }
}
