/*
 * An RGB colour held as three ints and read or written as a four-byte record whose fourth byte is
 * padding (SIZE 4). toBytes returns only the three colour bytes.
 */
package unnamed;

public final class ColorTriplet {

  private int blue;
  public static final short SIZE = 4;
  private int red;
  private int green;

  public void write(final DataSink sink) {
    sink.writeByte(red);
    sink.writeByte(green);
    sink.writeByte(blue);
    // The padding byte keeps the written record at SIZE bytes.
    sink.writeByte(0);
  }

  public ColorTriplet(final int red, final int green, final int blue) {
    super();
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  public byte[] toBytes() {
    return new byte[] { (byte) red, (byte) green, (byte) blue };
  }

  @Override
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    // The & 0xFF prints each channel as 0..255, even when a channel holds a negative signed byte
    // from a reader.
    buffer.append(LabelText.decode((Object) "")).append((red & 0xFF)).append(
        '\n');
    buffer.append(SortedProperties.decodeValue(
        "")).append((green & 0xFF)).append('\n');
    buffer.append(LabelText.decode((Object) "")).append((blue & 0xFF))
        .append('\n');

    return buffer.toString();
  }

  public ColorTriplet(final BinaryReader reader) {
    red = reader.readByte();
    green = reader.readByte();
    blue = reader.readByte();
    // Skips the padding byte so the reader ends up after the full four-byte record.
    reader.readByte();
  }

}
