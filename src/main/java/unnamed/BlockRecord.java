/*
 * Holds one fixed-layout record of six numeric fields. The record is filled by parsing a binary
 * reader, by the createTypeSixteen factory with preset defaults, or field by field through
 * setters. writeTo emits the fields in the same order the reading constructor consumes them, and
 * getSize reports the 16 bytes that order takes. toString builds a labelled multi-line dump and
 * names the type through describeType.
 */
package unnamed;

public final class BlockRecord extends Record2 {

  public static final int TYPE_16 = 16;
  public static final int TYPE_5 = 5;
  public static final int TYPE_6 = 6;
  public static final int TYPE_32 = 32;
  public static final int TYPE_64 = 64;
  public static final int TYPE_256 = 256;
  public static final int TYPE_65 = 65;
  /**
   * Type code this record reports through getTypeCode.
   */
  public static final short SIGNATURE = 0x809;
  private int length;
  private int type;
  private int dimension;
  private int scale;
  private int mode;
  private int span;

  public static final int INITIAL_SCALE = 0x7cc;
  public static final int INITIAL_DIMENSION = 0x10c3;
  public static final int DEFAULT_LEVEL = 0x600;

  /**
   * @param type the type to set
   */
  public void setType(int type) {
    this.type = type;
  }


  public int getDimension() {
    return dimension;
  }

  /**
   * @param dimension the dimension to set
   */
  public void setDimension(int dimension) {
    this.dimension = dimension;
  }

  /**
   * @return the scale
   */
  public int getScale() {
    return scale;
  }

  /**
   * @param scale the scale to set
   */
  public void setScale(int scale) {
    this.scale = scale;
  }

  /**
   * @return the mode
   */
  public int getMode() {
    return mode;
  }

  /**
   * @param mode the mode to set
   */
  public void setMode(int mode) {
    this.mode = mode;
  }

  /**
   * @param length the length to set
   */
  public void setLength(int length) {
    this.length = length;
  }

  /**
   * @param span the span to set
   */
  public void setSpan(int span) {
    this.span = span;
  }

  public int getLength() {
    return length;
  }

  public int getSpan() {
    return span;
  }

  /**
   * @return the type
   */
  public int getType() {
    return type;
  }

  /**
   * @inheritDoc
   */
  @Override
  public short getTypeCode() {
    return SIGNATURE;
  }

  /**
   * Length and type are always read; the later fields are read only while enough bytes remain, so
   * a short record leaves them at 0.
   */
  public BlockRecord(BinaryReader input) {
    super();
    this.length = input.readShort();
    this.type = input.readShort();
    if(input.remaining() >= 2) {
      this.dimension = input.readShort();
    }
    if(input.remaining() >= 2) {
      this.scale = input.readShort();
    }
    // Mode and span are four-byte ints, so each needs 4 remaining bytes; e.g. with 6 bytes left
    // after type, dimension and scale take 4 of them, and mode and span stay 0.
    if(input.remaining() >= 4) {
      this.mode = input.readInt();
    }
    if(input.remaining() >= 4) {
      this.span = input.readInt();
    }
  }

  private String describeType() {
    String result;
    switch(type) {
      case TYPE_5:
        result = Labels2.decode("");
        break;
      case TYPE_6:
        result = StringsB.decode("");
        break;
      case TYPE_16:
        result = StringsB.decode("");
        break;
      case TYPE_32:
        result = StringsB.decode("");
        break;
      case TYPE_64:
        result = Labels2.decode("");
        break;
      case TYPE_256:
        result = Labels2.decode("");
        break;
      // TYPE_65 and any value not listed above take this default label.
      default:
        result = StringsB.decode("");
        break;
    }
    return result;
  }

  /**
   * @return a {@link java.lang.String} object.
   */
  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(Labels2.decode(""));
    result.append(StringsB.decode("")).append(Formatter3.formatShort(this.length)).append("\n");
    result.append(Labels2.decode("")).append(Formatter3.formatShort(this.type));
    result.append(StringsB.decode("")).append(this.describeType()).append(Labels2.decode("")).append("\n");
    result.append(StringsB.decode("")).append(Formatter3.formatShort(this.dimension)).append("\n");
    // Scale is appended as a plain decimal, unlike the neighbouring fields that go through
    // Formatter3.
    result.append(Labels2.decode("")).append(this.scale).append("\n");
    result.append(StringsB.decode("")).append(Formatter3.formatInt(this.mode)).append("\n");
    result.append(Labels2.decode("")).append(Formatter3.formatInt(this.span)).append("\n");
    result.append(StringsB.decode(""));
    return result.toString();
  }

  /**
   * <p>createTypeSixteen.</p>
   *
   * @return a {@link BlockRecord} object.
   */
  public static BlockRecord createTypeSixteen() {
    return new BlockRecord(TYPE_16);
  }

  /**
   * Used by createTypeSixteen; length and span both start at DEFAULT_LEVEL and mode at 1.
   */
  private BlockRecord(int cExtent) {
    super();
    this.length = DEFAULT_LEVEL;
    this.type = cExtent;
    this.dimension = INITIAL_DIMENSION;
    this.scale = INITIAL_SCALE;
    this.mode = 1;
    this.span = DEFAULT_LEVEL;
  }


  /**
   * @inheritDoc
   */
  @Override
  public void writeTo(DataSink output) {
    // All six fields are written whatever the reader supplied, so a record parsed from fewer bytes
    // is written back at full size with zeros in the fields it skipped.
    output.writeShort(this.getLength());
    output.writeShort(this.getType());
    output.writeShort(this.getDimension());
    output.writeShort(this.getScale());
    output.writeInt(this.getMode());
    output.writeInt(this.getSpan());
  }

  /**
   * @inheritDoc
   */
  @Override
  public int getSize() {
    // Returns 16 because writeTo emits 2+2+2+2+4+4 = 16 bytes; it reuses the TYPE_16 constant for
    // that count.
    return TYPE_16;
  }

  /**
   * <p>Constructor for BlockRecord.</p>
   */
  public BlockRecord() {
    // Every field stays 0 until set; clone relies on this and then copies each field.
    super();
  }

  /** {@inheritDoc} */
  @Override
  public Object clone() {
    // Builds the copy through the no-arg constructor rather than super.clone, so a new field must
    // be copied here as well.
    BlockRecord result = new BlockRecord();
    result.length = this.length;
    result.type = this.type;
    result.dimension = this.dimension;
    result.scale = this.scale;
    result.mode = this.mode;
    result.span = this.span;
    return result;
  }
}
