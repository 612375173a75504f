package unnamed;

/**
 * A record telling how many sheets the references of a workbook point into.
 */
public class Section {
    private final short sheetCount;

    private Section(short sheetCount) {
        this.sheetCount = sheetCount;
    }

    public static Section valueOf(short sheetCount) {
        return new Section(sheetCount);
    }
}
