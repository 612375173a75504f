/*
 * Holds an int and a short, read in that order; write emits a code byte first and must keep the
 * same field order.
 */
package unnamed;

public final class SegmentHeader extends CloneableNode {
    public static final short BASE_CODE = 0x27;

    @Override
    public int getBits() {
      return DEFAULT_BITS;
    }
    
    public SegmentHeader(DataReader in) {
      value = in.readInt();
      mode = in.readShort();
    }

    @Override
    public byte getTag() {
      return 32;
    }

    @Override
    public void write(DataSink out) {
      // The code byte is 0x27 plus headerSize().
      out.writeByte(BASE_CODE + headerSize());
      out.writeInt(value);
      out.writeShort(mode);
    }

    @Override
    public String getName() {
      return SegmentNames.nameOf("");
    }

    private int value;
    
    private short mode;
    
    private static final int DEFAULT_BITS = 0x07;
}
