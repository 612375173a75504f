/*
 * Represents a fixed 8-byte record holding four shorts: width, height, depth and flags. The reader
 * constructor and `writeTo` use that same order, which keeps serialization symmetric, and
 * `getSize` reports the resulting 8 bytes. `clone` copies all four fields into a fresh record, and
 * `toString` prints each field in hexadecimal.
 */
package unnamed;

public final class ShortQuadRecord extends Record2 {
	public static final short TYPE_CODE = 0x80;

	
	private short width;

	
	private short height;

	
	private short depth;

	
	private short flags;

	
    public short getWidth() { return width; }
    
	public void setWidth( short value ) { this.width = value; }
    

	
    public short getHeight() { return height; }
    
	public void setHeight( short value ) { this.height = value; }
    

	
    public short getDepth() { return depth; }
    
	public void setDepth( short value ) { this.depth = value; }
    

	
    public short getFlags() { return flags; }
    
	public void setFlags( short value ) { this.flags = value; }
    


    public ShortQuadRecord() {}

    public ShortQuadRecord(BinaryReader data) {
	      
    	  // Fields are read in wire order. Reordering these reads or the writes in `writeTo` would
    	  // swap values on a round trip.
    	  this.width = (short)data.readShort();
	      
    	  this.height = (short)data.readShort();
	      
    	  this.depth = (short)data.readShort();
	      
    	  this.flags = (short)data.readShort();
    }

    @Override
    public int getSize() {
        // Four 2-byte shorts; this must match the four `writeShort` calls.
        return 2 + 2 + 2 + 2 
        ;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    
    @Override
    public String toString() {
    	StringBuffer retval = new StringBuffer();

     	 retval.append(PrefixSumTable.decodeString( "" ));
     	 // Short values are widened to int before hex conversion, so a negative value prints
     	 // sign-extended. For example, (short)-1 prints as ffffffff.
     	 retval.append(StringsB.decode( "" )).append(Integer.toHexString(getWidth())).append("\n");
     	 retval.append(PrefixSumTable.decodeString( "" )).append(Integer.toHexString(getHeight())).append("\n");
     	 retval.append(StringsB.decode( "" )).append(Integer.toHexString(getDepth())).append("\n");
     	 retval.append(PrefixSumTable.decodeString( "" )).append(Integer.toHexString(getFlags())).append("\n");
     	 retval.append(StringsB.decode( "" ));

    	return retval.toString();
    }
    
    
    @Override
    public void writeTo(DataSink data) {
    	
    	 data.writeShort(getWidth());
    	
    	 data.writeShort(getHeight());
    	
    	 data.writeShort(getDepth());
    	
    	 data.writeShort(getFlags());
    	
    }
    
    @Override
    public Object clone() {
        // The fields are primitive shorts, so copying them through the setters yields an
        // independent record.
        ShortQuadRecord rec = new ShortQuadRecord();

 		rec.setWidth( getWidth() );
 		rec.setHeight( getHeight() );
 		rec.setDepth( getDepth() );
 		rec.setFlags( getFlags() );


        return rec;
    }

}
