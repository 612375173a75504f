/*
 * Rectangular window onto a GridSource, with coordinates kept by GridRegion. The shift methods
 * narrow the window to one column or one row. subView builds a nested window relative to this
 * window's top-left, and getTileAt turns relative coordinates into absolute ones before reading
 * from the source.
 */
package unnamed;

public final class OffsetTileView
  extends GridRegion
{
  private final GridSource source;
  
  public OffsetTileView(Extents extents, GridSource source)
  {
    super(extents);
    this.source = source;
  }
  
  public OffsetTileView(int firstRow, int firstColumn, int lastRow, int lastColumn, GridSource source)
  {
    super(firstRow, firstColumn, lastRow, lastColumn);
    this.source = source;
  }
  
  /**
   * Returns a one-column view spanning all rows, at the first column plus the offset. For example,
   * first column 3 and offset 2 give column 5. The offset must be below the width.
   */
  public OffsetTileView shiftDown(int offset)
  {
    if (offset >= getWidth()) {
      throw new IllegalArgumentException(StringTable3.decode("") + offset + EncodedNames.decode("") + getWidth() + StringTable3.decode(""));
    }
    int column = getFirstColumn() + offset;
    return new OffsetTileView(getFirstRow(), column, getLastRow(), column, this.source);
  }
  
  public TileBounds subView(int relativeFirstRow, int relativeFirstColumn, int relativeLastRow, int relativeLastColumn)
  {
    Extents extents = new BoundingBox2(getFirstRow(), getFirstColumn(), relativeFirstRow, relativeFirstColumn, relativeLastRow, relativeLastColumn);
    return new OffsetTileView(extents, this.source);
  }
  
  /**
   * Returns a one-row view spanning all columns, at the first row plus the offset. The offset must
   * be below the height.
   */
  public OffsetTileView shiftRight(int offset)
  {
    if (offset >= getHeight()) {
      throw new IllegalArgumentException(EncodedNames.decode("") + offset + StringTable3.decode("") + getHeight() + EncodedNames.decode(""));
    }
    int row = getFirstRow() + offset;
    return new OffsetTileView(row, getFirstColumn(), row, getLastColumn(), this.source);
  }
  
  @Override
  public String toString()
  {
    // Prints as the class name, the source name, then the top-left and bottom-right cells joined
    // by '!' and ':'.
    CellPosition topLeft = new CellPosition(getFirstRow(), getFirstColumn(), false, false);
    CellPosition bottomRight = new CellPosition(getLastRow(), getLastColumn(), false, false);
    
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClass().getName()).append(EncodedNames.decode(""));
    buffer.append(this.source.getName());
    buffer.append('!');
    buffer.append(topLeft.format());
    buffer.append(':');
    buffer.append(bottomRight.format());
    buffer.append(StringTable3.decode(""));
    return buffer.toString();
  }
  
  @Override
  public ColorValue getTileAt(int relativeRow, int relativeColumn)
  {
    // The absolute row wraps at 16 bits and the column at 8 bits, so column 256 reads column 0 and
    // row 65536 reads row 0.
    int row = relativeRow + getFirstRow() & 0xFFFF;
    int column = relativeColumn + getFirstColumn() & 0xFF;
    
    return this.source.getValue(row, column);
  }
}
