package unnamed;

/**
 * Converts a ValueResolver into a String.
 */
public interface LabelFormatter
{
    String format(ValueResolver searchKey);
}
