package unnamed;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * The image reader base that {@link BaseImageReader} extends: an {@link AbstractImageReaderBase}, whose
 * default read parameters are {@link ObjectReadParam}s.
 */
public abstract class ParamImageReader extends AbstractImageReaderBase {

    public ParamImageReader(@Nonnull final ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }
}
