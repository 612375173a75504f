/*
 * Serves an in-memory byte array as a DataSource2, answering whole reads, streams, length and
 * range copies from that one array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteSource extends DataSource2 {
	private final byte[] data;
	
	public ByteSource(byte[] data) {
		super(null);
		this.data = data;
	}

	/**
	 * Returns the held array itself, so changes made by a caller show up in later reads and
	 * ranges.
	 */
	public byte[] readAllBytes() throws IOException {
		return data;
	}

	public InputStream openStream() {
		return new ByteArrayInputStream(data);
	}

	@Override
	public long getLength() {
		return data.length;
	}

	@Override
	public byte[] readRange(int pos, int len) throws IOException {
		// A range whose end passes the array is rejected: pos 4 and len 6 on an 8-byte array give
		// 10 > 8 and throw.
		if(pos+len>data.length)throw new IOException(StringLookup.decodeString("")+pos+RangeText.decodeString("")+len+StringLookup.decodeString("")+data.length+RangeText.decodeString(""));
		byte[] ret=new byte[len];
		System.arraycopy(data, pos, ret, 0, len);
		return ret;
	}
	public ByteSource(String name,byte[] data) {
		super(name);
		this.data = data;
	}
	@Override
	public String getDescription() {
		return data.length+StringLookup.decodeString("");
	}
}
