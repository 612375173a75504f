package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * List of words to be matched against others.
 */
public class WordListRegistry {

    /** 
     * Possibilities in the list.
     */
    private final Set<String> wordSet;
    
    /**
     * Case type to strategy
     */
    private static final Map<CaseType, WordListRegistry> registryByKind = new EnumMap<CaseType, WordListRegistry>(CaseType.class);
    
    /**
     * Loads a word list for every {@link CaseType}.
     */
    static {
        for(CaseType kind : CaseType.values()) {
            registryByKind.put(kind, loadFromResource(formatResourcePath(kind)));
        }
    }
    
    public static final Case permissiveMatcher;
    static {
        permissiveMatcher = new EmptyOption();
    }
    
    public static final Case strictMatcher;
    static {
        strictMatcher = new EmptyNode();
    }

    public static final String ANY_VALUE = "any";

    /**
     * Creates a ROM for the list.
     * 
     * @param possibilities Possibilities to store
     */
    private WordListRegistry(Set<String> possibilities) {
        wordSet = possibilities;
    }
    
    //----------------------------------------------
    
    /**
     * @param k Type
     * @return Words matching the type.
     */
    public static WordListRegistry forKind(CaseType k) {
        return registryByKind.get(k);
    }
    
    //----------------------------------------------
    
    /**
     * @return Words of the list
     */
    public Set<String> getWords() {
        return wordSet;
    }
    
    /**
     * Loads a word list from a named resource, one entry per line.
     * Blocks between start and end markers are skipped.
     * 
     * @param resource Resource name
     * 
     * @return A wordlist computed from the resource
     */
    public static WordListRegistry loadFromResource(final String resource) {
        final Set<String> words = new HashSet<String>();
        final InputStream input = WordListRegistry.class.getClassLoader().getResourceAsStream(resource);
        if(input == null) {
            throw new IllegalArgumentException(BezierBasis.decode("") + resource);
        }
        Scanner scanner = new Scanner(input, "");
        boolean skipping = false;
        while(scanner.hasNextLine()) {
            String line = scanner.nextLine().trim();
            if(skipping) {
                if(line.endsWith("")) {
                    skipping = false;
                }
                continue;
            }
            if(line.startsWith("")) {
                skipping = true;
                continue;
            }
            if(line.length() > 0) {
                words.add(line);
            }
        }
        return new WordListRegistry(Collections.unmodifiableSet(words));
    }

    /**
     * Format resource path.
     * 
     * @param kind Format
     * @return File name
     */
    private static String formatResourcePath(final CaseType kind) {
        return String.format(Messages2.decode(""), kind.getKey());
    }
}
