package unnamed;

/**
 * The two elements that {@link FieldConstantsFactory} hands out.
 */
public enum FieldElement {
    /**
     * LEFT has ordinal 0 and RIGHT ordinal 1; reordering the constants changes both.
     */
    LEFT,
    RIGHT
}
