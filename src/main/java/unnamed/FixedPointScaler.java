/*
 * Converts the 16-bit samples of a context's source buffer to values scaled by 1/1024 and stores
 * them in the context's channels.
 */
package unnamed;

import javax.annotation.Nonnull;

public class FixedPointScaler extends ImageProcessor
{

    public FixedPointScaler()
    {
       super(Defaults.DEFAULT_OPTIONS);
    }

    public void scaleFixedPoint(@Nonnull MetadataContext metadataContext)
    {
        logger.logFine(BezierBasis.unscramble(""), metadataContext);
        // The source buffer must be a SampleBuffer, or the cast throws ClassCastException.
        SampleBuffer sampleBuffer = (SampleBuffer)metadataContext.getSource().getBuffer();
        short samples[] = sampleBuffer.getSamples();
        // 1/1024
        double scale = 0.0009765625D;
        // A sample of 2048 yields 2.0.
        metadataContext.setChannel0(scale * samples[0]);
        metadataContext.setChannel1(scale * samples[1]);
        metadataContext.setChannel3(scale * samples[3]);
    }

    private static final ImageLog logger = getLogger(FixedPointScaler.class);

}
