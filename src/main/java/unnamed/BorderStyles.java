/*
 * Static helpers that mark one edge of a cell range with a border style or a border colour index.
 * Each builds a BorderSetter naming the property, then applies it to every cell on that edge. Top
 * and bottom edges walk the columns of the first or last row; left and right edges walk the rows
 * at the first or last column. Bounds are inclusive, so a range whose first index exceeds its last
 * applies the setter to no cell.
 */
package unnamed;

public final class BorderStyles
{
  /**
   * No instances can be made; the class is used only through its static methods.
   */
  private BorderStyles() {}
  
  public static void applyBorderTop(int borderStyle, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstColIdx = cellRangeAddress.getFirstColumn();
    int lastColIdx = cellRangeAddress.getLastColumn();
    int topLineIdx = cellRangeAddress.getFirstRow();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "borderTop", borderStyle);
    
    // The row is looked up once and reused for every column, since the whole edge lies in one row.
    SheetRow topCell = RowLookup.getRow(topLineIdx, styleSheet);
    // Example: columns 1 to 3 of row 2 give three calls, for cells (2,1), (2,2) and (2,3).
    for (int i = firstColIdx; i <= lastColIdx; i++) {
      formatSetter.apply(topCell, i);
    }
  }
  
  public static void applyBorderLeft(int borderStyle, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstLineIdx = cellRangeAddress.getFirstRow();
    int lastLineIdx = cellRangeAddress.getLastRow();
    int leftColIdx = cellRangeAddress.getFirstColumn();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "borderLeft", borderStyle);
    // Vertical edges span rows, so each iteration looks up its own row; rows 2 to 5 at column 1
    // make four lookups and four calls.
    for (int i = firstLineIdx; i <= lastLineIdx; i++) {
      formatSetter.apply(RowLookup.getRow(i, styleSheet), leftColIdx);
    }
  }
  
  public static void applyBottomBorderColor(int colorIndex, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstColIdx = cellRangeAddress.getFirstColumn();
    int lastColIdx = cellRangeAddress.getLastColumn();
    // The bottom edge is taken from the last row, whereas top edges use the first row.
    int bottomLineIdx = cellRangeAddress.getLastRow();
    
    // Colour methods pass the colour index where style methods pass the border style; the setter
    // is otherwise built the same way.
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "bottomBorderColor", colorIndex);
    
    SheetRow bottomCell = RowLookup.getRow(bottomLineIdx, styleSheet);
    for (int i = firstColIdx; i <= lastColIdx; i++) {
      formatSetter.apply(bottomCell, i);
    }
  }
  
  public static void applyTopBorderColor(int colorIndex, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstColIdx = cellRangeAddress.getFirstColumn();
    int lastColIdx = cellRangeAddress.getLastColumn();
    int topLineIdx = cellRangeAddress.getFirstRow();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "topBorderColor", colorIndex);
    
    SheetRow topCell = RowLookup.getRow(topLineIdx, styleSheet);
    for (int i = firstColIdx; i <= lastColIdx; i++) {
      formatSetter.apply(topCell, i);
    }
  }
  
  public static void applyLeftBorderColor(int colorIndex, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstLineIdx = cellRangeAddress.getFirstRow();
    int lastLineIdx = cellRangeAddress.getLastRow();
    int leftColIdx = cellRangeAddress.getFirstColumn();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "leftBorderColor", colorIndex);
    for (int i = firstLineIdx; i <= lastLineIdx; i++) {
      formatSetter.apply(RowLookup.getRow(i, styleSheet), leftColIdx);
    }
  }
  
  public static void applyRightBorderColor(int colorIndex, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstLineIdx = cellRangeAddress.getFirstRow();
    int lastLineIdx = cellRangeAddress.getLastRow();
    // The right edge is the last column of the range, which is itself included.
    int rightColIdx = cellRangeAddress.getLastColumn();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "rightBorderColor", colorIndex);
    for (int i = firstLineIdx; i <= lastLineIdx; i++) {
      formatSetter.apply(RowLookup.getRow(i, styleSheet), rightColIdx);
    }
  }
  
  public static void applyBorderBottom(int borderStyle, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstColIdx = cellRangeAddress.getFirstColumn();
    int lastColIdx = cellRangeAddress.getLastColumn();
    int bottomLineIdx = cellRangeAddress.getLastRow();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "borderBottom", borderStyle);
    
    SheetRow bottomCell = RowLookup.getRow(bottomLineIdx, styleSheet);
    for (int i = firstColIdx; i <= lastColIdx; i++) {
      formatSetter.apply(bottomCell, i);
    }
  }
  
  public static void applyBorderRight(int borderStyle, CellRange cellRangeAddress, Worksheet styleSheet, StylesBuilder sheetPartBuilder)
  {
    int firstLineIdx = cellRangeAddress.getFirstRow();
    int lastLineIdx = cellRangeAddress.getLastRow();
    int rightColIdx = cellRangeAddress.getLastColumn();
    
    BorderSetter formatSetter = new BorderSetter(sheetPartBuilder, "borderRight", borderStyle);
    for (int i = firstLineIdx; i <= lastLineIdx; i++) {
      formatSetter.apply(RowLookup.getRow(i, styleSheet), rightColIdx);
    }
  }
}
