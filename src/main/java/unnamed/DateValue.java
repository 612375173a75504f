package unnamed;

/**
 * The value of a tag of {@link TagDirectory2}, by its code; its name is blank.
 */
public class DateValue extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private DateValue(int code, String name) {
        super(code, name);
    }

    /**
     * Always built with a blank name, so only the code tells values apart.
     */
    public static DateValue fromValue(int code) {
        return new DateValue(code, "");
    }
}
