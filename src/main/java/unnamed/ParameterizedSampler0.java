package unnamed;

/**
 * The t distribution as {@code TDistribution} names its type: a {@link ParameterizedSampler} (its value is the
 * degrees of freedom).
 */
public interface ParameterizedSampler0 extends ParameterizedSampler {
}
