package unnamed;

/**
 * The value of a tag of {@link ImageTags}, by its code; its name is blank.
 */
public class Unit extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private Unit(int code, String name) {
        super(code, name);
    }

    public static Unit of(int code) {
        // Each call builds a new instance, always with a blank name.
        return new Unit(code, "");
    }
}
