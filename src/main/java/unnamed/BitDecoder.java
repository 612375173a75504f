package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Reads values from the bit stream of a compressed raw image for {@link SampleDecoder}, which is handed one.
 */
public interface BitDecoder {

    /**
     * Reads the next value: {@link SampleDecoder} first reads a Huffman-coded bit count (12, true), then that
     * many plain bits (count, false); it passes false as the last argument in both.
     *
     * @return the value read
     */
    int read(int bits, boolean huffman, @Nonnull ImageStream iis, boolean flag) throws IOException;
}
