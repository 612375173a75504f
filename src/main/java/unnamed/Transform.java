package unnamed;

/**
 * Interpolates between two values for a progress value from 0 to 1.
 */
public interface Transform {
    /**
     * t runs from 0, giving start, to 1, giving end.
     */
    float apply(float start, float end, float t);
}
