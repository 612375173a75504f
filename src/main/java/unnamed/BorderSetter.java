package unnamed;

/**
 * Sets one style property (a border or its colour) of cells to one value.
 */
public final class BorderSetter {

    private final StylesBuilder workbook;
    private final String property;
    private final int value;

    public BorderSetter(StylesBuilder workbook, String property, int value) {
        this.workbook = workbook;
        this.property = property;
        this.value = value;
    }

    /** Sets the property of the cell at the column of the row. */
    public void apply(SheetRow row, int column) {
        // Every call sets the same property and value, so one setter can be applied to many cells.
        row.setCellProperty(column, property, value, workbook);
    }
}
