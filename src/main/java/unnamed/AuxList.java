/*
 * A List that also accepts CheckBoxPainter listeners and reports whether anything is pending.
 */
package unnamed;

import java.util.List;

public interface AuxList<E> extends List<E> {
    void addItem(CheckBoxPainter listener);

    void register(CheckBoxPainter listener);

    boolean hasPending();
}
