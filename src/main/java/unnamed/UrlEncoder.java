/*
 * Encodes and decodes text in a quoted-printable style that can write spaces as underscores. The
 * String and Object entry points check for null and type, then call the inherited encodeText and
 * decodeText. doEncoding and doDecoding do the byte-level step using the safeChars table.
 * useUnderscoreForSpace only affects encoding, while decoding always turns underscores into
 * spaces.
 */
package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class UrlEncoder
  extends EncodedWordCodec
  implements StringEncoder, StringDecoder
{
  /**
   * Marks the bytes passed to encodeQuotedPrintable as safe; the static block sets every value
   * from 32 to 126 except 61, 63 and 95.
   */
  private static final BitSet safeChars = new BitSet(256);
  private static final byte SPACE = 32;
  private static final byte UNDERSCORE = 95;
  private final String encoding;
  private boolean useUnderscoreForSpace = false;
  
  public Object encode(Object value)
    throws EncoderException
  {
    if (value == null) {
      return null;
    }
    if ((value instanceof String)) {
      return encode((String)value);
    }
    // Only String input is supported; any other type fails with an EncoderException that names its
    // class.
    throw new EncoderException(CollectionUtil.F("") + value.getClass().getName() + Palette.decode(""));
  }
  
  public String getEncoding()
  {
    return this.encoding;
  }
  
  public UrlEncoder(String encoding)
  {
    this.encoding = encoding;
  }
  
  @Override
  public byte[] doEncoding(byte[] bytes)
  {
    if (bytes == null) {
      return null;
    }
    // Only bytes equal to 32 in the encoder's result are changed, in place; if the encoder returns
    // 97, 32, 98 for "a b", the flag turns them into 97, 95, 98.
    byte[] encoded = QuotedPrintableSupport.encodeQuotedPrintable(safeChars, bytes);
    if (this.useUnderscoreForSpace) {
      for (int i = 0; i < encoded.length; i++) {
        if (encoded[i] == 32) {
          encoded[i] = 95;
        }
      }
    }
    return encoded;
  }
  
  @Override
  public byte[] doDecoding(byte[] bytes)
    throws DecoderException
  {
    if (bytes == null) {
      return null;
    }
    boolean hasUnderscores = false;
    // Scans first so input without underscores is decoded directly, without making a copy.
    for (byte b : bytes) {
      if (b == 95)
      {
        hasUnderscores = true;
        break;
      }
    }
    if (hasUnderscores)
    {
      // Maps every 95 to 32 regardless of useUnderscoreForSpace, working on a copy so the caller's
      // array is not changed.
      byte[] restored = new byte[bytes.length];
      for (int k = 0; k < bytes.length; k++)
      {
        byte b = bytes[k];
        if (b != 95) {
          restored[k] = b;
        } else {
          restored[k] = 32;
        }
      }
      return QuotedPrintableSupport.decodeQuotedPrintable(restored);
    }
    return QuotedPrintableSupport.decodeQuotedPrintable(bytes);
  }
  
  public String encode(String text, String charset)
    throws EncoderException
  {
    if (text == null) {
      return null;
    }
    try
    {
      // An unsupported charset name surfaces as an EncoderException carrying the original message
      // and cause.
      return encodeText(text, charset);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new EncoderException(e.getMessage(), e);
    }
  }
  
  public boolean isUseUnderscoreForSpace()
  {
    return this.useUnderscoreForSpace;
  }
  
  public String decode(String text)
    throws DecoderException
  {
    if (text == null) {
      return null;
    }
    try
    {
      return decodeText(text);
    }
    catch (UnsupportedEncodingException e)
    {
      throw new DecoderException(e.getMessage(), e);
    }
  }
  
  public Object decode(Object value)
    throws DecoderException
  {
    if (value == null) {
      return null;
    }
    if ((value instanceof String)) {
      return decode((String)value);
    }
    throw new DecoderException(CollectionUtil.F("") + value.getClass().getName() + Palette.decode(""));
  }
  
  @Override
  public String getEncodingToken()
  {
    return CollectionUtil.F("");
  }
  
  public String encode(String text)
    throws EncoderException
  {
    if (text == null) {
      return null;
    }
    // Uses the charset fixed at construction.
    return encode(text, getEncoding());
  }
  
  public UrlEncoder()
  {
    this("");
  }
  
  public void setUseUnderscoreForSpace(boolean useUnderscoreForSpace)
  {
    this.useUnderscoreForSpace = useUnderscoreForSpace;
  }
  
  /**
   * 95 is left out of the safe set, so a literal underscore is not passed as safe, which matters
   * because doDecoding reads every 95 as a space.
   */
  static
  {
    safeChars.set(32);
    safeChars.set(33);
    safeChars.set(34);
    safeChars.set(35);
    safeChars.set(36);
    safeChars.set(37);
    safeChars.set(38);
    safeChars.set(39);
    safeChars.set(40);
    safeChars.set(41);
    safeChars.set(42);
    safeChars.set(43);
    safeChars.set(44);
    safeChars.set(45);
    safeChars.set(46);
    safeChars.set(47);
    for (int i = 48; i <= 57; i++) {
      safeChars.set(i);
    }
    safeChars.set(58);
    safeChars.set(59);
    safeChars.set(60);
    safeChars.set(62);
    safeChars.set(64);
    for (int i = 65; i <= 90; i++) {
      safeChars.set(i);
    }
    safeChars.set(91);
    safeChars.set(92);
    safeChars.set(93);
    safeChars.set(94);
    safeChars.set(96);
    for (int i = 97; i <= 122; i++) {
      safeChars.set(i);
    }
    safeChars.set(123);
    safeChars.set(124);
    safeChars.set(125);
    safeChars.set(126);
  }
}
