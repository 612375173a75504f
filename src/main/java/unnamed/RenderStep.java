package unnamed;

/**
 * A step done to each group of the evaluation cache.
 */
public interface RenderStep {
}
