package unnamed;

/**
 * An entry with a label and a value; where a {@link ValueResolver} gives it, it names a sheet of
 * another workbook: the workbook's name (label) and the sheet's name (value).
 */
public interface Entry {

    String getLabel();

    String getValue();
}
