/*
 * Contract for objects that compute a double value through evaluate.
 */
package unnamed;

public interface Evaluable {
    public double evaluate();
}
