package unnamed;

/**
 * The cipher settings of a password-protected document.
 */
public interface EncryptionHeader {

    /** The size of the key, in bits. */
    int getKeySize();
}
