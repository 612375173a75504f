/*
 * Wraps a character sequence and memoizes its sub-sequences in a caller-supplied two-dimensional
 * table keyed by start and end minus one, while charAt and length pass straight to the base.
 */
package unnamed;

public final class CachedCharSequence implements CharSequence {
   public final CharSequence base;
   public final CharSequence[][] cache;

   public final char charAt(int index) {
      return this.base.charAt(index);
   }

   public CachedCharSequence(CharSequence base, CharSequence[][] cache) {
      this.base = base;
      this.cache = cache;
   }

   // Sub-sequences are created once and then served from the cache
   public final CharSequence subSequence(int start, int end) {
      if(start == end) {
         return "";
      } else {
         // The slot for start 2, end 5 is cache[2][4], so the table needs a row for every start
         // and a column for every end up to length.
         CharSequence cached = this.cache[start][end - 1];
         if(cached == null) {
            cached = this.base.subSequence(start, end);
            this.cache[start][end - 1] = cached;
         }

         return cached;
      }
   }

   public final int length() {
      return this.base.length();
   }
}
