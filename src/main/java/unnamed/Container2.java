/*
 * Container2 holds an ordered list of tagged Handle entries and answers lookups on them by tag.
 * The range methods turn the integer values of start/end tag pairs into BoundedRange objects tied
 * to this container. describe and writeChannels walk the same list in order, and describe gives
 * each entry a position 12 further than the one before. A TileEncoder and an Info can be attached
 * through setters; decode returns null until a decoder has been set, and otherwise hands this
 * container to a new ImageDataReader.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class Container2 extends SortKey implements TagConstants
{

    public final int               bits;
    public final    ArrayList channels;
    private         TileEncoder        decoder = null;
    public final    int                depth;
    private         Info           colorSpace = null;

    public Container2( int packing, ArrayList channels, int redBits, int totalBits )
    {
        // The second superclass argument is 2, plus 12 per channel, plus 4; for example 3 channels
        // give 2 + 36 + 4 = 42. channels must be non-null here because size() is called before the
        // field is set.
        super( redBits, 2 + channels.size() * 12 + 4 );
        this.bits = packing;
        this.channels = channels;
        this.depth = totalBits;
    }

    public BoundedRange createDimensions() throws LookupException
    {
        // Both tags must be present, and only the first integer of each is used: a start holding
        // [10, 20] and an end holding [90] give the range 10 to 90.
        Handle startEntry = findChannel( RANGE_START );
        Handle endEntry = findChannel( RANGE_END );
        if( startEntry == null || endEntry == null ) throw new LookupException( Messages2.xorString("") );
        int start = startEntry.getIntValues()[ 0 ];
        int end = endEntry.getIntValues()[ 0 ];
        return new BoundedRange( this, start, end );
    }

    public void resetChannels()
    {
        for( int ch = 0; ch < channels.size(); ch++ )
        {
            Handle c = (Handle) channels.get( ch );
            c.reset();
        }
    }

    /**
     * @return the decoder
     */
    public TileEncoder getDecoder()
    {
        return decoder;
    }

    public String describe( boolean indent )
    {
        if( !indent ) return CopyDither.F( "" ) + getName() + Messages2.xorString( "" );
        // Positions start 2 past order and step by 12 per entry, the same per-channel size the
        // constructor uses, so the third entry is reported at order + 26.
        int at = order + 2;
        StringBuffer sb = new StringBuffer();
        for( int ch = 0; ch < channels.size(); ch++ )
        {
            Handle c = (Handle) channels.get( ch );
            sb.append( "\t" );
            sb.append( CopyDither.F( "" ) + at + Messages2.xorString( "" ) );
            sb.append( c.descriptor.name );

            sb.append( CopyDither.F( "" ) + c.tag + Messages2.xorString( "" ) + Integer.toHexString( c.tag ) + CopyDither.F( "" ) );
            sb.append( Messages2.xorString( "" ) + c.fieldType.name );
            sb.append( CopyDither.F( "" ) + c.fieldType.getBytes( c ).length );
            sb.append( Messages2.xorString( "" ) + c.getValueDescription() );
            sb.append( "\n" );
            at += 12;
        }
        return sb.toString();
    }

    public Handle findChannel( Key channel ) throws LookupException
    {
        return findChannelOrFail( channel, false );
    }

    public boolean isReversed() throws LookupException
    {
        // Returns false when the first start/end pair is complete and true when only the second
        // pair is. It throws when neither pair is complete, so a lone start or end tag counts as
        // absent.
        Handle firstStarts = findChannel( FIRST_STARTS );
        Handle firstEnds = findChannel( FIRST_ENDS );
        Handle secondStarts = findChannel( SECOND_STARTS );
        Handle secondEnds = findChannel( SECOND_ENDS );
        if( firstStarts != null && firstEnds != null ) return false;
        if( secondStarts != null && secondEnds != null ) return true;
        if( secondStarts != null && secondEnds != null ) return true;
        throw new LookupException( CopyDither.F( "" ) );
    }

    public BufferedImage decode( Map options ) throws LookupException, IOException
    {
        // Without a decoder no reader is created and callers get null rather than an exception, so
        // setDecoder must run first.
        if( null == decoder )
        {
            return null;
        }
        return new ImageDataReader().readImage( this, options );
    }

    public ArrayList copyChannels()
    {
        // Only the list is copied; the Handle objects are shared, so changes to them show in this
        // container too.
        return new ArrayList<>( channels );
    }

    public ArrayList getPairedChannels() throws LookupException
    {
        Handle firstStarts = findChannel( FIRST_STARTS );
        Handle firstEnds = findChannel( FIRST_ENDS );
        Handle secondStarts = findChannel( SECOND_STARTS );
        Handle secondEnds = findChannel( SECOND_ENDS );
        // The first pair wins when both are present, the same priority that isReversed uses.
        if( firstStarts != null && firstEnds != null ) return pairLists( firstStarts, firstEnds );
        if( secondStarts != null && secondEnds != null ) return pairLists( secondStarts, secondEnds );
        throw new LookupException( Messages2.xorString( "" ) );
    }

    private ArrayList pairLists( Handle first, Handle second ) throws LookupException
    {
        int[] firsts = first.getIntValues();
        int[] seconds = second.getIntValues();
        // The start and end arrays must have the same length. For example, starts [0, 100] with
        // ends [50, 150] give the ranges 0–50 and 100–150, while [0, 100] against [50] throws.
        if( firsts.length != seconds.length )
            throw new LookupException( Messages2.xorString( "" ) + firsts.length + CopyDither.F( "" ) + seconds.length + Messages2.xorString( "" ) );
        ArrayList res = new ArrayList();
        for( int i = 0; i < firsts.length; i++ )
        {
            res.add( new BoundedRange( this, firsts[ i ], seconds[ i ] ) );
        }
        return res;
    }

    public Handle findChannelOrFail( Key channel, boolean requireIt ) throws LookupException
    {
        if( channels == null ) return null;
        for( int i = 0; i < channels.size(); i++ )
        {
            Handle c = (Handle) channels.get( i );
            // Matching is by tag number only, and the first entry with that tag is returned, so a
            // later duplicate is never found.
            if( c.tag == channel.tag ) return c;
        }
        // With requireIt false a missing tag gives null; with requireIt true it becomes a
        // LookupException naming the key.
        if( requireIt ) throw new LookupException( CopyDither.F( "" ) + channel.getName() );
        return null;
    }

    public String getName()
    {
        return nameOf( bits );
    }

    public boolean hasPrimaryChannel() throws LookupException
    {
        // Only the start tags are checked, so true here does not guarantee that getPairedChannels
        // succeeds when a matching end tag is missing.
        if( null != findChannel( FIRST_STARTS ) ) return true;
        if( null != findChannel( SECOND_STARTS ) ) return true;
        return false;
    }

    public void setColorSpace( Info plane )
    {
        this.colorSpace = plane;
    }

    public BufferedImage decodeDefault() throws LookupException, IOException
    {
        Map parameters = null;
        return decode( parameters );
    }

    public boolean hasSecondaryChannel() throws LookupException
    {
        // Only RANGE_START is checked; createDimensions also needs RANGE_END.
        if( null != findChannel( RANGE_START ) ) return true;
        return false;
    }

    public static final String nameOf( int colorSpaceBits )
    {
        String name;
        // The values -4 through 2 each have their own branch, and any other value falls to the
        // default.
        switch( colorSpaceBits )
        {
            case -4:  name = Messages2.xorString( "" );
                break;
            case -3: name = CopyDither.F( "" );
                break;
            case -2: name = Messages2.xorString( "" );
                break;
            case -1: name = "";
                break;
            case 0: name = CopyDither.F( "" );
                break;
            case 1: name = Messages2.xorString( "" );
                break;
            case 2: name = CopyDither.F( "" );
                break;
            default:  name = CopyDither.F( "" );
        }
        return name;
    }

    /**
     * @return the color space
     */
    public Info getColorSpace()
    {
        return colorSpace;
    }

    public void writeChannels( DataSource2 out ) throws LookupException, IOException
    {
        Handle DSRM_UNKNOWN;
        for( int ch = 0; ch < channels.size(); ch++ )
        {
            DSRM_UNKNOWN = (Handle) channels.get( ch );
            DSRM_UNKNOWN.write( out );
        }
    }

    /**
     * @param decoder the decoder to set
     */
    public void setDecoder( TileEncoder decoder )
    {
        this.decoder = decoder;
    }
}
