/*
 * Holds, in final fields, a value together with a label and the source it came from. getName2
 * returns the label, and toString joins the class name, value and label with fixed separator
 * strings.
 */
package unnamed;

public class TaggedValue
{
    public final TagSource source;
    private final String label;
    private final Object value;
    
    public TaggedValue (final TagSource source,
                        final Object value,
                        final String label)
    {
        this.source = source;
        this.label = label;
        this.value = value;
    }
    
    public String getName2 ()
    {
        return this.label;
    }
    
    public Object getValue ()
    {
        return this.value;
    }
    
    @Override
    public String toString ()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getName());
        builder.append(TextConstants.decode(""));
        builder.append(StringConstants.decode(""));
        // StringBuilder appends a null value or label as the text null. The source does not appear
        // in the output.
        builder.append(this.value);
        builder.append(TextConstants.decode(""));
        builder.append(this.label);
        builder.append(StringConstants.decode(""));
        return builder.toString();
    }
}
