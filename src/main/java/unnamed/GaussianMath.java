/*
 * Approximates the error function with two polynomial-in-t formulas, one longer and one with three
 * terms. It also derives the standard normal cumulative distribution from erf, and main prints an
 * erf table.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public class GaussianMath {
  public static double erf(double z) {
    double t = 1.0 / (1.0 + 0.5 * Math.abs(z));

    // use Horner's method
    double ans = 1 - t * Math.exp( -z*z   -   1.26551223 +
                                                t * ( 1.00002368 +
                                                t * ( 0.37409196 + 
                                                t * ( 0.09678418 + 
                                                t * (-0.18628806 + 
                                                t * ( 0.27886807 + 
                                                t * (-1.13520398 + 
                                                t * ( 1.48851587 + 
                                                t * (-0.82215223 + 
                                                t * ( 0.17087277))))))))));
    // The formula is evaluated on |z|, and the sign is then restored using erf's odd symmetry.
    if (z >= 0) return  ans;
    else        return -ans;
  }
  
  public static double erfApproximation(double x) {
    double t = 1.0 / (1.0 + 0.47047*Math.abs(x));
    double poly = t*(0.3480242+t*(-0.0958798+t*0.7478556));
    double res = 1-poly*Math.exp(-x*x);
       
    if (x >= 0.0f) {
      return res;
    } else {
      return -res;
    }
 }

  public static void main(String[] args) {
    double start = -2;
    double end = 2;
    double increment = 0.2;
    // Prints x from -2 in steps of 0.2 while x stays below 2. The German locale formats decimals
    // with a comma.
    for (double x = start;x < end;x+=increment) {
      double y = erf(x);
      NumberFormat format = NumberFormat.getInstance(Locale.GERMAN);
      System.out.println(format.format(x)+"; "+format.format(y));
    }
  }
  
  public static double cumulativeNormal(double z) {
    // Uses Phi(z) = (1+erf(z/sqrt 2))/2. For example, z=0 gives 0.5.
    return 0.5 * (1 + erf(z/Math.sqrt(2)));
  }
}
