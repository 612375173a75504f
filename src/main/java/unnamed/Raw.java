package unnamed;

/**
 * A tag that no table of the tree knows; its value is kept as it was read.
 */
public class Raw extends Key {

    public Raw(int tag, Layout format) {
        // Every unknown tag is named "Unknown" and takes the one format it was read in.
        super("Unknown", tag, new Layout[] { format }, -1, null);
    }
}
