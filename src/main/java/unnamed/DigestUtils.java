/*
 * Computes message digests of byte arrays, text and streams, either as raw bytes or as hex text
 * through Hex.encode. Five parallel groups of methods differ only in the algorithm name their
 * private factory decodes and passes to getDigest. Text is turned into bytes by TextBytes before
 * hashing, and streams are fed through a shared chunked reader. No digest object is kept between
 * calls, because each public method asks its factory for a new one.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
	/**
	 * Buffer size used for reading the content of InputStreams.
	 */
	private static final int BUFFER_SIZE = 1024;
	
	/**
	 * A new MessageDigest is built on every call, so concurrent callers never share digest state;
	 * the algorithm name comes from a decoded text constant.
	 */
	private static MessageDigest createDigestOne() {
		return DigestUtils.getDigest(CharSets.decodeString(""));
	}

	/**
	 * The whole array is hashed in one digest call, which also completes the digest.
	 */
	public static byte[] digestBytesOne(byte[] bytes) {
		return createDigestOne().digest(bytes);
	}

	/**
	 * The stream is consumed to its end in chunks and is left open for the caller to close.
	 */
	public static byte[] digestStreamOne(InputStream data) throws IOException {
		return digestStream(createDigestOne(), data);
	}

	public static byte[] digestTextOne(String text) {		
		// Text goes through TextBytes first, so the result depends on the byte encoding that class
		// applies.
		return digestBytesOne(toBytes(text));
	}

	/**
	 * The hex text is produced from the raw digest bytes of the first group.
	 */
	public static String hexOfBytesOne(byte[] bytes) {
		return Hex.encode(digestBytesOne(bytes));
	}

	public static String hexOfStreamOne(InputStream data)
			throws IOException {
		return Hex.encode(digestStreamOne(data));
	}

	public static String hexOfTextOne(String text) {
		return Hex.encode(digestTextOne(text));
	}

	/**
	 * The second group repeats the first group's pattern, with its own decoded algorithm name.
	 */
	private static MessageDigest createDigestTwo() {
		return DigestUtils.getDigest(CharSets.decodeString(""));
	}

	public static byte[] digestBytesTwo(byte[] bytes) {
		return createDigestTwo().digest(bytes);
	}

	public static byte[] digestStreamTwo(InputStream data) throws IOException {
		return digestStream(createDigestTwo(), data);
	}

	public static byte[] digestTextTwo(String text) {		
		return digestBytesTwo(toBytes(text));
	}

	public static String hexOfBytesTwo(byte[] bytes) {
		return Hex.encode(digestBytesTwo(bytes));
	}

	public static String hexOfStreamTwo(InputStream data)
			throws IOException {
		return Hex.encode(digestStreamTwo(data));
	}

	public static String hexOfTextTwo(String text) {
		return Hex.encode(digestTextTwo(text));
	}

	/**
	 * The third group repeats the same pattern, with its own decoded algorithm name.
	 */
	private static MessageDigest createDigestThree() {
		return DigestUtils.getDigest(CharSets.decodeString(""));
	}

	public static byte[] digestBytesThree(byte[] bytes) {
		return createDigestThree().digest(bytes);
	}

	public static byte[] digestStreamThree(InputStream data) throws IOException {
		return digestStream(createDigestThree(), data);
	}

	public static byte[] digestTextThree(String text) {		
		return digestBytesThree(toBytes(text));
	}

	public static String hexOfBytesThree(byte[] bytes) {
		return Hex.encode(digestBytesThree(bytes));
	}

	public static String hexOfStreamThree(InputStream data)
			throws IOException {
		return Hex.encode(digestStreamThree(data));
	}

	public static String hexOfTextThree(String text) {
		return Hex.encode(digestTextThree(text));
	}

	/**
	 * This factory decodes its algorithm name through ByteStringCodec rather than CharSets. The
	 * methods built on it otherwise work like the other groups.
	 */
	private static MessageDigest createDigestFour() {
		return DigestUtils.getDigest(ByteStringCodec.decode(""));
	}

	public static byte[] digestBytesFour(byte[] bytes) {
		return createDigestFour().digest(bytes);
	}

	public static byte[] digestStreamFour(InputStream data) throws IOException {
		return digestStream(createDigestFour(), data);
	}

	public static byte[] digestTextFour(String text) {		
		return digestBytesFour(toBytes(text));
	}

	public static String hexOfBytesFour(byte[] bytes) {
		return Hex.encode(digestBytesFour(bytes));
	}

	public static String hexOfStreamFour(InputStream data)
			throws IOException {
		return Hex.encode(digestStreamFour(data));
	}

	public static String hexOfTextFour(String text) {
		return Hex.encode(digestTextFour(text));
	}

	/**
	 * The fifth group repeats the fourth group's pattern, again decoding through ByteStringCodec.
	 */
	private static MessageDigest createDigestFive() {
		return DigestUtils.getDigest(ByteStringCodec.decode(""));
	}

	public static byte[] digestBytesFive(byte[] bytes) {
		return createDigestFive().digest(bytes);
	}

	public static byte[] digestStreamFive(InputStream data) throws IOException {
		return digestStream(createDigestFive(), data);
	}

	public static byte[] digestTextFive(String text) {		
		return digestBytesFive(toBytes(text));
	}

	public static String hexOfBytesFive(byte[] bytes) {
		return Hex.encode(digestBytesFive(bytes));
	}

	public static String hexOfStreamFive(InputStream data)
			throws IOException {
		return Hex.encode(digestStreamFive(data));
	}

	public static String hexOfTextFive(String text) {
		return Hex.encode(digestTextFive(text));
	}

	/**
	 * The checked NoSuchAlgorithmException is turned into an unchecked RuntimeException that keeps
	 * only the message text, so callers need no throws clause.
	 */
	public static MessageDigest getDigest(String digest) {
	    try {
		    return MessageDigest.getInstance(digest);
	    } catch (NoSuchAlgorithmException e) {
		    throw new RuntimeException(e.getMessage());
	    }
	}    

	/**
	 * Reads up to BUFFER_SIZE bytes at a time and feeds exactly the count read into the digest,
	 * stopping when read returns -1. For example, a 2500-byte stream is fed as 1024, 1024 and 452
	 * bytes. A read of 0 bytes adds nothing and the loop goes on.
	 */
	private static byte[] digestStream(MessageDigest digest, InputStream data)
	        throws IOException {
	    byte[] buffer = new byte[BUFFER_SIZE];
	    int read = data.read(buffer, 0, BUFFER_SIZE);
	
	    while (read > -1){
		    digest.update(buffer, 0, read);
		    read = data.read(buffer, 0, BUFFER_SIZE);
	    }
	    
	    // Calling digest() finishes the hash and resets the digest object, which is then
	    // discarded.
	    return digest.digest();
	}
	private static byte[] toBytes(String text) {return TextBytes.toBytes(text); }
}
