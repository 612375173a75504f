/*
 * Supplies a sequence of Item objects through its single items method.
 */
package unnamed;

public interface ItemSource {
    Iterable<Item> items();
}
