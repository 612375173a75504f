package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

import java.io.IOException;

/**
 * A chunk holding a Latin-1 keyword followed by a compressed Latin-1 text.
 */
public class KeyValueChunk extends BaseRecord {

  public final String name;

  public final String value;

  /**
   * Creates a <tt>KeyValueChunk</tt> chunk, and decodes the
   * name and value of the entry from the bytes in the chunk
   * data.
   *
   * @param pID The chunk id
   * @param len The chunk length
   * @param crc The chunk CRC
   * @param data The raw data
   * @throws IOException if the data cannot be decoded.
   */
  public KeyValueChunk(final int pID,
                              final int len,
                               final int crc,
                               final byte[] data) throws IOException, LookupException {
    super(pID, len, crc, data);
    
    int i = findNullSeparator(data);
    if (i < 0) {
      throw new LookupException(CollectionUtil.F(""));
    }

    name = new String(data, 0, i, "ISO-8859-1");

    // Compression method: must be 0
    int compressionMethod = data[++i];
    if (compressionMethod != 0x00) {
      throw new LookupException(TextEntry.decode("") + compressionMethod);
    }
    
    byte[] chunkValue = new byte[data.length - ++i];
    System.arraycopy(data, i, chunkValue, 0, chunkValue.length);
    ZlibDecoder decoder = new ZlibDecoder();
    byte[] uncompressed = decoder.decompress(chunkValue);
    
    value = new String(uncompressed, "ISO-8859-1");
  }

  /**
   * <p>Getter for the field <code>name</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getDescription() {
    return name;
  }

  /**
   * <p>Getter for the field <code>value</code>.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public String getName() {
    return value;
  }

  /**
   * <p>toKeyValue.</p>
   *
   * @return a {@link KeyValue} object.
   */
  public KeyValue getPayload() {
    return new KeyValueEntry(name, value);
  }
}
