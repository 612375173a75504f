package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The texts a word is converted to so far, each with the names (languages) it holds for.
 */
public class WordList {

    /**
     * fromCase and extend build this as a LinkedHashSet, so the texts keep the order in which they
     * were added, and toText lists them in that order.
     */
    private final Set<Candidate> words;

    /**
     * @param words the texts
     * @param access not used (the converter's access to this constructor)
     */
    public WordList(Set<Candidate> words, Object access) {
        // The caller's set is kept, not copied, so later changes to it show here.
        this.words = words;
    }

    /** A list of one empty text that holds for the given names. */
    public static WordList fromCase(Case languages) {
        Set<Candidate> words = new LinkedHashSet<Candidate>();
        words.add(new PatternPart("", languages));
        return new WordList(words, null);
    }

    /** The list with the given characters added to the end of each text. */
    public WordList extend(CharSequence suffix) {
        Set<Candidate> extended = new LinkedHashSet<Candidate>();
        for (Candidate word : words) {
            // Each new text keeps the names of the text it extends.
            extended.add(new PatternPart(word.getText() + suffix, word.getCase()));
        }
        return new WordList(extended, null);
    }

    public Set<Candidate> getWords() {
        // This is a read-only view, and it still shows later changes to the underlying set.
        return Collections.unmodifiableSet(words);
    }

    /** The texts, one after the other, split by '|'. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (Candidate word : words) {
            // A '|' goes in only once something is written, so an empty first text adds no
            // separator: "" then "ab" gives "ab".
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(word.getText());
        }
        return sb.toString();
    }
}
