/*
 * Collects written bytes into a buffer whose size is fixed at construction, and throws IOException
 * once that buffer is full instead of growing it.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A bounded version of a {@link java.io.ByteArrayOutputStream}.
 */
public class BoundedByteArrayOutputStream extends OutputStream
{
    
    private final byte[] buffer;
    private int count = 0;
    
    public BoundedByteArrayOutputStream (final int size)
    {
        this.buffer = new byte [size];
    }
    
    public int size ()
    {
        return this.count;
    }
    
    public byte[] toByteArray ()
    {
        // A partly filled buffer is copied down to its used length. A full buffer is returned
        // without copying, so the caller and the stream then share that array.
        if (this.count < this.buffer.length)
        {
            final byte[] copy = new byte [this.count];
            System.arraycopy (this.buffer, 0, copy, 0, this.count);
            return copy;
        }
        else
            return this.buffer;
    }
    
    @Override
    public void write (final int b)
            throws IOException
    {
        // count never exceeds the capacity: the write that would pass it throws, with a message
        // built from count and capacity.
        if (this.count >= this.buffer.length)
            throw new IOException (GrayFilter.F("") 
                            + this.count
                            + XorStringCipher.xorDecode("") 
                            + this.buffer.length 
                            + GrayFilter.F(""));

        this.buffer [this.count++] = (byte)b;
    }
    
}
