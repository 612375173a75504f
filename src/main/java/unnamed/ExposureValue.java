package unnamed;

/**
 * The value of a tag of {@link TagDirectory2}, by its code; its name is blank.
 */
public class ExposureValue extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private ExposureValue(int code, String name) {
        super(code, name);
    }

    public static ExposureValue fromValue(int code) {
        // Each call makes a new value with a blank name; values are not shared.
        return new ExposureValue(code, "");
    }
}
