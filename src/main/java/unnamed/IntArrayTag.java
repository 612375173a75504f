package unnamed;

public class IntArrayTag extends LabeledValue2 {

    /**
      * Instantiates a new tag or replaces it with constant for common cases.
      *
      * @param value the tag value
      * @return the tag
     */
    public static IntArrayTag fromValue(int value)
    {
        if (intsEqual(value, 3))
            return IntArrayTag.DEFAULT_INSTANCE;
        return new IntArrayTag(value, StringDecoder.decode(""));
    }

    public static final IntArrayTag DEFAULT_INSTANCE = new IntArrayTag(3,
            "");

    private IntArrayTag(int[] value, String description) {
        super(value, description);
    }

    private IntArrayTag(int value, String description) {
        super(value, description);
    }
}
