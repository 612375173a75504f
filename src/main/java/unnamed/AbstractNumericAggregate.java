package unnamed;

/**
 * A function of the numbers of its arguments.
 */
public abstract class AbstractNumericAggregate extends AbstractNumericFunction {
}
