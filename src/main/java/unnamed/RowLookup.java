package unnamed;

/**
 * Finds the rows of a sheet.
 */
public final class RowLookup {

    private RowLookup() {
    }

    /** The row at the index, made where the sheet has none there. */
    public static SheetRow getRow(int index, Worksheet sheet) {
        // A missing row is created, so even a lookup can add a row to the sheet.
        SheetRow row = sheet.getRow(index);
        if (row == null) {
            row = sheet.createRow(index);
        }
        return row;
    }
}
