package unnamed;

import java.util.Collections;

/**
 * The text an entry puts in place of what it matches, for the names (languages) it holds for; as an
 * {@link ItemSource} it gives itself.
 */
public class PatternPart extends Candidate implements ItemSource {

    public PatternPart(String text, Case languages) {
        super(text, languages);
    }

    @Override
    public Iterable<Item> items() {
        // A one-element list holding this part itself, so the part is its own single item; the
        // list cannot be changed.
        return Collections.<Item>singletonList(this);
    }
}
