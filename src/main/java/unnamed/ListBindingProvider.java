package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

/**
 * Reads the selection of a list for a {@link ListSelectionBinding}.
 */
public final class ListBindingProvider {

    private ListBindingProvider() {
    }

    /** The first selected element of the list, or {@code null} when nothing is selected. */
    public static Object selectedValueOf(JList list) {
        // With several elements selected, this gives the one at the lowest index.
        return list.getSelectedValue();
    }

    /** The selected elements of the list, in the list's order. */
    public static List<Object> selectedElementsOf(JList list) {
        // Copied into a new list, so the caller can change it without touching the JList.
        return new ArrayList<Object>(list.getSelectedValuesList());
    }
}
