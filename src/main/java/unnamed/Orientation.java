package unnamed;

/**
 * The value of a tag of {@link ImageTags}, by its code; its name is blank.
 */
public class Orientation extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private Orientation(int code, String name) {
        super(code, name);
    }

    public static Orientation of(int code) {
        // Makes a new instance on each call, always with an empty name.
        return new Orientation(code, "");
    }
}
