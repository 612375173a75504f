package unnamed;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

/**
 * An image reader whose read parameters are {@link ObjectReadParam}s.
 */
public abstract class ParamImageReader extends ImageReader {

    public ParamImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public ObjectReadParam getDefaultReadParam() {
        return new ObjectReadParam();
    }
}
