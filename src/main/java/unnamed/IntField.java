/*
 * A four-byte record holding one int. getSize reports 4, writeTo sends the value through
 * DataSink.writeInt, and the BinaryReader constructor reads it back with readInt. clone builds a
 * new IntField that carries only the value. toString renders the value in hexadecimal between
 * label lines.
 */
package unnamed;

/**
 * Record holding a single integer value.
 */
public final class IntField extends Record2
{
    /** type code of this record */
    public final static short TYPE_CODE = 0x0055;

    private int value;

    @Override
	public int getSize()
    {
        return 4;
    }

    @Override
	public short getTypeCode()
    {
        return TYPE_CODE;
    }

    @Override
    public void writeTo(final DataSink sink)
    {
        sink.writeInt(getValue());
    }

    @Override
	public Object clone()
    {
        final IntField _copy = new IntField();
        _copy.setValue(value);
        return _copy;
    }
    
	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append( RecordLabels.decode((Object) "") );	
		// Integer.toHexString prints negative values as two's complement, so -1 appears as
		// ffffffff.
		sb.append( MethodLocator.unscramble("") ).append( Integer.toHexString( getValue() ) ).append( "\n" );
		sb.append( RecordLabels.decode((Object) "") );	

		
		return sb.toString();
	}

	public IntField(final BinaryReader reader) {
		this.value = reader.readInt();
	}

	public IntField() {
		super();
	}

	public void setValue(int value) {
		this.value = value;
	}
	
}
