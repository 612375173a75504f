package unnamed;

import java.util.List;

/**
 * Listener for changes of an {@link AuxList}.
 */
public interface CheckBoxPainter {
    void onRangeInserted(AuxList list, int index, int count);

    /**
     * Receives the removed elements as a list, not only their count.
     */
    void onRangeRemoved(AuxList list, int index, List removed);

    void onReplaced(AuxList list, int index, Object oldElement);

    void onItemChanged(AuxList list, int index);
}
