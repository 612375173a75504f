package unnamed;

/**
 * A workbook, made from the records of its stub ({@link OptionGroup}).
 */
public class OptionList {
    private final OptionGroup group;

    private OptionList(OptionGroup group) {
        this.group = group;
    }

    /**
     * Keeps the given group by reference; size asks it for the sheet count on every call.
     */
    public static OptionList fromGroup(OptionGroup group) {
        return new OptionList(group);
    }

    public OptionGroup getGroup() {
        return group;
    }

    /** The number of sheets. */
    public int size() {
        return group.getSheetCount();
    }
}
