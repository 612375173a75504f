package unnamed;

/**
 * A record that names one sheet of a workbook.
 */
public interface Frame3 {

    /** The name of the sheet. */
    String getSheetName();
}
