package unnamed;

import com.drew.metadata.Tag;

/**
 * Triple of int values.
 */
public final class Triplet {

  public static final int LENGTH = 6;

  private int first;
  private int second;
  private int third;

  /**
   * Initializes a Triplet object
   */
  public Triplet(int int1, int int2, int int3) {
    super();
    first = int1;
    second = int2;
    third = int3;
  }

  /**
   * Initializes a Triplet object from a binary source.
   *
   * @param input The binary source
   */
  public Triplet(BinaryReader input) {
    this(input.readShort(), input.readShort(), input.readShort());
  }

  /**
   * @return the first
   */
  public int getFirst() {
    return first;
  }

  /**
   * @return the second
   */
  public int getSecond() {
    return second;
  }

  /**
   * @return the third
   */
  public int getThird() {
    return third;
  }

  /**
   * @return a string we may display...
   */
  @Override
  public String toString() {
    StringBuffer description = new StringBuffer();
    description.append(Tag.F("")).append(first); //$NON-NLS-1$
    description.append(ArrayUtils.xorString("")).append(second); //$NON-NLS-1$
    description.append(Tag.F("")).append(third); //$NON-NLS-1$

    return description.toString();
  }

  /**
   * Writes the triplet to a data sink
   *
   * @param output The data sink
   */
  public void writeTo(DataSink output) {
    output.writeShort(first);
    output.writeShort(second);
    output.writeShort(third);
  }
}
