/*
 * Base for records made of a RecordBounds rectangle followed by a body that the subclass writes.
 * write emits the bounds and then calls writeBody, and getByteLength adds six to the payload size
 * the subclass reports. The bounds are passed in (null is rejected), read from a RecordInput, or
 * default to an all-zero rectangle, and every position helper reads that one rectangle.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public abstract class BoxedElement extends Record {
   private RecordBounds bounds;

   public BoxedElement(RecordBounds bounds) {
      if (bounds == null) {
         throw new IllegalArgumentException(NullOutputStream.F(""));
      } else {
         this.bounds = bounds;
      }
   }

   public final boolean matchesOrigin(int x, int y) {
      RecordBounds bounds = this.getBounds();
      return bounds.getLeft() == x && bounds.getTop() == y;
   }

   public final int getBottom() {
      // The short cast keeps only the low 16 bits, so a bottom of 70000 reads as 4464; getTop does
      // the same and getLeft and getRight do not.
      return (short)this.bounds.getBottom();
   }

   @Override
   public int getByteLength() {
      return 6 + this.getPayloadSize();
   }

   public abstract int getPayloadSize();

   public abstract void writeBody(RecordOutput out);

   public final boolean contains(int x, int y) {
      RecordBounds bounds = this.bounds;
      // All four edges are inclusive: with left 0 and right 10, x = 10 is inside and x = 11 is
      // not.
      return bounds.getLeft() <= x && bounds.getRight() >= x && bounds.getTop() <= y && bounds.getBottom() >= y;
   }

   public final int getRight() {
      return this.bounds.getRight();
   }

   @Override
   public void write(RecordOutput out) {
      this.bounds.write(out);
      this.writeBody(out);
   }

   public BoxedElement(RecordInput in) {
      this.bounds = new RecordBounds(in);
   }

   public final int getLeft() {
      return this.bounds.getLeft();
   }

   public final RecordBounds getBounds() {
      return this.bounds;
   }

   public BoxedElement() {
      this(new RecordBounds(0, 0, 0, 0));
   }

   public final int getTop() {
      return (short)this.bounds.getTop();
   }
}
