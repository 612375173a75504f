package unnamed;

/**
 * The workbook whose cell styles the cells of its sheets share.
 */
public interface StylesBuilder {
}
