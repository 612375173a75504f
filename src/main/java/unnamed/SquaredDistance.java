/*
 * Returns the squared difference. For 5 and 2 that is (5-2)^2 = 9, and swapping the arguments
 * gives the same result.
 */
package unnamed;

final public class SquaredDistance implements PairFunction {
    public double apply(double x, double y) {
        double e = (x - y);
        return e * e;
    }
}
