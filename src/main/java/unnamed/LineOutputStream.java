/*
 * Splits a byte stream into lines. Bytes collect in buffer until a carriage return or line feed
 * arrives, and then the buffered text goes to the abstract writeLine together with lineLength. A
 * break byte that directly follows a carriage return does not flush again, so "ab\r\ncd\n" yields
 * "ab" then "cd", while "\n\n" yields two empty lines. flush and close pass on any unfinished
 * line, and flush emits nothing when the buffer is empty.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class LineOutputStream extends OutputStream
{
    /**
     * Holds the bytes of the current line; 132 is only the starting capacity.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(
        132);
    private final int lineLength;
    private static final int DEFAULT_BUFFER_SIZE = 132;
    private static final int CARRIAGE_RETURN = 13;
    private static final int LINE_FEED = 10;
    private boolean lastWasCr = false;
    
    @Override
    public void flush()
    {
        if(buffer.size() > 0)
            flushBuffer();
    }
    
    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        int index = off;
        int segIdx = index;
        int remaining = len;
        while(remaining > 0)
        {
            // Advances over plain bytes only, so the whole run can be copied into buffer in a
            // single write.
            for(;remaining > 0 && b[index] != 10 && b[index] != 13;index++, remaining--)
            {
            }
            final int segLen = index - segIdx;
            if(segLen > 0)
                buffer.write(b, segIdx, segLen);
            for(;remaining > 0 && (b[index] == 10 || b[index] == 13);index++, remaining--)
                write(b[index]);
            segIdx = index;
        }
    }
    
    /**
     * Each character is XORed with firstKey or secondKey, alternating from the last character
     * backwards. The output therefore has the same length as the input, and running the method
     * twice restores the input.
     */
    public static String unscramble(Object value)
    {
        int unusedKey = (3 ^ 5) << 4 ^ 3;
        String text = (String)value;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3 ^ 4;
        int index;
        int next = index = length - 1;
        int firstKey = 3 << 3 ^ (2 ^ 5);
        // walks backwards, alternating the two keys
        for(;next >= 0;next = index)
        {
            int pos = index;
            char c = text.charAt(pos);
            index--;
            chars[pos] = (char)(c ^ firstKey);
            if(index < 0)
                break;
            int pos2 = index;
            index--;
            chars[pos2] = (char)(text.charAt(pos2) ^ secondKey);
        }
        return new String(chars);
    }
    
    public LineOutputStream(int lineLength)
    {
        this.lineLength = lineLength;
    }
    
    public LineOutputStream()
    {
        this(999);
    }
    
    public int getLineLength()
    {
        return lineLength;
    }
    
    public abstract void writeLine(String line, int lineLength);
    
    @Override
    public void write(int b) throws IOException
    {
        byte value = (byte)b;
        if(value == 10 || value == 13)
        {
            if(!lastWasCr)
                flushBuffer();
        }
        else
            buffer.write(b);
        lastWasCr = value == 13;
    }
    
    public void flushBuffer()
    {
        // buffer.toString decodes the bytes with the platform default charset.
        writeLine(buffer.toString());
        buffer.reset();
    }
    
    public void writeLine(String string)
    {
        writeLine(string, lineLength);
    }
    
    @Override
    public void close() throws IOException
    {
        if(buffer.size() > 0)
            flushBuffer();
        super.close();
    }
}
