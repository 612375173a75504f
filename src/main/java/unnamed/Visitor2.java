/*
 * Single-method callback interface that takes an Event and returns nothing.
 */
package unnamed;

public interface Visitor2 {
    void accept(Event event);
}
