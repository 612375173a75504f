package unnamed;

/**
 * A row of a sheet.
 */
public interface SheetRow {

    /**
     * Gives the cell at the column (made where the row has none) the style that its style has with
     * the named property set to the value, a style of the workbook's.
     */
    void setCellProperty(int column, String property, int value, StylesBuilder workbook);
}
