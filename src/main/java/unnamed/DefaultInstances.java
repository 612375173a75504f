/*
 * Holds a single FieldConstantsFactory, built once with a null argument, which every getDefault
 * call returns; the private constructor blocks instances.
 */
package unnamed;

public class DefaultInstances {

    private static final FieldConstantsFactory DEFAULT = new FieldConstantsFactory(null);

    public static FieldConstantsFactory getDefault() {
        return DEFAULT;
    }

    private DefaultInstances() {
    }

}
