package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One step of converting a word: the first entry that matches at the index puts its texts after each
 * text of the list, where their names (languages) meet.
 */
public class ConvertStep {

    private final List<CharUtil> entries;
    private final CharSequence input;
    private WordList words;
    private final int index;
    private int length;
    private boolean matched;

    public ConvertStep(List<CharUtil> entries, CharSequence input, WordList words, int index) {
        this.entries = entries;
        this.input = input;
        this.words = words;
        this.index = index;
    }

    /**
     * The result is reset first, but words keeps any earlier match, so a second call joins onto
     * the already extended list.
     */
    public ConvertStep apply() {
        matched = false;
        length = 1;
        // Entries are tried in list order; only the first one that matches is used.
        for (CharUtil entry : entries) {
            if (entry.matchesAt(input, index)) {
                // A linked set keeps the joined texts in the order they are made.
                Set<Candidate> joined = new LinkedHashSet<Candidate>();
                for (Candidate left : words.getWords()) {
                    for (Item item : entry.getSource().items()) {
                        Candidate right = (Candidate) item;
                        Case languages = left.getCase().intersect(right.getCase());
                        // Pairs whose languages share nothing are dropped; if no pair shares any,
                        // the list ends up empty yet the step still counts as matched.
                        if (!languages.isEmpty()) {
                            joined.add(new PatternPart(left.getText() + right.getText(), languages));
                        }
                    }
                }
                words = new WordList(joined, null);
                // The next index moves past the whole matched text, not one character.
                length = entry.getText().length();
                matched = true;
                break;
            }
        }
        return this;
    }

    /** The index after what the step matched (after one character where nothing matched). */
    public int nextIndex() {
        return index + length;
    }

    public WordList getWords() {
        return words;
    }

    public boolean isMatched() {
        return matched;
    }
}
