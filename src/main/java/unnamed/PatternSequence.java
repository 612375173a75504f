package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The choice of texts an entry puts in place of what it matches.
 */
public class PatternSequence implements ItemSource {

    private final List<PatternPart> parts;

    public PatternSequence(List<PatternPart> parts) {
        this.parts = parts;
    }

    @Override
    public Iterable<Item> items() {
        // A read-only view: changes to the list given to the constructor still show through it.
        return Collections.<Item>unmodifiableList(parts);
    }
}
