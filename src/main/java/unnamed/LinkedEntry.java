package unnamed;

/**
 * An entry of a singly linked list.
 */
public final class LinkedEntry {

    public int priority;
    public NamedNode payload;
    public int depth;
    public LinkedEntry next;

}
