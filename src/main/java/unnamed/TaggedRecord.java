package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.io.IOException;

/**
 * A record holding a title, two separated strings and a text that may be compressed.
 */
public class TaggedRecord extends BaseRecord
{
    public final String title;

    public final String comment;

    public final String field2;

    public final String field3;

    public TaggedRecord( int lineType, int id, int seq, byte[] data )
	throws LookupException, IOException
    {
	super (lineType, id, seq, data);

	int pos = findSeparator( data );
	if (pos < 0)
	    throw new LookupException (ResourceIOException.unscramble(""));

	this.title = new String( data, 0, pos, "" );
	++pos;

	int flag = data[pos++];
	if (flag != 0 && flag != 1)
	    throw new LookupException (CopyDither.F("")
                    + flag);
	boolean compressed = flag == 1;

	flag = data[pos++];
	if (compressed) {
	    if (flag != 0)
		throw new LookupException
                        (ResourceIOException.unscramble("")
                        + flag);
	    if (flag != 0)
		throw new LookupException (CopyDither.F("")
                        + flag);
	}

	// Each of the next two strings runs up to the following separator
	int end = findSeparator( data, pos );
	if (end < 0)
	    throw new LookupException (ResourceIOException.unscramble(""));
	this.field2 = new String( data, pos, end-pos, "" );
	pos = end+1;

	end = findSeparator( data, pos );
	if (end < 0)
	    throw new LookupException (CopyDither.F(""));
	this.field3 = new String (data, pos, end-pos, ResourceIOException.unscramble(""));
	pos = end+1;

	if (!compressed) {
	    this.comment = new String( data, pos, data.length-pos, ResourceIOException.unscramble("") );
	}
	else {
	    byte[] decmp = new byte[data.length-pos];
	    System.arraycopy( data, pos, decmp, 0, data.length-pos);
	    decmp = new Decompressor().decompress( decmp );
	    this.comment = new String( decmp, CopyDither.F("") );
	}

    }

    /**
     * Creates a payload from the strings of this record.
     * 
     * @return a new payload
     */
    public KeyValue getPayload()
    {
	return new NamedPair( title, comment, field2, field3 );
    }

    /**
     * Gets the text of this record.
     * 
     * @return the comment text
     */
    public String getName()
    {
	return comment;
    }

    public String getDescription()
    {
	return title;
    }
}
