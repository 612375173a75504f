/*
 * Builds a Vector whose first entry is 0.0, followed by count-1 entries of
 * GaussianMath.erfApproximation(t) + 1 with t stepping evenly from -2 to 0; load ignores its
 * argument.
 */
package unnamed;

import java.util.Vector;

public class ChebyshevNodes extends BaseVector implements VectorSetter {
   @Override
   public Vector fetchAt(int count) {
      Vector nodes = new Vector();
      int intervals = count - 1;
      double offset = 2.0D;
      double scale = 2.0D;

      double t;
      nodes.add(new Double(0.0D));

      for(int i = 0; i < intervals; ++i) {
         // Scales i into 0..1, which the next line maps to -2..0; a count of 1 or less skips the
         // loop entirely.
         t = (double)i * 1.0D / (double)(intervals - 1);
         t = t * scale - offset;
         double value = GaussianMath.erfApproximation(t) + 1.0D;
         nodes.add(new Double(value));
      }

      return nodes;
   }

   @Override
   public void load(Vector values) {
   }
}
