/*
 * Holds one binary record with type code 0x088E, read field by field from a BinaryReader and
 * written to a DataSink in the same order; toString gives a labelled multi-line dump.
 */
package unnamed;

public final class ProfileHeader extends Record2 {
	public static final short TYPE_CODE=0x088E;
	
	private String subtitle;
	private String title;
	private byte[] reserved=new byte[8];
	
	private int primaryId;
	private int secondaryId;
	private int sequence;
	
	/**
	 * Read order: two ints, eight reserved bytes, an unsigned short, the title and subtitle
	 * lengths as ints, then the title and subtitle text; both lengths precede either string.
	 */
	public ProfileHeader(BinaryReader reader) {
		primaryId=reader.readInt();
		secondaryId=reader.readInt();
		reader.readFully(reserved);
		
		sequence=reader.readUShort();
		
		int titleLength=reader.readInt();
		int subtitleLength=reader.readInt();
		
		title=reader.readUnicodeString(titleLength);
		subtitle=reader.readUnicodeString(subtitleLength);
	}
	
	@Override public short getTypeCode() {
		return TYPE_CODE;
	}
	/**
	 * The fixed part is 4+4+8+2+4+4 = 26 bytes, plus two bytes per character; a two-character
	 * title and three-character subtitle give 26+4+6 = 36.
	 */
	@Override public int getSize() {
		return 26+2*title.length()+2*subtitle.length();
	}
	
	@Override public void writeTo(DataSink a) {
		a.writeInt(primaryId);
		a.writeInt(secondaryId);
		a.write(reserved);
		
		a.writeShort(sequence);
		
		a.writeInt(title.length());
		a.writeInt(subtitle.length());
		
		ByteStringCodec.writeString(title,a);
		ByteStringCodec.writeString(subtitle,a);
	}
	
	@Override public String toString() {
		StringBuffer buf=new StringBuffer();
		
		buf.append(HeaderText.decodeString(""));
		buf.append(solvazo.photo.PhotoText.decodeString("")).append(Formatter3.formatInt(primaryId)).append('\n');
		buf.append(HeaderText.decodeString("")).append(Formatter3.formatInt(secondaryId)).append('\n');
		buf.append(solvazo.photo.PhotoText.decodeString("")).append(Formatter3.formatBytes(reserved)).append('\n');
		buf.append(HeaderText.decodeString("")).append(Formatter3.formatShort(sequence)).append('\n');
		buf.append(solvazo.photo.PhotoText.decodeString("")).append(title).append('\n');
		buf.append(HeaderText.decodeString("")).append(subtitle).append('\n');
		buf.append(solvazo.photo.PhotoText.decodeString(""));
		
		return buf.toString();
	}
}
