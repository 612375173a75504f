package unnamed;

/**
 * The identifier at the start of the XMP segment of a JPEG file, which {@link SignatureAwareReader} looks for.
 */
public interface SignatureCheck extends Scannable {
    /**
     * The same array as header, so a change to one shows in the other.
     */
    byte[] SIGNATURE = header;
}
