package unnamed;

/**
 * What the encryption info stream of a password-protected document says: how the key is made and checked.
 */
public interface EncryptionInfo {

    /** The salt, the encrypted verifier and its encrypted hash. */
    CipherHeader getVerifier();

    /**
     * The cipher settings, such as the key size in bits.
     */
    EncryptionHeader getHeader();
}
