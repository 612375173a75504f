/*
 * Maps compression model names to decoder instances. One instance of each kind is created in the
 * static block and shared by every caller. forModel normalises the name and tries an exact map
 * lookup first. If that fails, it tries a prefix test that yields the fallback decoder, and
 * otherwise returns a new ModelSelector, which is itself an ImageRasterDecoder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * ModelSelector selects and returns an image raster decoder based on the
 * compression model specified.
 */
public class ModelSelector extends ImageRasterDecoder {

	@Override
	@Nonnull
	public String toString() {
		// identityHashCode makes the text differ between instances, because forModel can create a
		// new one on each unmatched call.
		return String.format(TextUtil.text(""), System.identityHashCode(this));
	}

	// local definitions

	private static final String CLASS_NAME = ModelSelector.class.getName();

	private static final FallbackRasterDecoder fallbackModel;

	private static final LegacyRasterDecoder legacyModel;

	private static final PredictiveRasterDecoder genericModel;

	private static final ExtendedRasterDecoder extendedModel;

	private static final Map<String, ImageRasterDecoder> modelsByName;

	private static final ImageLog log = ImageLog.getLogger(CLASS_NAME);

	static {
		fallbackModel = new FallbackRasterDecoder();
		legacyModel = new LegacyRasterDecoder();
		genericModel = new PredictiveRasterDecoder();
		extendedModel = new ExtendedRasterDecoder();
		modelsByName = new HashMap<>();
		// HashMap.put replaces an existing key, so if two decoded names coincide, the later put
		// decides which decoder is returned.
		modelsByName.put(ByteArrayBuffer.decodeString(""), legacyModel);
		modelsByName.put(TextUtil.text(""), legacyModel);
		modelsByName.put(ByteArrayBuffer.decodeString(""), genericModel);
		modelsByName.put(TextUtil.text(""), genericModel);
		modelsByName.put(ByteArrayBuffer.decodeString(""), legacyModel);
		modelsByName.put(TextUtil.text(""), genericModel);
		modelsByName.put(ByteArrayBuffer.decodeString(""), genericModel);
		modelsByName.put(TextUtil.text(""), extendedModel);
		modelsByName.put(ByteArrayBuffer.decodeString(""), extendedModel);
		modelsByName.put(TextUtil.text(""), extendedModel);
		modelsByName.put(ByteArrayBuffer.decodeString(""), genericModel);
	}

	// public methods

	/**
	 * Return the ImageRasterDecoder instance associated with the
	 * compression model specified.
	 */
	@Nonnull
	public static ImageRasterDecoder forModel(@Nonnull String model) {
		// Logs the argument before it is normalised.
		log.logFine(ByteArrayBuffer.decodeString(""), model);
		// A null model throws here. Upper-casing uses the default locale, and lookups succeed only
		// against keys stored in upper-case, trimmed form.
		model = model.toUpperCase().trim();
		ImageRasterDecoder image = modelsByName.get(model);
		if (image != null) {
			return image;
		}
		if (model.startsWith(TextUtil.text(""))) {
			return fallbackModel;
		}
		// Names matching neither the map nor the prefix get a fresh instance per call rather than
		// a cached one.
		image = new ModelSelector();
		return image;
	}
}
