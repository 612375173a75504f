/*
 * Appends events back to back into a caller's byte array, starting at a fixed offset and tracking
 * the bytes written so far.
 */
package unnamed;

public final class BufferVisitor implements RecordVisitor {

	public BufferVisitor(byte[] b, int offset) {
		this.buf = b;
		this.offset = offset;
		this.position = 0;
	}

	public void write(Event event) {
		// Each event writes at offset plus the bytes already used and returns its length, which
		// moves the position on for the next event.
		position += event.writeTo(offset+position,buf);
	}
	
	public int getPosition() {return position;}
	
	private final byte[] buf;
	
	private final int offset;

	private int position;

}
