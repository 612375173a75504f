/*
 * Key whose isFixed always reports true. encode and readValue delegate unchanged to Key.
 */
package unnamed;

/**
 * A tag whose value is fixed.
 */
public final class FixedTag extends Key {

    @Override
    public boolean isFixed() {
        return true;
    }

    public FixedTag(final String _name, final int _id, final Layout[] format, final int length,
            final FormatInfo _id2) {
        super(_name, _id, format, length, _id2);
    }

    @Override
    public byte[] encode(final Layout codec, final Object object, final int order)
			throws BuildException2 {
    	return super.encode(codec, object, order);
    }

    @Override
    public Object readValue(final Handle protectedTiffChunk) throws LookupException{
		return super.readValue(protectedTiffChunk);
    }
}
