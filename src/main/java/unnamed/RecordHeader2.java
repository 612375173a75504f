/*
 * An immutable view of a record header whose kind, flags and length are read from a byte buffer.
 */
package unnamed;

/**
 * Record header with kind, flags and length.
 */
public class RecordHeader2 {

  private short kind;
  private int length;
  private short flags;


  private RecordHeader2() {
  }

  /**
   * The layout starts at offset: kind is a short at +0, flags a short at +2 and length an int at
   * +4, eight bytes in all.
   */
  public static RecordHeader2 parse(byte[] buffer, int offset) {
      RecordHeader2 head = new RecordHeader2();
      head.kind = ArrayUtil.readShort(buffer, offset);
      head.flags = ArrayUtil.readShort(buffer, offset + 2);
      head.length = ArrayUtil.readInt(buffer, offset + 4);
      return head;
  }

  /**
   * @return the value of the length
   */
  public int getLength() {
    return length;
  }

  public short getKind() {
    return kind;
  }

  public short getFlags() {
    return flags;
  }
  
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(LuvColor.decode("")).append(kind).append(HeaderText.decode(""));
    sb.append(flags);
    sb.append(LuvColor.decode("")).append(length);
    sb.append("");
    return sb.toString();
  }


}
