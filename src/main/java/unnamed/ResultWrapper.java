/*
 * Holds a value with its source and a Fragment in final fields; getFormat asks the Fragment,
 * getName always returns null, and toString is the value's own string.
 */
package unnamed;

public class ResultWrapper implements Valued {
    public final ResultSource source;
    public final Object value;
    public final Fragment provider;

    public ResultWrapper(ResultSource source, Object value, Fragment provider) {
        this.source = source;
        this.value = value;
        this.provider = provider;
    }

    public Object getValue() {
        return this.value;
    }

    public OptionFlags getFormat() {
        return this.provider.getFormat();
    }

    public String getName() {
        return null;
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
