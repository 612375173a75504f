/*
 * Adds a start and end index to a Region's four position and size values, and appends both indices
 * to the Region's text in toString.
 */
package unnamed;

import com.drew.metadata.Schema;

public class SpanRecord extends Region {
  public int startIndex;
  
  public int endIndex;
  
  public SpanRecord(int row, int col, int height, int width, int start, int end) {
    super(row, col, height, width);
    this.startIndex = start;
    this.endIndex = end;
  }
  
  public SpanRecord() {}
  
  public String toString() {
    return super.toString() + Schema.F("") + this.startIndex + ResourceText.decodeString("") + this.endIndex;
  }
}
