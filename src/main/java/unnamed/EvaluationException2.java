/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class EvaluationException2 extends Exception {
    public EvaluationException2(String message) {
        super(message);
    }
}
