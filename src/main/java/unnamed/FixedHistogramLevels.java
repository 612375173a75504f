/*
 * HistogramLevels variant whose computeMaxValue ignores the metadata and always returns 4095.
 */
package unnamed;

public class FixedHistogramLevels extends HistogramLevels {
	private static final ImageLog logger = getLogger(FixedHistogramLevels.class);

	@Override
	public double computeMaxValue(MetadataContext metadataContext) {
		logger.logFine(Triple.xorString(""));

		return 4095;
	}
}
