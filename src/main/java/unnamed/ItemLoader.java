package unnamed;

import java.io.IOException;

/**
 * Loads the items of a {@link LazyItemList} that a caller fetches.
 */
public interface ItemLoader {

    /** Loads {@code count} items from {@code index} on, taking them out of the list. */
    ListItem[] load(int index, int count, LazyItemList list) throws IOException;
}
