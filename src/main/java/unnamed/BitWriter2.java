/*
 * Packs bits, most significant first, into bytes for a ByteSink and counts the bytes written in
 * count. When a finished byte is 0xFF, it is held in pendingFF instead of being written, and the
 * next byte gets only seven data bits. The held 0xFF is written just before that next byte. flush
 * pads a partial byte with FILL_BYTE, and finish flushes, returns the count and resets the writer
 * for reuse.
 */
package unnamed;

public class BitWriter2{
	public ByteSink sink;
    /**
     * buffer holds the byte being built. bitsLeft is the bit position for the next bit: 7 down to
     * 0, or 6 after a held 0xFF.
     */
    public int buffer,bitsLeft;public int count;
 // Align when finishing on an 0xFF byte?
    private boolean allowPad = false;
    // 0xFF seen before?
    public boolean pendingFF = false;
    public BitWriter2(final ByteSink sink){
        bitsLeft = 7;count=0;
        this.sink = sink;
    }

    
	public void setAllowPad(boolean pad) {
		allowPad = pad;
	}
    
	public final static int FILL_BYTE = 0x2A;
	
	  public final void writeBit(final int bit) {
	        buffer |= (bit & 1) << bitsLeft--;
	        if (bitsLeft < 0) {
	            
	            if (buffer == 0xFF) {
	                pendingFF = true;
	                
	                // Starting at 6 keeps the next byte's top bit zero, so that byte can never be
	                // 0xFF and at most one 0xFF is held at a time.
	                bitsLeft = 6;
	            } else {
	                if (pendingFF) {
	                    sink.write(0xFF);
	                    pendingFF = false;
	                    count++;
	                }
	                sink.write(buffer);
	                count++;
	                bitsLeft = 7;
	            }
	            buffer = 0;
	        }
	    }
	    public int length(){
	    	// Counts the held 0xFF plus the byte after it, even when no bit of that byte has been
	    	// written yet.
	    	if(pendingFF)return count+2;
	    	return count+(bitsLeft==7?0:1);
	    }
    public void flush(){
        if (pendingFF) {
            // If bits follow the held 0xFF, write the 0xFF and then fill the bits below bitsLeft.
            // FILL_BYTE's highest set bit is bit 5, so shifting it by 6 - bitsLeft keeps the fill
            // strictly below bitsLeft. If nothing follows and allowPad is false, the 0xFF is not
            // written here.
            if (bitsLeft != 6) {
                
                sink.write(0xFF);
                pendingFF = false;
                count++;
                //Pad the remaining bits with the fill pattern
                buffer |= FILL_BYTE >>> (6 - bitsLeft);
                sink.write(buffer);
                count++;
                bitsLeft = 7;
                buffer = 0;
            } else if (allowPad) {
                // Align data
                sink.write(0xFF);count++;
                sink.write(FILL_BYTE);count++;
                
                bitsLeft = 7;
                buffer = 0;
                pendingFF = false;
            }
        } else {
            if (bitsLeft != 7) {
                // Align data
                 buffer |= FILL_BYTE >>> (6 - bitsLeft);;
                 sink.write(buffer);count++;
                bitsLeft = 7;
                buffer = 0;
            }
        }
    }
    /**
     * The returned count includes any bytes that flush wrote, and is read before reset clears it.
     */
    public int finish(){
        flush();
        int out=count;reset();
        return out;
    }
    public final void writeBits(final int[] data, final int length) {
        // Copy locals for increased speed
        int buf = buffer, left = bitsLeft;
        for (int i = 0; i < length; i++) {
            buf |= (data[i] & 1) << (left--);
            if (left < 0) {
                if (buf == 0xFF) {
                    
                    pendingFF = true;
                    left = 6;
                } else {
                    
                    if (pendingFF) {
                        
                        sink.write(0xFF);
                        pendingFF = false;
                        count++;
                    }
                    sink.write(buf);
                    count++;
                    left = 7;
                }
                buf = 0;
            }
        }
        buffer = buf;
        bitsLeft = left;
    }
    public void reset(){
        pendingFF=false;
    bitsLeft = 7;
    buffer = 0;
    count=0;
    }
    
    }
