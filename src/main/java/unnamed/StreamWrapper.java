/*
 * Wraps either a raw input stream, passed to StringTable2 with a ByteWindow built with or without
 * a key pair, or a StreamSource paired with a StreamReader. The source-based constructors store
 * both in final fields, and every accessor except getReader delegates to the source.
 */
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


	/**
	 * Defaults the reader to a SourceStreamReader over the source's input.
	 */
	public StreamWrapper(StreamSource source) {this(source, new SourceStreamReader(source.getInput()));}

	public StreamWrapper(StreamSource source, StreamReader reader)
	{
		this.source = source;
		this.stream = reader;
	}

	public Object getSource() {return source;}
	
	public String getName() {return source.getDescriptor().getName();}
	
	public int getOffset() {return source.getOffset();}

	public int getPosition() {return source.getPosition();}

	public double getRatio() {return source.getRatio();}

	public int getCount() {return source.getCount();}

	public int getLength() {return source.getLength();}

	public boolean hasMore() {return source.hasMore();}

	public StreamSource getBits() {return source;}

	public StreamReader getReader() {return stream;}
	
	private final StreamSource source;

	private final StreamReader stream;

}
