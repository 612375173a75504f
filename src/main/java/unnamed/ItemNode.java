package unnamed;

/**
 * A record that continues the data of the record before it.
 */
public interface ItemNode extends Node {
}
