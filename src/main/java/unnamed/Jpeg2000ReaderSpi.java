/*
 * Service provider that creates Jpeg2000Reader instances and decides which streams they accept.
 * canDecode rewinds the stream, reads the first IFD offset with the TIFF reader helper, and loads
 * that directory's metadata. It accepts the stream only when the vendor string, upper-cased,
 * starts with a fixed prefix. An empty directory is rejected at once. A different vendor is
 * rejected after vendor and model are logged.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class Jpeg2000ReaderSpi extends ImageProcessorSpi
{
    private static final ImageLog LOG;
    
    private static final String className = Jpeg2000ReaderSpi.class.getName();


    @Override
    public ImageReader createReaderInstance(final Object extension) throws IOException
    {
        return new Jpeg2000Reader(this, extension);
    }

    @Override
    public boolean canDecode(final ImageStream inSt) throws IOException
    {
        // Seeking to zero first makes the check independent of where earlier probes left the
        // stream.
        inSt.seek(0L);
        long offset = TiffImageReader.readFirstIfdOffset(inSt, null);
        final MetadataDirectory metadata = new MetadataDirectory();
        metadata.read(inSt, offset);
        if (metadata.isEmpty())
        {
            return false;
        }
        final String vendor = metadata.getVendor();
        final String model = metadata.getModel();
        // A null vendor is not dereferenced; it falls through to the logged rejection.
        if (vendor != null && vendor.toUpperCase().startsWith(J2kStrings.decode("")))
        {
            return true;
        }
        Jpeg2000ReaderSpi.LOG.log(StringsAlt.decode((Object)""), vendor, model);
        return false;
    }

    @Override
    public String getDescription(final Locale locale)
    {
        return J2kStrings.decode("");
    }

    
    public Jpeg2000ReaderSpi()
    {
        super(StringsAlt.decode((Object)""), J2kStrings.decode(""), StringsAlt.decode((Object)""), Jpeg2000Reader.class);
    }

    
    static
    {
        LOG = ImageLog.getLogger(Jpeg2000ReaderSpi.className);
    }
}
