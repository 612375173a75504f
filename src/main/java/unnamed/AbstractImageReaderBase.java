/*
 * Keeps one default read parameter per reader, starting at the shared ObjectReadParam.INSTANCE;
 * the getter returns whatever was set last, and both accessors are final so subclasses cannot
 * change this.
 */
package unnamed;

import com.drew.imaging.bmp.BmpMetadataReader;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Base class for ImageReader with a settable default read param
 */
public abstract class AbstractImageReaderBase extends ImageReader {
	@Nonnull
	private ObjectReadParam defaultParam;

	public AbstractImageReaderBase(@Nonnull ImageReaderSpi originatingProvider) {
		super(originatingProvider);
		defaultParam = ObjectReadParam.INSTANCE;
	}

	@Nonnull
	@Override
	public final ObjectReadParam getDefaultReadParam() {
		return defaultParam;
	}

	public final void setDefaultReadParam(@Nonnull ObjectReadParam defaultParam) {
		// Null is rejected with IllegalArgumentException so the getter never returns null.
		if (defaultParam == null) {
			throw new IllegalArgumentException(BmpMetadataReader.F(""));
		}

		this.defaultParam = defaultParam;
	}
}
