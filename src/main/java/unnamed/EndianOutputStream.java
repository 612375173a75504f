package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**Output stream wrapper that writes multi-byte values in a selectable byte order*/
public class EndianOutputStream extends OutputStream implements EndianWriter{
	/**Output stream currently being managed*/
	private final OutputStream out;
    /** Byte-order to use for writes: 77 (most significant byte first) or 73 (least significant byte first). */
    private int byteOrder =77;
    private int written=0;
    /**Creates a wrapper for an existing output stream
     * byteOrder will be set to 77
     * @param out1 the output stream to wrap*/
	public EndianOutputStream(OutputStream out1) {
		out = out1;
	}
	 public boolean flag=false;
	public final void setFlag(boolean b){
		flag=b;
	}
	public final boolean isFlag(){return flag;}
	 /**
     * Creates a wrapper for an existing output stream.
     *
     * @param out1    The stream being wrapped
     * @param byteOrder1  The byte order in which to write data to this stream,
     *               either 77 or 73.
     */
    public EndianOutputStream(final OutputStream out1, final int byteOrder1) {
        byteOrder =byteOrder1;
        out = out1;
    }

    /**
     * Return the byte order being used for writes.
     * This is either 77 or 73.
     *
     * @return The current byte order.
     */
    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Sets the byte order for the stream.<p>
     * This is either 77 or 73.
     *
     * @param byteOrder  The current byte order.
     */
    public void setByteOrder(final int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /**
     * Write an unsigned short into the stream, obeying the current byte
     * order. The value is truncated to 16 bits.
     *
     * @param number  The unsigned short to write to the stream.
     * @throws IOException  if an I/O error occurs.
     */
  public final void writeInt16(final int number) throws BuildException2, IOException{
    	if (byteOrder == 77) {
            write((0xff) & (number >> 8));
            write((0xff) & number);
        } else {
            write((0xff) & number);
            write((0xff) & (number >> 8));
        }
    }

    /**
     * Write a signed short into the stream, obeying the current byte
     * order. The value is truncated to 16 bits.
     *
     * @param sShort  The signed short to write to the stream.
     * @throws IOException  if an I/O error occurs.
     */
    public final void writeShort(final int sShort) throws BuildException2,
            IOException {
    	writeValue(sShort, 2);
    }
   private final void writeValue(final int value, final int length)
	    	throws BuildException2, IOException {
	    	write(toBytes(value, length));
	 }
   public void write(final int aInt) throws IOException{
		out.write(aInt);written++;
	}
	   private byte[] toBytes(final int value, final int length) {
		   final byte[] buffer = new byte[length];
		    int j;
		    if (byteOrder == 77 ) {
		     for (int i=0;i<length;i++) {
		      j = 0xff & (value >> (8*(length-i-1)));
		      buffer[i] = (byte)j;
		     }
		    } else {
		     for (int i=0;i<length;i++) {
		      j = 0xff & (value >> (8*i));
		      buffer[i] = (byte)j;
		     }
		    }
		    return buffer;
		   }
	  /**
     * Write an int24 into the stream, obeying the current byte
     * order. The value is truncated to 24 bits.
     *
     * @param value the int to write to the stream.
     * @throws IOException  if an I/O error occurs.
     */
    public final void writeInt24(final int value) throws BuildException2,
	IOException {
    	writeValue(value, 3);
	}
    /**
     * Write an int32 into the stream, obeying the current byte
     * order.
     *
     * @param value the int to write to the stream.
     * @throws IOException  if an I/O error occurs.
     */
    public final void writeInt32(final int value) throws BuildException2,
	IOException {
    	writeValue(value, 4);
	}
    public final void writeInt(final int value) throws BuildException2,
	IOException {
		if (byteOrder == 77) {
	     write(0xff & (value >> 24));
	     write(0xff & (value >> 16));
	     write(0xff & (value >> 8));
	     write(0xff & value);
		} else {
	     write(0xff & value);
	     write(0xff & (value >> 8));
	     write(0xff & (value >> 16));
	     write(0xff & (value >> 24));
		}
	}
    /**
     * Write an array of bytes to the stream without obeying the current
     * byte order.
     *
     * @param buffer an unsigned byte array to write
     * @throws IOException  if an I/O error occurs.
     */
    public final void writeBytes(final byte[] buffer) throws IOException{
		out.write(buffer,0,buffer.length);written+=buffer.length;
	}

	public int getBytesWritten(){
   	 return written;
    }
	public void checkByteOrder(final int byteOrder2, int expected)
			throws BuildException2, IOException {
	
		if(byteOrder2!=expected){
	    	throw new BuildException2(SharedStrings.decode((Object) "")+byteOrder2+StreamStrings.decode("")+expected+SharedStrings.decode((Object) ""));}
	   	
	    	if(byteOrder2==77)byteOrder=byteOrder2;
	    	else if(byteOrder2==73)byteOrder=byteOrder2;
	    	else throw new BuildException2(StreamStrings.decode("")+byteOrder2);
	    }

	
}
