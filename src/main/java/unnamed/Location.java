package unnamed;

/**
 * Where an external name is found: the index of the sheet reference and the index of the name
 * within it.
 */
public class Location {
    private final int start;
    private final int end;

    /**
     * Both ints are stored as given; no range or order between them is checked.
     */
    public Location(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
