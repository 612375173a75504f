package unnamed;

/**
 * The model function handed to a {@link ProcessingStage} for fitting.
 */
public class EvalContext implements Source2 {
    public final Object model;

    /**
     * The model is stored as given, and null is not rejected.
     */
    public EvalContext(Object model) {
        this.model = model;
    }
}
