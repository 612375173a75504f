package unnamed;

import java.util.Comparator;

/**
 * A text that a word may be converted to, with the set of names (languages) it holds for. The
 * {@link ItemSource}s of the entries give their texts as {@link Item}s, so a candidate is one.
 */
public abstract class Candidate extends Item {

    /** Orders candidates by their texts, character by character, a shorter text before a longer one it begins. */
    public static final Comparator<Candidate> ORDER = new Comparator<Candidate>() {
        @Override
        public int compare(Candidate a, Candidate b) {
            // Compares UTF-16 code units, not by locale; only equal texts tie, whatever their
            // languages.
            return a.text.compareTo(b.text);
        }
    };

    private final String text;
    private final Case languages;

    protected Candidate(String text, Case languages) {
        this.text = text;
        this.languages = languages;
    }

    public String getText() {
        return text;
    }

    public Case getCase() {
        return languages;
    }
}
