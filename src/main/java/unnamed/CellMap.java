/*
 * Maps coordinate pairs to IntRangeCollector cells: mark records a range in a cell that it creates
 * when first needed, and hasAt asks a stored cell for containment.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CellMap {
    private final Map<IntPair, IntRangeCollector> cells =
        new HashMap<IntPair, IntRangeCollector>();

    /**
     * Creates and stores an empty collector on first use, so repeated marks at the same pair share
     * one cell.
     */
    private IntRangeCollector cellAt(final int x, final int y) {
        final IntPair key = new IntPair(x, y);
        IntRangeCollector cell = cells.get(key);
        if (cell == null) {
            cell = new IntRangeCollector();
            cells.put(key, cell);
        }
        return cell;
    }

    /**
     * Looks up by the given IntPair rather than by x and y; a pair with no cell gives false.
     */
    public boolean hasAt(final IntPair device, final int x, final int y) {
        final IntRangeCollector cell = cells.get(device);
        if (cell == null) {
            return false;
        }
        return cell.contains(x, y);
    }

    public void mark(final int x, final int y, final int start, final int end)
    {
        final IntRangeCollector cell = cellAt(x, y);
        cell.addRange(start, end);
    }

    public boolean isEmpty() {
        return cells.isEmpty();
    }
}
