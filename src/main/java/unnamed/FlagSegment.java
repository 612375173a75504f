/*
 * Holds one on/off flag as a short that is read and written as two bytes and tagged with segment
 * type 0x63.
 */
package unnamed;

/**
 * Segment holding a single on/off flag.
 */
public final class FlagSegment extends Record2 {

  public boolean isEnabled() {
    // Only the exact value 1 counts as enabled, so any other short read from input, such as 2,
    // reports false.
    return flag == 1;
  }
  
  public void setEnabled(boolean enabled) {
    if (enabled) {
      this.flag = (short) 1;
    }
    else {
      this.flag = 0;
    }
  }
  
  @Override
  public Object clone() {
  	FlagSegment rs = new FlagSegment();
    rs.flag = flag;
    return rs;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(DecodeException.unscramble("")).append(Vector33.decode(""));
    buffer.append(isEnabled()).append("\n");
    buffer.append(DecodeException.unscramble(""));
    return buffer.toString();
  }

	public FlagSegment() {
  }
  
  public FlagSegment(BinaryReader in) {
    flag = in.readShort();
  }
  
  @Override
  public int getSize() {
    // Two bytes, matching the single short that writeTo emits and the constructor reads.
    return 2;
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeShort(flag);
  }
  
  @Override
  public short getTypeCode() {
    return SEGMENT_TYPE;
  }
  
  /**
   * 1 when enabled, 0 otherwise.
   */
  private short flag;
  
  /** The segment type. */
  public final static short SEGMENT_TYPE = 0x63;
}
