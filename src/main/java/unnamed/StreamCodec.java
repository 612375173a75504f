package unnamed;

/**
 * A codec that a {@link CryptoOutputStream} passes the written bytes through: it takes bytes in (a length of -1
 * marks the end of the data) and holds its output until it is read out.
 * <p>
 * The base-N codec ({@code BaseNCodec}) has these members under the same names.
 */
public interface StreamCodec {

    /**
     * Neither method returns output; it is held until readResults, and availableBytes tells how
     * much is ready.
     */
    void decode(byte[] input, int offset, int length);

    void encode(byte[] input, int offset, int length);

    /**
     * @return the number of output bytes ready to be read
     */
    int availableBytes();

    /**
     * Reads up to {@code length} output bytes into {@code buffer} from {@code offset} on.
     *
     * @return the number of bytes read
     */
    int readResults(byte[] buffer, int offset, int length);
}
