package unnamed;

/**
 * Maps the value of a {@link Flow} to a flow of another value.
 *
 * @param <I> the type of the value taken
 * @param <O> the type of the value of the flow given back
 */
public interface Mapper<I, O> {

    /**
     * @param value the value of the flow
     * @param sink the consumer that receives why a step failed
     * @return the flow of the mapped value
     */
    Flow<O> apply(I value, Consumer sink);
}
