/*
 * Decodes 12-bit samples from a bit stream into an interleaved ushort raster: each pixel is a
 * variable-length signed difference added to a predictor, and setDecoder must be called before
 * decodeSamples, which isReady reports.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class SampleDecoder extends RasterDecoder {

	private static final ImageLog LOG;
	private static final String CLASS_NAME;
	static {
		CLASS_NAME = SampleDecoder.class.getName();
		LOG = ImageLog.getLog(CLASS_NAME);
	}

	private @CheckForNull BitDecoder decoder;

	private static final boolean assertionsDisabled = !SampleDecoder.class.desiredAssertionStatus();

	@Override
	public void decodeSamples(final @Nonnull ImageStream iis, final @Nonnull WritableRaster pixels,
			final @Nonnull BaseImageReader reader) throws IOException {
		final DataBufferUShort dataBuffer = (DataBufferUShort) pixels.getDataBuffer();
		final short[] samples = dataBuffer.getData();
		final int width = pixels.getWidth();
		final int height = pixels.getHeight();
		final int step = 3;
		iis.seek(dataOffset);
		final short[][] labelEnd = new short[2][2];
		final short[] out = new short[2];
		int outputOffset = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// bit length of the next difference
				final int m = decoder.read(12, true, iis, false);
				int input = decoder.read(m, false, iis, false);
				// a difference without its top bit set is negative
				if ((input & 1 << (m - 1)) == 0) {
					input -= (1 << m) - 1;
				}
				// The first two columns predict from the same column two rows back through
				// labelEnd, later columns from the previous sample of the same column parity.
				if (x < 2) {
					out[x] = labelEnd[y & 1][x] += input;
				} else {
					out[x & 1] += input;
				}
				final boolean inLanes = x < width;
				if (inLanes) {
					final int dataIndex = 2 * (y & 1) + (x & 1);
					final int k = outputOffset + sampleOrder[dataIndex];
					samples[k] = out[(x & 1)];
				}
				outputOffset += step;
				if (!assertionsDisabled && (out[x & 1] >>> 12) != 0)
					throw new AssertionError();
			}
		}
	}

	public void setDecoder(final @Nonnull BitDecoder requestedDecoder) {
		decoder = requestedDecoder;
	}

	@Override
	public boolean isReady() {
		return decoder != null;
	}

}
