package unnamed;

/**
 * A list of items that are taken out one by one, by index.
 */
public interface ItemContainer {
}
