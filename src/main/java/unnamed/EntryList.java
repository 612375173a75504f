package unnamed;

/**
 * The list whose entries (SortEntry) a FieldComparator orders.
 */
public interface EntryList {
}
