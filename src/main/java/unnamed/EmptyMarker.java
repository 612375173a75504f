/*
 * Represents a record with no content: its type code is 10, it reports size zero and writes
 * nothing. clone returns the shared INSTANCE rather than a new object. The reader constructor
 * consumes nothing from its input, so reading one of these leaves the stream where it was.
 */
package unnamed;

import com.drew.metadata.xmp.XmpWriter;

public final class EmptyMarker extends Record2 {

	
	public static final EmptyMarker INSTANCE = new EmptyMarker();
	
	
	public static final int FIELD_SIZE = 4;

	
	public static final short TAG_SIZE = 10;


	private EmptyMarker() {
		super();
	}

	public EmptyMarker(BinaryReader in) {
	}
	
	@Override
	public Object clone() {
		return INSTANCE;
	}

	@Override
	public short getTypeCode() {
		return TAG_SIZE;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(RecordStrings.decode(""));
		buf.append(XmpWriter.F(""));
		return buf.toString();
	}

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public void writeTo(DataSink out) {
	}
}
