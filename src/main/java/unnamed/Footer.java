package unnamed;

/**
 * The record that holds the shared strings of a workbook.
 */
public interface Footer {
}
