package unnamed;

import javax.swing.plaf.UIResource;

/**
 * A label that a slider's label table made itself ({@link TickLabel}), as against one the user put
 * in; the table makes these again when it is rebuilt.
 */
public interface LabelComponent extends UIResource {
}
