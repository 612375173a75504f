package unnamed;

import java.io.InputStream;

public class StreamWrapper extends StringTable2 
{   
    public StreamWrapper(InputStream sIn)
    {
        this(sIn, false);
    }

    public StreamWrapper(InputStream sIn, boolean isPlainRawStream)
    {
        super(sIn, new ByteWindow(false), isPlainRawStream);
    }
    
    public StreamWrapper(InputStream sIn, boolean isPlainRawStream, int unsupportedKey, byte[] famousKey)
    {
        super(sIn, new ByteWindow(unsupportedKey, famousKey), isPlainRawStream);
    }

}
