package unnamed;

/**
 * An item held by a {@link LazyItemList}.
 */
public interface ListItem {
}
