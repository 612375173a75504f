/*
 * Computes a maximum value from image metadata, preferring the sample value of the entry's page
 * and falling back to the inherited computation.
 */
package unnamed;

import com.drew.imaging.png.PngChunk;

import javax.annotation.Nonnull;

public class ImageMetric extends HistogramLevels{
	private static final ImageLog LOG = getLogger(ImageMetric.class);

	
 
	@Override
    public double computeMaxValue(@Nonnull final MetadataContext ctx)
    {
        LOG.logFine( Messages.decodeString( "" ) );

        // The context's entry must be an EmbeddedImageEntry, or this cast throws
        // ClassCastException.
        final EmbeddedImageEntry emiffe = (EmbeddedImageEntry) ctx.getEntry();
        final Page imd = emiffe.getPage();
        double ret;
        // An invalid page sends the call to the superclass.
        if (imd.isValid())
        {
            ret = imd.getSample().getValue();
            LOG.logFiner(PngChunk.F(""), ret);
        }
        else
        {
            ret = super.computeMaxValue(ctx);
        }
        return ret;
    }

}
