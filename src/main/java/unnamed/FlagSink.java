package unnamed;

/**
 * Takes three boolean states and supplies a text label.
 */
public interface FlagSink {
  void setActive(boolean constraint);

  void setVisible(boolean frequency);

  void setChecked(boolean value);

  String getLabel();
}
