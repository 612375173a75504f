package unnamed;

/**
 * The workbook of the sheet whose cells a border is set on.
 */
public interface ValueStack extends StylesBuilder {
}
