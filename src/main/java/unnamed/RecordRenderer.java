/*
 * Fills a MetadataContext's low, mid and high values for its current embedded image entry. render
 * reads the entry's cached value as a JpegSegmentReader. When isMeasured accepts it, that reader's
 * X and Y offsets become low and high; otherwise the entry's Page supplies the values.
 */
package unnamed;

public class RecordRenderer extends ImageProcessor {

	private static final ImageLog LOG3 = getLogger(
			RecordRenderer.class);

	/**
	 * Render a Page entry.
	 * 
	 * @param metadata
	 * @param page
	 */
	private void renderPage(MetadataContext metadata, Page page) {
		Location location = page.getLocation();
		NumberElement[] numbers = page.getNumbers();
		Sample2 sample = page.getSample();

		// A valid sample takes priority and sets all three values. The numbers branch reads only
		// elements 0 and 1 and leaves mid unchanged. If neither branch applies, nothing is set.
		if (sample != null && sample.isValid()) {
			int[] bounds = sample.getBounds();
			LOG3.logFiner(FormatReader.unscrambleText(""),
					location, metadata.getName(), Integer.toHexString(sample
							.getCode()), bounds[0], bounds[1], bounds[2],
					bounds[3]);

			metadata.setLow(sample.getLow());
			metadata.setMid(sample.getMid());
			metadata.setHigh(sample.getHigh());
		} else if (numbers != null) {
			LOG3.logFiner(Triple.xorString(""),
					location);

			metadata.setLow(numbers[0].doubleValue());
			metadata.setHigh(numbers[1].doubleValue());
		}
	}

	/**
	 * Indicate whether the cached info is present and usable for rendering.
	 * 
	 * @param metadata
	 * @return
	 */
	private boolean isMeasured(JpegSegmentReader metadata) {
		// Needs layers plus either a nonzero extent or a span of exactly 1; a null cached value
		// sends render to renderPage.
		return (metadata != null) && metadata.hasLayers()
				&& ((metadata.getExtent() != 0)
						|| (metadata.getSpan() == 1));
	}

	/**
	 * Constructor.
	 */
	public RecordRenderer() {
		super(Defaults.options);
	}
	
	public void render(MetadataContext metadata) {
		LOG3.logFine(FormatReader.unscrambleText(""));
		// A current entry that is not an EmbeddedImageEntry makes this cast throw
		// ClassCastException.
		EmbeddedImageEntry imageEntry = (EmbeddedImageEntry) metadata
				.getCurrentEntry();
		Page page = imageEntry.getPage();
		JpegSegmentReader info = (JpegSegmentReader) imageEntry.getCachedValue();

		if (isMeasured(info)) {
			renderMeasure(metadata, info);
		} else {
			renderPage(metadata, page);
		}
	}
	
	/**
	 * Point measure.
	 * 
	 * @param metadata
	 * @param info
	 */
	private void renderMeasure(MetadataContext metadata, JpegSegmentReader info) {
		LOG3.logFiner(Triple.xorString(""));

		metadata.setLow(info.getOffsetX());
		metadata.setHigh(info.getOffsetY());
	}
}
