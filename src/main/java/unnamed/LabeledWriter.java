/*
 * A ColorValue that also exposes a text label.
 */
package unnamed;

public interface LabeledWriter extends ColorValue {

    public String getLabel();
}
