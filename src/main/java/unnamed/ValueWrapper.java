/*
 * Wraps a single Location as a ColorValue; toString prints the class name and the location's start
 * and end between decoded separators.
 */
package unnamed;

public final class ValueWrapper implements ColorValue
{
    private final Location inner;

    public Location getInner()
    {
        return inner;
    }

    public ValueWrapper(Location location)
    {
        inner = location;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(LabeledValue.reverseXor(""));
        sb.append(inner.getStart()).append(XorStringCipher.xorDecode("")).append(inner.getEnd());
        sb.append(LabeledValue.reverseXor(""));
        return sb.toString();
    }
}
