/*
 * TIFF reader subclass that also handles a bigTiff variant. prepareDecoder sets the flag once, by
 * reading a long at the header offset. In createRaster the flag chooses which directory supplies
 * the data offset, strip count, width and height. createRaster then seeks to the pixel data,
 * builds a RasterStrategy for the ordering, adds table data when the parameters carry tables, and
 * reads the raster. readPage decodes a DIRECT-compressed page straight from its entry region and
 * renders any other page through renderImage.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class TiffImageReader2 extends TiffImageReader
{
    private boolean bigTiff;

    private static final String className = TiffImageReader2.class.getName();
    private static final ImageLog LOG = ImageLog.forName( className );

    @Override
    public void prepareDecoder() throws IOException
    {
        // Positions the stream at the header offset so the long that follows is read from a known
        // place; the read advances the stream.
        this.input.setOffset( (long) this.header.getOffset() );
        
    	// Any nonzero value sets bigTiff.
    	bigTiff = this.input.readLong() != 0L;
        
        // The base preparation runs only after the flag is set, with the stream just past that
        // long.
        super.prepareDecoder();
    }

    @Nonnull
    @Override
    public WritableRaster createRaster() throws IOException
    {
        LOG.info( LogTable.unscramble( (Object) "" ), this.input );
        
        // Assumes the caches hold these concrete types; any other type throws ClassCastException.
        MetadataDirectory metadata = (MetadataDirectory) this.thumbnailCache;

        MetadataDirectory directory = ((ImageMetadataTree)this.metadataCache).getPrimary();
        MetadataDirectory directory2 = ((ImageMetadataTree)this.metadataCache).getSecondary();
        final MetadataDirectory dir = ((ImageMetadataTree)this.metadataCache).getEntries()[0].directory;
        final TiffParams imageParams = (TiffParams) this.imageSource;

        long startTime = System.currentTimeMillis();

        // Without bigTiff the primary directory's data offset is used; with bigTiff, the end of
        // the first entry's region (entry offset plus length).
        int offset =  !bigTiff ? directory.getDataOffset() :  dir.getEntryOffset()+dir.getEntryLength();

        this.input.seek( offset );

        // Only the first element of the primary strip counts is used in the non-bigTiff case.
        int strips =  !bigTiff ? directory.getStripCounts()[0] : directory2.getStripCount().intValue();
        String ordering = metadata.getOrdering();
        
        final RasterStrategy rawDataDistributionStrategy = RasterStrategy.create( ordering, bigTiff );

        int imageWidth = !bigTiff ? directory.getWidth() : directory2.getBigWidth();
        int imageHeight = !bigTiff ? directory.getHeight() : directory2.getBigHeight();
        
        initRaster( imageWidth, imageHeight, strips, rawDataDistributionStrategy);

        if ( imageParams.hasTables() )
        {
            final TableInfo tables = imageParams.getTables();
            // Only the high byte of the marker is compared, so the low byte has no effect on
            // choosing PRIMARY or SECONDARY mode.
            if ( ( tables.getMarker() & 0xff00 ) == 17920 )
            {
                rawDataDistributionStrategy.setMode( DecodeMode.PRIMARY );
            }
            else
            {
                rawDataDistributionStrategy.setMode( DecodeMode.SECONDARY );
            }
            // The tables are split to match the strip count that initRaster was given.
            rawDataDistributionStrategy.setTables( tables.forStrips( strips ) );
            rawDataDistributionStrategy.setTableData( imageParams.getTables().getData() );
        }

        LOG.trace( KeyResolver.unscramble(""), rawDataDistributionStrategy );
        WritableRaster raster = rawDataDistributionStrategy.read( this.input, this );

        // Logs the elapsed milliseconds since startTime.
        LOG.debug( LogTable.unscramble( (Object) "" ), System.currentTimeMillis() - startTime );
        return raster;
    }
    
    @Override
    public BufferedImage readPage( @Nonnull int page ) throws IOException
    {
        LOG.info( KeyResolver.unscramble(""), page, this.input );

        // The index is checked before loading, so a bad page stops before any metadata is read.
        this.checkIndex( page );
        this.ensureLoaded( page );
        MetadataDirectory directory = ((ImageMetadataTree)this.metadataCache).getPrimary();
        Compression compresssion = null;
        // A missing directory or one without compression leaves compresssion null, which leads to
        // renderImage.
        if(directory != null && directory.hasCompression()) {
            compresssion = directory.getCompression();
        }

        BufferedImage image;
        if ( compresssion == Compression.DIRECT )
        {
            int offset = directory.getEntryOffset();

            // The entry offset is relative to the header offset, so the two are added to get the
            // stream position.
            image = this.decodeRegion( this.input, offset+this.header.getOffset(), directory.getEntryLength());
        }
        else
        {
            image = renderImage();
        }
        
        LOG.info( LogTable.unscramble( (Object) "" ) + image );
        return image;
    }


	public TiffImageReader2( @Nonnull final ImageReaderSpi originatingProvider, @CheckForNull final Object input )
	{
		super( originatingProvider, TiffParams.class, ImageFormatInfo.class );
		// Stays false until prepareDecoder reads the flag.
		this.bigTiff = false;

		this.header  = new TiffHeader();
	}

}  // end class TiffImageReader2
