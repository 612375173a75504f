package unnamed;

import com.drew.imaging.tiff.TiffMetadataReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LzwDecoder
{
  /** The minimum code size. */
  private final int minCodeSize;

  /** The listener of the codes. */
  private final CodeListener listener;

  /** The current number of bits within a code. */
  private int codeSize;

  /** The initial code size, handed to the bit input stream. */
  private final int initialCodeSize;

  private final byte[][] table;

  /** The next code to be added. */
  private int nextCode;

  /** The clear code. */
  private final int clearCode;

  /** The end of the data. */
  private final int endCode;

  /** The maximum table size. */
  private static final int MAX_TABLE_SIZE = 4096;

  /** Number of bytes written thus far. */
  private int bytesWritten;

  /** Whether the code size grows one code earlier. */
  private boolean earlyChange;

  /**
   * Creates a new instance.
   * @param minCodeSize the minimum code size
   * @param initialCodeSize the initial code size
   */
  public LzwDecoder(int minCodeSize, int initialCodeSize) {
    this(minCodeSize, initialCodeSize, null);
  }

  /**
   * Creates a new instance.
   * @param minCodeSize the minimum code size
   * @param initialCodeSize the initial code size
   * @param listener the listener of the codes, may be null
   */
  public LzwDecoder(int minCodeSize, int initialCodeSize, final CodeListener listener) {
    // ----- Initializations -----
    this.bytesWritten = 0;

    this.nextCode = - 1;

    // Do not enable early change
    this.earlyChange = false;
    this.listener = listener;
    this.initialCodeSize = initialCodeSize;
    this.minCodeSize = minCodeSize;

    table = new byte[MAX_TABLE_SIZE][];

    // Compute the clear code and the end code
    clearCode = 1 << minCodeSize;

    endCode = clearCode + 1;

    if (null != listener) {
      listener.initialize(clearCode, endCode);
    }

    resetTable();
    // ---------------------------
  }
  /**
   * Enables early code change.
   */
  public void enableEarlyChange() {
    this.earlyChange = true;
  }

  /**
   * Decodes an LZW stream.
   * @param input the original data.
   * @param expectedSize expected (relative) size of the decoded data.
   * @return the decoded data
   * @throws java.io.IOException if an I/O error occurs
   */
  public byte[] decode(InputStream input,int expectedSize) throws IOException {
    // Creates a new input stream
    BitInputStream2 bitInput = new BitInputStream2(input, initialCodeSize);

    if (this.earlyChange) {
      bitInput.setEndOfStream();
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(expectedSize);

    int code = -1;
    int oldCode = -1;

    initTable();

    for (code = readCode(bitInput);code != endCode;code = readCode(bitInput)) {
      if (code == clearCode) {
        initTable();

        if (bytesWritten >= expectedSize) {
          break;
        }

        code = readCode(bitInput);

        if (code == endCode) {
          break;
        }
        writeBytes(baos, getEntry(code));

        oldCode = code;
      }
      else if (isInTable(code)){
        writeBytes(baos, getEntry(code));
        addEntry(appendByte(getEntry(oldCode), firstByte(getEntry(code))));
        oldCode = code;
      } else {
        final byte[] appended = appendByte(getEntry(oldCode), firstByte(getEntry(oldCode)));
        writeBytes(baos, appended);
        addEntry(appended);
        oldCode = code;
      }

      if (bytesWritten >= expectedSize) {
        break;
      }
    }

    final byte[] data = baos.toByteArray();

    return data;
  }

  /**
   * Writes the specified bytes to the specified output stream.
   *
   * @param out the output stream
   * @param bytes the bytes to be written
   * @throws java.io.IOException if an I/O error occurs
   */
  private final void writeBytes(final OutputStream out, byte[] bytes)
      throws IOException {
    out.write(bytes);

    bytesWritten += bytes.length;
  }

  /**
   * Returns the table entry at the specified code.
   * @param code the code
   * @return the table entry
   * @exception IOException if an I/O error occurs
   */
  private final byte[] getEntry(final int code) throws IOException {
    byte[] result;

    if (code >= nextCode || (code < 0)) {
      throw new IOException(RecordHeader.decode("") + code +
                            TiffMetadataReader.F("") + nextCode +
                            RecordHeader.decode("") + codeSize +
                            TiffMetadataReader.F("") + table.length);
    }

    result = table[code];

    return result;
  }

  /**
   * Returns the first {@code byte} of the specified input.
   * @param input the input
   * @return the first byte
   */
  private final byte firstByte(final byte[] input) {
    return input[0];
  }

  /**
   * Appends the specified byte to the specified input and returns a new array.
   * @param input the input
   * @param b the byte to be appended
   * @return a new array
   */
  private final byte[] appendByte(final byte[] input, final byte b) {
    byte[] result = new byte[input.length + 1];
    System.arraycopy(input, 0, result, 0, input.length);

    result[result.length - 1] = (byte) b;

    return result;
  }

  /**
   * Resets the LZW code table operation.
   */
  private final void initTable() {
    nextCode = (1 << minCodeSize) + 2;
    codeSize = minCodeSize;

    incrementCodeSize();
  }

  /**
   * Adds the specified bytes to the table and switches the code
   * table to the next size if necessary.
   *
   * @param bytes the bytes
   * @throws java.io.IOException if an I/O error occurs
   */
  private final void addEntry(final byte[] bytes) throws IOException {
    if (nextCode < (1 << codeSize)) { // codeSize is length of current code
      table[nextCode] = bytes;

      nextCode++;
    }
    else {
      throw new IOException(RecordHeader.decode("") + nextCode +
                            TiffMetadataReader.F("") + codeSize);
    }

    growCodeSizeIfFull();
  }

  /**
   * Checks if the code table has reached the maximum table size and if
   * necessary switches the table to the next size.
   */
  private final void growCodeSizeIfFull() {
    int maxCode = 1 << codeSize;

    if(earlyChange) {
      maxCode--;
    }

    if (nextCode == maxCode) {
      incrementCodeSize();
    }
  }

  /**
   * Increments the code size.
   */
  private final void incrementCodeSize() {
    if (codeSize == 12) { // Cannot increment past 12 bits
      return;
    }

    codeSize++;
  }

  /**
   * Resets the code table to the initial state.
   */
  private final void resetTable() {
    int i, maxCode;

    codeSize = minCodeSize;

    maxCode = 1 << (codeSize + 2);

    for (i = 0;i < maxCode;i++) {
      table[i] = new byte[] { (byte) i };
    }
  }

  private final int readCode(final BitInputStream2 bitInput) throws IOException {
    final int result = bitInput.readBits(codeSize);

    if (null != listener) {
      listener.onCode(result);
    }

    return result;
  }

  private final boolean isInTable(final int code) {
    return code < nextCode;
  }
}
