package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with runs of fonts: each run gives the index of the font that a stretch of the text shows.
 * Nothing in the tree reads the text back, so it keeps none.
 */
public class ValueNode implements Node3 {

    /** The font index of each run. */
    private final List<Short> runs = new ArrayList<Short>();

    /**
     * The text is dropped. Only the font runs are kept.
     */
    public ValueNode(String text) {
    }

    /** The number of runs of fonts. */
    public int size() {
        return runs.size();
    }

    /** Gives the whole text the font: one run from the first character on. */
    public void add(short font) {
        // Clears before adding, so the size is always 0 or 1 and the last font given wins.
        runs.clear();
        runs.add(font);
    }

    /** {@link #size()} under its other name. */
    public int getValue() {
        return size();
    }

    /** {@link #add(short)} under its other name. */
    public void setValue(short font) {
        add(font);
    }
}
