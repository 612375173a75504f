/*
 * Contract for an object holding a named collection of items and points with a count, an offset, a
 * ratio and a selection, plus clear and reset operations.
 */
package unnamed;

import java.util.Collection;

public interface BaseListener {
    Collection<ListEntry> getItems();

    void addPoint( PointEntry point, double x, double y, int id);

    double getOffset();

    void select( ListEntry item);

    void clear();

    String getName();

    double getRatio();

    void setCount(int count);

    int getCount();

    Collection<PointEntry> getPoints();

    int size();

    void reset();

}
