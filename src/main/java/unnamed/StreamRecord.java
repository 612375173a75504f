package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Class that represents one parsed stream record.
 */
public class StreamRecord {
  public static final String EMPTY = "";
  private final String path;
  private final String label;
  private byte[] payload;
  private final String name;
  private short flags;
  private short attribute;
  private short sequence;
  private final int totalLength;
  private final int size;
  private final byte[] data;
  private byte[] extra;

  /**
   * Creates a new instance of StreamRecord.
   *
   * @param raw is the raw bytes of the record
   * @param offset is the offset where to parse
   * @throws TextDecodeException if the data cannot be parsed
   */
  public StreamRecord(final byte[]    raw,
                      final int offset)
               throws TextDecodeException {
      this(raw, offset, false);
  }

  public String getName() {
    return name;
  }

  public short getFlags() {
    return flags;
  }

  public short getSequence() {
    return sequence;
  }

  public int getTotalLength() {
    return totalLength;
  }

  public byte[] getPayload() {
    return payload;
  }

  private static int findNulLength(final byte[] raw,
                                   final int    offset) {
      int length = 0;

      while (((length + offset) < raw.length) &&
             !(raw[offset + length] == (byte) 0)) {
          length++;
      }

      length++;

      return length;
  }

  public byte[] getData() {
    return data;
  }

  public String getLabel() {
    return label;
  }

  public int getSize() {
    return size;
  }

  public String getPath() {
    return path;
  }

  public byte[] getExtra() {
    return extra;
  }

  /**
   * Returns a stream record read from the specified source.
   *
   * @param  ntfsDrive    is the source to read the record from
   * @return the parsed stream record
   * @throws IOException if the reading fails
   * @throws TextDecodeException if the data cannot be decoded
   */
  public static StreamRecord fromStream(final InputWrapper ntfsDrive)
                          throws IOException,
                                 TextDecodeException {
      boolean isNTFS = false;
      StreamRecord record = null;

      try {
          ntfsDrive.getRoot().open(StringTable.lookup(""));
          isNTFS = true;
      } catch (FileNotFoundException ex) {
          isNTFS = false;
      }

      EntryStream                  input = ntfsDrive.open("");
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      StreamCopier.copy(input, output);

      byte[] rawBytes = output.toByteArray();

      record = new StreamRecord(rawBytes, 0, isNTFS);

      return record;
  }

  /**
   * Creates a new instance of StreamRecord.
   *
   * @param raw is the raw bytes of the record
   * @param offset is the offset where to parse
   * @param isShort determines if a short record will be parsed or a long
   * one (true for short).
   * @throws TextDecodeException if the data cannot be parsed
   */
  public StreamRecord(final byte[]    raw,
               final int offset,
               final boolean isShort)
        throws TextDecodeException {
      int current = offset;
      int     length;

      if (raw.length < (offset + 2)) {
          throw new TextDecodeException(Spline.decodeText(""));
      }

      this.totalLength = ArrayUtil.readInt(raw, current);
      current += 4;

      if (isShort) {
          if ((totalLength < 4) || (totalLength > raw.length)) {
              throw new TextDecodeException(Spline.decodeText(""));
          }

          this.data = new byte[totalLength - 4];
          System.arraycopy(raw, 4, data, 0, data.length);
          this.size = totalLength - 4;

          final byte[] bytes = new byte[8];
          System.arraycopy(data, 0, bytes, 0, Math.min(data.length, 8));

          this.label = StringTable.lookup("") +
                       Formatter3.formatBytes(bytes);
          this.path = label;
          this.name = label;
      } else {

        this.sequence = ArrayUtil.readShort(raw, current);
        current += 2;

        length = findNulLength(raw, current);

        this.label = ByteStringCodec.decode(raw, current, length - 1);
        current += length;

        length = findNulLength(raw, current);

        this.path = ByteStringCodec.decode(raw, current, length - 1);
        current += length;

        this.attribute = ArrayUtil.readShort(raw, current);
        current += 2;

        length = ArrayUtil.readInt(raw, current);
        current += 4;

        if ((length < 0) || (length > (raw.length - current))) {
            throw new TextDecodeException(Spline.decodeText(""));
        }

        this.payload = new byte[length];
        System.arraycopy(raw, current, payload, 0, length);
        current += length;

        extra = new byte[3];
        System.arraycopy(raw, current, extra, 0, extra.length);
        current += 3 ;

        length = findNulLength(raw, current);

        this.name = ByteStringCodec.decode(raw, current, length - 1);
        current += length;

        if (((totalLength + 4) - current) <= 4) {
            throw new TextDecodeException(StringTable.lookup(""));
        }

        this.size = ArrayUtil.readInt(raw, current);
        current += 4;

        if ((size > totalLength) || (size < 0) || (size > (raw.length - current))) {
            throw new TextDecodeException(Spline.decodeText(""));
        }

        this.data = new byte[size];
        System.arraycopy(raw, current, data, 0, size);
        current += size;

        // the flags follow only when a payload is present
        if (payload.length > 0) {
            this.flags = ArrayUtil.readShort(raw, current);
            current += 2;
        } else {
            this.flags = 0;
        }
      }
  }

  public short getAttribute() {
    return attribute;
  }
}
