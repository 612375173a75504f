/*
 * Records key-value pairs as runs of consecutive values per key and answers whether a pair has
 * been recorded. The open run lives in currentKey, start and end. When a run is finished, it is
 * merged into pendingRange if Range3.extend accepts it; otherwise pendingRange moves to the list
 * and the finished run becomes the new pending range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntRangeCollector {
   private final List<Range3> ranges = new ArrayList();
   private int start;
   private int currentKey = -1;
   private int end;
   private Range3 pendingRange;

   public void addRange(int key, int value) {
      if (this.currentKey == -1) {
         this.currentKey = key;
         this.start = value;
         this.end = value;
      } else if (this.currentKey == key && this.end + 1 == value) {
         this.end = value;
      } else {
         if (this.pendingRange == null) {
            this.pendingRange = new Range3(this.currentKey, this.start, this.end);
         } else if (!this.pendingRange.extend(this.currentKey, this.start, this.end)) {
            this.ranges.add(this.pendingRange);
            this.pendingRange = new Range3(this.currentKey, this.start, this.end);
         }

         this.currentKey = key;
         this.start = value;
         this.end = value;
      }

   }

   public boolean contains(int key, int value) {
      for(int i = this.ranges.size() - 1; i >= 0; --i) {
         Range3 r = (Range3)this.ranges.get(i);
         if (r.covers(key, value)) {
            return true;
         }
      }

      if (this.pendingRange != null && this.pendingRange.covers(key, value)) {
         return true;
      } else {
         return this.currentKey != -1 && this.currentKey == key && this.start <= value && value <= this.end;
      }
   }
}
