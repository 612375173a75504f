/*
 * Holds a variable-length array of shorts. The array is filled either from a reader or by
 * assignment, and is written back out two bytes per value. The type code is fixed at 317, and
 * getSize always equals the bytes that writeTo emits.
 */
package unnamed;

/**
 * A record holding an array of short values.
 */
public final class ShortArrayRecord extends Record2 {
	
	/**
	 * Uses the shared empty array, so a new record has size 0 and writes nothing.
	 */
	public ShortArrayRecord() {values = EMPTY;}

	public ShortArrayRecord(BinaryReader reader) {
		// Reads only whole shorts: with 7 bytes remaining, 3 values are read and the last byte is
		// left in the reader.
		values = new short[reader.remaining()/2];
		for (int i = 0; i < values.length; i++) {
			values[i] = reader.readShort();
		}
	}

	/**
	 * Stores the given array reference as is, and a later getSize or writeTo reflects it.
	 */
	public void setValues(short[] values) {this.values = values;}

	public short[] values;

	@Override
	public void writeTo(DataSink output) {
		final short[] v = values;
		for (int i = 0; i < v.length; i++) {
			output.writeShort(v[i]);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append( RecordText.xorString("") );
		sb.append( ModeNames.decode("") ).append( values.length ).append("\n");
		for (int i = 0; i < values.length; i++)
			sb.append( RecordText.xorString("") )
				.append(i)
				.append( ModeNames.decode("") )
				.append( values[i] )
				.append( "\n" );
		sb.append( RecordText.xorString("") );
		return sb.toString();
	}

	private static final short[] EMPTY = new short[0];

   public static final short TYPE_ID = 317;

   @Override
   public short getTypeCode() {return TYPE_ID;}
   
   @Override
   public int getSize() {return values.length*2;}

}
