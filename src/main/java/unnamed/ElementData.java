/*
 * Base for length-prefixed records. read consumes a 16-bit type and a 16-bit data size, then
 * builds the subclass for that type; toBytes writes a record back out through writeTo.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class ElementData {

   public static ElementData read(final DataReader data, final int rawLength)
  {
    final int type = data.readUShort();
    final int dataSize = data.readUShort();
    // Types 0, 13 and 21 get their own classes; every other type, including 6, 9, 12 and 19,
    // becomes an UnknownRecord that keeps its type code.
    switch (type)
    {
      case 0:
        return new NullRecord(data, dataSize);
      case 6:
        return new UnknownRecord(data, type, dataSize);
      case 9:
        return new UnknownRecord(data, type, dataSize);
      case 12:
        return new UnknownRecord(data, type, dataSize);
      case 13:
        return new BinaryRecord(data, dataSize);
      case 19:
        return new UnknownRecord(data, type, dataSize);
      case 21:
        return new MessageRecord(data, dataSize);
      default:
        return new UnknownRecord(data, type, dataSize);
    }
  }

	public boolean isAligned() {
		return false;
	}

  public byte[] toBytes()
  {
    final int resultSize = getDataSize() + 4;
    final ByteArrayOutputStream baos = new ByteArrayOutputStream(resultSize);
    writeTo(new LittleEndianOutputStream(baos));
    final byte[] result = baos.toByteArray();
	// writeTo must emit exactly getDataSize() plus 4 bytes, the width of the two 16-bit fields
	// that read consumes; any other count throws.
	if (baos.size() != resultSize)
		throw new RuntimeException(RecordStrings.unscrambleName(""));
    return result;
  }


  public abstract void writeTo(final DataSink data);


  public abstract int getDataSize();


  @Override
  public abstract Object clone();
}
