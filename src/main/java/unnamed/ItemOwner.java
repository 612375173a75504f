package unnamed;

import java.util.Collection;

/**
 * The owner of the items that an {@link ItemSet} holds: all its items, and the item that stands for a point; not the
 * mesh {@link TriangleSink}.
 */
public interface ItemOwner {

    int getItemCount();

    /**
     * Every item; getChildren gives only the ones that ChildCollector collects.
     */
    Collection<Item> getAllItems();

    Item toItem(Vector32 point);

    /** The items that {@link ChildCollector} collects. */
    Collection<Item> getChildren();
}
