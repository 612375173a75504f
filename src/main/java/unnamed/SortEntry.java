package unnamed;

/**
 * An entry of a sortable list with four integer keys (see FieldComparator).
 */
public class SortEntry {
    /**
     * The four keys are public and start at 0 until set.
     */
    public int firstKey;
    public int secondKey;
    public int thirdKey;
    public int fourthKey;
}
