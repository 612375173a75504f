/*
 * Writes bytes to a file or OutputStream and counts them in written against the capacity given to
 * the superclass. decodeBlock copies data as it is. decodeBlockFlagged can prefix a six-byte
 * header carrying a big-endian sequence counter and append a two-byte marker. flush writes 0xFF
 * 0xD9 and closes the stream.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class JpegWriter extends AbstractBlockDecoder implements ProtocolConstants {
	public int written;
	public byte[] restartMarker;
	public byte[] header;
	private static final int MAX_COUNTER = 65535;
	private OutputStream out;
	private int pending;
	private int offset;
	private int spare=0;
	public static int bufferSize = 1024;
	
	public int sequence;

	/**
	 * Goes negative once written passes capacity; the block methods use it to clip each write.
	 */
	public final int remaining() {
		return capacity-written;
	}

	public JpegWriter(File f, int capacity) throws IOException {	
		super(capacity);
		sequence = 0;
		written = 0;
		offset = 0;
		pending = 0;
		out = new BufferedOutputStream(new FileOutputStream(f), bufferSize);
		initHeaders();
	}
	
	/**
	 * The segment length is counted before writing, and the header counter restarts at zero for
	 * the following blocks.
	 */
	public void setSink(WritableSegment segment) throws IOException {
		written+=segment.length();
		segment.writeTo(out);
		sequence=0;//start numbering again on this group
		pending +=segment.length();
	}

	public int available() {
		return offset;
	}
	
	/**
	 * Returns the bytes written, or capacity once written has gone past it.
	 */
	public int reset() {
		if (remaining() >= 0) {
			return written;
		}
		return this.capacity;
	}

	public void flush() throws IOException {
		out.write(0xff);
		out.write(0xd9);
		written+=2;
		out.close();
	}

	public JpegWriter(OutputStream out, int capacity) throws IOException {	
		super(capacity);
		sequence = 0;
		written = 0;
		offset = 0;
		pending = 0;
		this.out = out;
		initHeaders();	
	}
	
	public JpegWriter(String filename, int capacity) throws IOException {	
		super(capacity);
		sequence = 0;
		written = 0;
		offset = 0;
		pending = 0;
		out = new BufferedOutputStream(new FileOutputStream(filename), bufferSize);
		initHeaders();
	}
	
	private void initHeaders() {
		header = new byte[6];
		header[0]=(byte)0xff;
		header[1]=(byte)0x91;
		header[2]=0;
		header[3]=4;
		
		restartMarker = new byte[2];
		restartMarker[0]=(byte)0xff;
		restartMarker[1]=(byte)0x92;
		
	}
	
	public int decodeBlock(byte[] data, int read, boolean validate, boolean finished, int offset) throws IOException {
		int writable = read;
		// With validate set, nothing is written and the requested count is returned unchanged.
		if (!validate) {
			if (remaining() < writable) {
				writable = remaining();
			}
			
			if (read > 0) {
				out.write(data, 0, writable);
			}
			written +=writable;
			// The parameter offset shadows the field: on a finished block, pending plus that
			// offset moves into the field, and pending restarts at writable minus offset.
			if (finished) {
				this.offset +=(pending+offset);
				pending = writable-offset;
			}
			else {
				pending += writable;
			}
		}
		return writable;
	}
	
	public int decodeBlockFlagged(byte[] data, int read, boolean validate, boolean restartMarkerRequired, boolean endOfMarkerSection) throws IOException {
		// Counts six header bytes and two marker bytes; 100 data bytes with both flags give 108.
		int writable = read + (restartMarkerRequired?6:0) + (endOfMarkerSection?2:0);
		if (!validate) {
			if (remaining() < writable) {
				writable = remaining();
			}
	
			if (writable > 0 ) {
				ByteArrayOutputStream block = new ByteArrayOutputStream();
				if (restartMarkerRequired) {//big-endian counter in bytes 4 and 5
					header[4] = (byte)(sequence>>8);
					header[5] = (byte)sequence;
					block.write(header, 0, 6);
					sequence++;
					// The counter wraps after 65535, so it always fits the two header bytes.
					if (sequence > MAX_COUNTER) {
						sequence = 0;
					}
				}
				block.write(data, 0, read);
				written+=writable;
				if (endOfMarkerSection) {
					block.write(restartMarker, 0, 2);
				}
				// Only writable bytes of the assembled block go out, so a clipped block loses its
				// tail, trailing marker included.
				out.write(block.toByteArray(), 0, writable);
				pending += writable;
			}
		}
		return writable;
	}
	
}
