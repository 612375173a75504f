/*
 * Mutable holder of a start and end with count, step, total and a values array; the constructor
 * sets only start and end, leaving the other ints at 0 and values null.
 */
package unnamed;

import solvazo.photo.PhotoText;

public class Segment {
   public int count;
   public int step = 0;
   public int start;
   public int end;
   public int total;
   public int[] values;

   public String toString() {
      // Appends end, start, step, count and total in that order, each preceded by a label from the
      // two decoders in turn, plus a trailing label.
      StringBuffer buffer = new StringBuffer();
      buffer.append(FieldLabelText.decode("")).append(this.end);
      buffer.append(PhotoText.decode("")).append(this.start);
      buffer.append(FieldLabelText.decode("")).append(this.step);
      buffer.append(PhotoText.decode("")).append(this.count);
      buffer.append(FieldLabelText.decode("")).append(this.total);
      buffer.append(PhotoText.decode(""));
      return buffer.toString();
   }

   public Segment(int start, int end) {
      this.start = start;
      this.end = end;
   }
}
