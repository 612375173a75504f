/*
 * Immutable key that pairs a value with an optional name. Two keys are equal only when they hold
 * the same value instance and the same interned name instance.
 */
package unnamed;

public final class InternedKey
{
    private final Object value;
    private final String name;

    public Object getValue()
    {
        return this.value;
    }

    public InternedKey(Object value)
    {
        this(value, null);
    }

    public InternedKey(Object value, String name)
    {
        this.value = value;
        if (name != null) {
            // Interning makes equal names share one instance, which the identity test in equals
            // depends on.
            name = name.intern();
        }
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if ((obj instanceof InternedKey)) {
            InternedKey other = (InternedKey)obj;
            // names are interned, so identity comparison is enough
            return (other.value == this.value) && (other.name == this.name);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        // A null value throws NullPointerException here. A null name adds nothing, so a key built
        // with one argument and a key built with an explicit null name are equal and hash alike.
        result = 37 * result + this.value.hashCode();
        if (this.name != null) {
            result = 37 * result + this.name.hashCode();
        }
        return result;
    }

    @Override
    public String toString()
    {
        return EncodedText.decode("") + this.value + EncodedLabels.decode("") + this.name + EncodedText.decode("");
    }
}
