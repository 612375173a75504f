package unnamed;

/**
 * Formats two parameters joined by a "&gt;" separator.
 */
public final class RelationFormatter extends FormatBase {

  /**
   * Type code
   */
  public static final byte TYPE_CODE = 13;

  /**
   * Formatter instance
   */
  public static final FormatBase INSTANCE = new RelationFormatter();

  /**
   * Separator string
   */
  private static final String SEPARATOR = ">";

  /**
   * {@inheritDoc}
   */
  @Override
  public int getArgCount() {
    return 2;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String join(String[] args) {
    StringBuffer buffer = new StringBuffer();
    buffer.append(args[0]);
    buffer.append(SEPARATOR);
    buffer.append(args[1]);
    return buffer.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public byte getTypeCode() {
    return TYPE_CODE;
  }

  /**
   * Hides the default constructor
   */
  private RelationFormatter() {
  }
}
