package unnamed;

/**
 * The setter of an axis's label positions ({@link VectorSetter}) under the name
 * {@link QuantilePointGenerator} implements.
 */
public interface ParameterOpener extends VectorSetter {
}
