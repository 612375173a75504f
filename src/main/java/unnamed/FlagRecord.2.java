package unnamed;

/**
 * A multi-bit mask flag wrapper.
 */
public final class FlagRecord extends Record2
{
	public final static byte FLAG_TWO = 2;
	public final static byte FLAG_ON = 1;
	public final static byte FLAG_OFF = 0;

	public FlagRecord() {}

    public FlagRecord(final BinaryReader reader) {
        flags = reader.readUShort();
        value = reader.readUShort();
    }
    
    public int getValue() {return value;}

	public void setValue(byte value) {this.value = value;}

	public void setMask1(boolean set) {flags = MASK_1.setOrClear(flags, set);}
	
	public boolean getMask1() {return MASK_1.anySet(flags);}
	
	public void setMask16(boolean set) {flags = MASK_16.setOrClear(flags, set);}
	
	public boolean getMask16() {return MASK_16.anySet(flags);}

	public void setMask8(boolean set) {flags = MASK_8.setOrClear(flags, set);}

	public boolean getMask8() {return MASK_8.anySet(flags);}
	
	public void setMask4(boolean set) {flags = MASK_4.setOrClear(flags, set);}
	
	public boolean getMask4() {return MASK_4.anySet(flags);}
	
	public void setMask2(boolean set) {flags = MASK_2.setOrClear(flags, set);}
	
	public boolean getMask2() {return MASK_2.anySet(flags);}

	public int getFlags() {return flags;}
	
	@Override
	public String toString()
	{
	    StringBuffer sb = new StringBuffer();
	    sb.append( StringDecoderA.decode("") );
	    sb.append( LiteralsA.unscramble("") ).append( Formatter3.format(flags) ).append('\n');
	    sb.append( StringDecoderA.decode("") );
	    sb.append( getMask1() ).append('\n');
	    sb.append( LiteralsA.unscramble("") ).append( getMask2() ).append('\n');
	    sb.append( StringDecoderA.decode("") );
	    sb.append( getMask4() ).append('\n');
	    sb.append( LiteralsA.unscramble("") ).append( getMask8() ).append('\n');
	    sb.append( StringDecoderA.decode("") );
	    sb.append( getMask16() ).append('\n');
	    sb.append( LiteralsA.unscramble("") ).append( Formatter3.format(value) ).append('\n');
	    sb.append( StringDecoderA.decode("") );
	    return sb.toString();
	}
	
	@Override
	public Object clone() {
		FlagRecord flags = new FlagRecord();
		flags.flags = this.flags;
		flags.value = this.value;
		return flags;
	}

	@Override
	public int getSize() {return 4;}

	@Override
	public short getTypeId() {return TYPE_ID;}

	@Override
	public void writeTo(DataSink output) {
		output.writeShort(flags);
		output.writeShort(value);
	}

	private int flags;
	
	private int value;

    private final static Token MASK_1  = ObjectPool.getOrCreate( 0x0001 );
    private final static Token MASK_2  = ObjectPool.getOrCreate( 0x0002 );
    private final static Token MASK_4  = ObjectPool.getOrCreate( 0x0004 );
    private final static Token MASK_8  = ObjectPool.getOrCreate( 0x0008 );
    private final static Token MASK_16 = ObjectPool.getOrCreate( 0x0010 );
    
    public final static short TYPE_ID = 4164;
    
}
