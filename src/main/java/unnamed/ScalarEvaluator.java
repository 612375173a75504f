package unnamed;

/**
 * Evaluates an object to generate a numeric scalar.
 *
 */
public interface ScalarEvaluator {
    
    /**
     * Retrieve scalar value from object.
     * 
     * @param o What to evaluate
     * @return Scalar value
     * @throws BaseException Wrong data type
     */
    double evaluate(Object o) throws BaseException;
}
