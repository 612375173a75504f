package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Base of the codecs for encoded words (RFC 1522): a text is written as
 * {@code =?charset?token?encoded-bytes?=}, where the token names the encoding of the
 * bytes and the subclass encodes and decodes them.
 */
public abstract class EncodedWordCodec {

    private static final String PREFIX = "=?";
    private static final String POSTFIX = "?=";
    private static final char SEP = '?';

    /**
     * Writes the text as an encoded word: its bytes in the charset, encoded by the subclass.
     */
    public String encodeText(String text, String charset) throws EncoderException, UnsupportedEncodingException {
        // A null text gives null, not an encoded word.
        if (text == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append(PREFIX).append(charset).append(SEP).append(getEncodingToken()).append(SEP);
        // The charset must be supported, or getBytes throws UnsupportedEncodingException. The
        // encoded bytes are read back as US-ASCII.
        buffer.append(new String(doEncoding(text.getBytes(charset)), StandardCharsets.US_ASCII));
        buffer.append(POSTFIX);
        return buffer.toString();
    }

    /**
     * Reads an encoded word: checks its form and its token, decodes its bytes and reads
     * them in the charset it names.
     */
    public String decodeText(String text) throws DecoderException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        // The length check rejects texts such as "=?=", where the prefix and the postfix overlap.
        if (!text.startsWith(PREFIX) || !text.endsWith(POSTFIX)
                || text.length() < PREFIX.length() + POSTFIX.length()) {
            throw new DecoderException("Not an encoded word: " + text);
        }
        int end = text.length() - POSTFIX.length();
        // The charset ends at the first '?' after the prefix, so the charset itself cannot hold a
        // '?'.
        int charsetEnd = text.indexOf(SEP, PREFIX.length());
        if (charsetEnd < 0 || charsetEnd >= end) {
            throw new DecoderException("No charset in the encoded word: " + text);
        }
        String charset = text.substring(PREFIX.length(), charsetEnd);
        int tokenEnd = text.indexOf(SEP, charsetEnd + 1);
        if (tokenEnd < 0 || tokenEnd >= end) {
            throw new DecoderException("No encoding in the encoded word: " + text);
        }
        String token = text.substring(charsetEnd + 1, tokenEnd);
        // Tokens match ignoring case, so "q" is taken for "Q".
        if (!getEncodingToken().equalsIgnoreCase(token)) {
            throw new DecoderException("The encoded word is in another encoding: " + token);
        }
        // Everything between the second '?' and the postfix is data. For example, "=?UTF-8?Q?a?="
        // gives charset UTF-8, token Q and data "a".
        byte[] data = doDecoding(text.substring(tokenEnd + 1, end).getBytes(StandardCharsets.US_ASCII));
        return new String(data, charset);
    }

    /** Encodes the bytes of a text. */
    public abstract byte[] doEncoding(byte[] bytes) throws EncoderException;

    /** Decodes the bytes of an encoded word. */
    public abstract byte[] doDecoding(byte[] bytes) throws DecoderException;

    /** The token that names the encoding in an encoded word. */
    public abstract String getEncodingToken();
}
