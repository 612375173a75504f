/*
 * Immutable wrapper around a non-null string that serves as its label; it can be built from a
 * plain string or taken from a StringItem.
 */
package unnamed;

import jj2000.j2k.util.NativeServices;

public final class StringValue2 implements LabeledWriter {
    /**
     * Shared instance for the empty string.
     */
    public static final StringValue2 EMPTY = new StringValue2("");

    private final String value;

    public StringValue2(final String str) {
        // Null is rejected up front, so getLabel never returns null.
        if (str == null) throw new IllegalArgumentException(NativeServices.F(""));
        value = str;
    }

    public StringValue2(final Item item) {
        // The item must be a StringItem, or the cast throws ClassCastException.
        this(((StringItem) item).getValue());
    }

    @Override
    public String getLabel() {
        return value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        sb.append(getClass().getName()).append(StringDecoder.trC(""));
        sb.append(value);
        sb.append(NativeServices.F(""));
        return sb.toString();
    }
}
