/*
 * Works out per-channel scale factors for an image. process calls computeScales, which combines
 * buildHistogram's black levels with computeMaxValue and stores the average black level. process
 * then sets the red, green and blue scales on the context.
 */
package unnamed;

import com.drew.metadata.xmp.XmpWriter;

import java.util.Arrays;

import javax.annotation.Nonnull;

/**
 * Computes per-channel scale factors from the black levels and the maximum sample value.
 */
public class HistogramLevels extends ImageProcessor {

	public static final double MAX_SAMPLE = 65535;

	private static final ImageLog logger = getLogger(HistogramLevels.class);

	public HistogramLevels() {
		super(Defaults.DEFAULT);
	}

	/**
	 * Maximum sample value for the bit depth of the primary directory.
	 */
	public double computeMaxValue(@Nonnull MetadataContext ctx) {
		logger.logFine(WrappedException2.decrypt(""), ctx);
		ImageMetadataTree md = (ImageMetadataTree) ctx.getMetadata();

		MetadataDirectory raw = md.getPrimary();
		// Only the first entry of bits per sample is used.
		int bitDepth = raw.getBitsPerSample()[0];
		// For example, a bit depth of 12 gives (1 << 12) - 1 = 4095.
		double midPoint = (1 << bitDepth) - 1;

		logger.logFiner( XmpWriter.F(""), midPoint );

		return midPoint;
	}

	@Nonnull
	public int[] buildHistogram(@Nonnull MetadataContext ctx) {
		// The base version returns eight zero levels, so with it every scale is 65535 divided by
		// the maximum value.
		return new int[]{
			0, 0, 0,
			0, 0, 0,
			0, 0};
	}

	public static double average(@Nonnull NumberElement[] values) {
		double result = 0;

		for (int i = 0; i < values.length; ++i) {
			result += values[i].doubleValue();
		}

		// An empty array gives 0/0, which is NaN.
		return result / values.length;
	}

	/**
	 * Computes one scale factor per colour channel.
	 */
	public double[] computeScales(@Nonnull MetadataContext ctx) {
		logger.logFine(WrappedException2.decrypt(""), ctx);

		final int[] histogram = buildHistogram(ctx);
		final double maxValue = computeMaxValue(ctx);

		final double[] multipliers = new double[3];

		logger.logFiner( XmpWriter.F(""), Arrays.toString( histogram ) );
		logger.logFiner( WrappedException2.decrypt(""), maxValue );

		for (int i = 0; i < multipliers.length; ++i) {
			// Each channel is stretched so its range from black level to maximum fills 65535. With
			// max 4095 and level 95, the scale is 65535/4000 = 16.38375.
			multipliers[i] = (double) MAX_SAMPLE / (maxValue - histogram[i]);
		}

		// Integer division truncates: levels 10, 10 and 11 give 31/3 = 10.
		int rgbLevelSpread = (histogram[0] + histogram[1] + histogram[2]) / 3;
		ctx.setBlackLevel(rgbLevelSpread);

		logger.logFiner( XmpWriter.F(""), multipliers[0], multipliers[1], multipliers[2] );
		return multipliers;
	}

	public void process(@Nonnull MetadataContext ctx) {
		logger.logFine(WrappedException2.decrypt(""), ctx);
		// Get multipliers
		double[] multipliers = computeScales(ctx);

		ctx.setRedScale(multipliers[0]);
		ctx.setGreenScale(multipliers[1]);
		ctx.setBlueScale(multipliers[2]);
	}
}
