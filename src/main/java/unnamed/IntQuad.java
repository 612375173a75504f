/*
 * Holds four integers named left, top, right and bottom, set only by the constructor and read
 * through getters, with no setters. The class itself never reads the KIND constants zero to six.
 */
package unnamed;

public class IntQuad {
   public static final int KIND_NONE = 0;
   public static final int KIND_ONE = 1;
   public static final int KIND_TWO = 2;
   public static final int KIND_THREE = 3;
   public static final int KIND_FOUR = 4;
   public static final int KIND_FIVE = 5;
   public static final int KIND_SIX = 6;
   private int left;
   private int top;
   private int right;
   private int bottom;

   public int getBottom() {
      return this.bottom;
   }

   public int getTop() {
      return this.top;
   }

   public IntQuad(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public int getRight() {
      return this.right;
   }

   public int getLeft() {
      return this.left;
   }
}
