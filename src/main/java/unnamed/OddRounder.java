package unnamed;

public final class OddRounder extends DoubleFunction3 {
   private static final long EVEN_MASK = -2L;

   // Clears the low bit of (magnitude + 1) and steps to the neighbouring odd number.
   private static long roundAwayToOdd(double magnitude) {
      double incremented = magnitude + 1.0D;
      long truncated = (long)incremented & -2L;
      return truncated == incremented ? truncated - 1L : truncated + 1L;
   }

   @Override
   public double apply(double arg) {
      if (arg == 0.0D) {
         return 1.0D;
      } else {
         return arg > 0.0D ? (double)roundAwayToOdd(arg) : (double)(-roundAwayToOdd(-arg));
      }
   }
}
