/*
 * Wraps the label of a StringValue2 and orders it against other StringValue2 labels without regard
 * to letter case. The label is copied into a field once, in the constructor.
 */
package unnamed;

public final class CaseInsensitiveString extends ComparableValue {

    private String s;

    @Override
    public String getStringValue() { return s; }

    @Override
    public ComparisonResult compareWith(ColorValue other) {
        // The cast assumes the argument is a StringValue2; any other ColorValue throws
        // ClassCastException. compareToIgnoreCase makes "apple" and "APPLE" compare as 0.
        StringValue2 sv = (StringValue2) other;
        return ComparisonResult.of(s.compareToIgnoreCase(sv.getLabel()));
    }

    public CaseInsensitiveString(StringValue2 sv) {
        super(sv);
        s = sv.getLabel();
    }
}
