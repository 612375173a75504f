/*
 * Checks a password against stored verifier data and builds a decrypting cipher from it.
 * verifyPassword must be called before decryptStream, because it sets derivedKey, which
 * createCipher reads through generateBlockKey. Every cipher uses the key for block 0.
 */
package unnamed;

import com.drew.metadata.xmp.XmpWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts password-protected content.
 */
public class PasswordDecryptor {

    public static final String DEFAULT_NAME = "";

    private final EncryptionInfo source;
    private byte[] derivedKey;

    /**
     * evalutates password
     * 
     * @return <code>true</code>, if evaluating with the provided password was
     *         successful
     */
    public boolean verifyPassword(String password) throws GeneralSecurityException {
        // Overwrites derivedKey even when the password proves wrong, so later ciphers use the last
        // password tried.
        deriveKey(password);

        Cipher cipher = createCipher();
        byte[] plainVerifier = cipher.doFinal(source.getVerifier().getKey());

        MessageDigest sha1 = MessageDigest.getInstance(XmpWriter.F(""));
        byte[] trimmedVerifierHash = sha1.digest(plainVerifier);

        // Reusing the cipher works because doFinal returns a Cipher to its initialised state, so
        // this decryption starts fresh.
        byte[] decryptedVerifierHash = cipher.doFinal(source.getVerifier().getPayload());
        // The decrypted hash can be longer than the digest because of block padding, so only its
        // first digest-length bytes are compared; for a 20-byte digest and 32 decrypted bytes, the
        // first 20 are compared.
        decryptedVerifierHash = padOrTruncate(decryptedVerifierHash, trimmedVerifierHash.length);

        return Arrays.equals(trimmedVerifierHash, decryptedVerifierHash);
    }

    /**
     * Returns a stream that decrypts the encrypted entry.
     */
    public InputStream decryptStream(InputWrapper dr) throws IOException, GeneralSecurityException {
        // The header is skipped before wrapping so that the cipher sees only encrypted bytes.
        EncryptedStream eis = dr.getStream(XorStringCodec.xorDecode(""));
        eis.skipHeader();
        return new CipherInputStream(eis, createCipher());
    }

    /**
     * Copies min(length) bytes and zero-fills the rest. A 40-byte source cut to 16 keeps its first
     * 16 bytes; a 20-byte source padded to 32 gains 12 zeros.
     */
    private byte[] padOrTruncate(byte[] src, int requiredLength) {
        byte[] dst = new byte[requiredLength];
        System.arraycopy(src, 0, dst, 0, Math.min(requiredLength, src.length));
        if (requiredLength > src.length) {
            for (int i = src.length; i < requiredLength; i++) {
                dst[i] = 0x00;
            }
        }
        return dst;
    }

    /**
     * Hashes the verifier nonce followed by the encoded password, then runs 50000 rounds, each
     * hashing the 4-byte round index (0 to 49999) followed by the previous hash.
     */
    private void deriveKey(String password) throws NoSuchAlgorithmException {
        MessageDigest sha1 = MessageDigest.getInstance(XmpWriter.F(""));
        byte[] passwordCrypto;
        try {
            passwordCrypto = password.getBytes("");
        } catch (UnsupportedEncodingException e) {
            // A missing charset becomes an unchecked exception, so callers see only the declared
            // NoSuchAlgorithmException.
            throw new RuntimeException(XorStringCodec.xorDecode(""));
        }

        sha1.update(source.getVerifier().getNonce());
        byte[] hash = sha1.digest(passwordCrypto);

        byte[] iterator = new byte[4];
        for (int i = 0; i < 50000; i++) {
            sha1.reset();
            ArrayUtil.putInt(iterator, 0, i);
            sha1.update(iterator);
            hash = sha1.digest(hash);
        }

        derivedKey = hash;
    }

    private byte[] generateBlockKey(int blockIndex) throws NoSuchAlgorithmException {
        MessageDigest sha1 = MessageDigest.getInstance(XmpWriter.F(""));

        sha1.update(derivedKey);

        byte[] iterator = new byte[4];
        ArrayUtil.putInt(iterator, 0, blockIndex);
        // The block key starts as hash(derivedKey followed by the 4-byte block index).
        byte[] intermediateKey = sha1.digest(iterator);
        int keySize = source.getHeader().getKeySize()/8;

        final byte[] buff = new byte[64];
        Arrays.fill(buff, (byte) 0x36);
        // The XOR loops require the digest output to be at most 64 bytes, the size of buff.
        for (int i = 0; i < intermediateKey.length; i++) {
            buff[i] = (byte) (buff[i] ^ intermediateKey[i]);
        }
        sha1.reset();
        byte[] x1 = sha1.digest(buff);

        Arrays.fill(buff, (byte) 0x5C);
        for (int i = 0; i < intermediateKey.length; i++) {
            buff[i] = (byte) (buff[i] ^ intermediateKey[i]);
        }
        sha1.reset();
        byte[] x2 = sha1.digest(buff);

        byte x3[] = new byte[x1.length + x2.length];
        System.arraycopy(x1, 0, x3, 0, x1.length);
        System.arraycopy(x2, 0, x3, x1.length, x2.length);

        // keySize is in bits, so a 128-bit header gives 16 bytes, taken from the start of x1
        // followed by x2.
        byte[] key = padOrTruncate(x3, keySize);

        return key;
    }

    public PasswordDecryptor(EncryptionInfo info) {
        source = info;
    }

    private Cipher createCipher() throws GeneralSecurityException {
        byte[] intermediateKey = generateBlockKey(0);
        Cipher cipher = Cipher.getInstance(XorStringCodec.xorDecode(""));
        SecretKey skey = new SecretKeySpec(intermediateKey, XmpWriter.F(""));
        cipher.init(Cipher.DECRYPT_MODE, skey);
        return cipher;
    }
}
