package unnamed;

/**
 * A sheet of cells, by rows.
 */
public interface Worksheet {

    /** The row at the index, or null where the sheet has none there. */
    SheetRow getRow(int index);

    /** Makes the row at the index. */
    SheetRow createRow(int index);
}
