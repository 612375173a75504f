/*
 * Adapts an iterator of plain values into an iterator of Visitor objects by wrapping each value in
 * a new ValueVisitor as it is taken; hasNext and remove pass straight to the underlying iterator.
 * It also carries a static unscrambling routine that walks the string the same way as
 * FormatReader's but uses its own keys.
 */
package unnamed;

import java.util.Iterator;

public class WrappingIterator<T> implements Iterator<Visitor> {
   private Iterator<T> iterator;

   public WrappingIterator(Iterator<T> iterator) {
      this.iterator = iterator;
   }

   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   public Visitor next() {
      return new ValueVisitor<>(this.iterator.next());
   }

   public void remove() {
      this.iterator.remove();
   }

   // reverses the alternating XOR scrambling of embedded strings, working from the last character
   public static String unscrambleText(Object value) {
      int spareKey = (2 ^ 5) << 4 ^ 4 << 1;
      // A non-String argument fails here with ClassCastException.
      String text = (String) value;
      int length = text.length();
      char[] chars = new char[length];
      int oddKey = 2 << 3;
      int index = length - 1;
      int evenKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);

      // Works from the end of the string, so the last character uses evenKey and the characters
      // before it alternate between oddKey and evenKey.
      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ evenKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char) (text.charAt(index) ^ oddKey);
         --index;
      }

      return new String(chars);
   }
}
