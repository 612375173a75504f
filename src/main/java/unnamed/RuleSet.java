/*
 * Loads pattern rules from a classpath text resource and uses them to narrow the candidate
 * languages for a word. A static initializer builds one RuleSet per CaseType into an EnumMap, so
 * forLanguage is a plain lookup and the parsing happens once per constant when the class loads.
 * findLanguages starts from the registry's full word set and applies each matching rule in file
 * order, keeping or removing that rule's names; detectLanguage reduces the result to one name or
 * "any".
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

public class RuleSet {

    private final List<PatternFilter> rules;

    private static final String RESOURCE_PATH = "org/apache/commons/codec/language/bm/lang.txt";

    private static final Map<CaseType, RuleSet> RULE_SETS = new EnumMap<CaseType, RuleSet>(CaseType.class);

    static {
        for (final CaseType lang : CaseType.values()) {
            // Any exception from load, such as a missing resource or a bad regular expression,
            // escapes the static initializer, so the class fails to initialise and cannot be used.
            RULE_SETS.put(lang, load(RESOURCE_PATH,
                    WordListRegistry.forKind(lang)));
        }
    }

    public static RuleSet forLanguage(final CaseType lang) {
        return RULE_SETS.get(lang);
    }

    public static RuleSet load(final String path, final WordListRegistry languages) {

        final List<PatternFilter> rules = new ArrayList<PatternFilter>();
        final InputStream inputStream = RuleSet.class.getClassLoader().getResourceAsStream(path);
        if (inputStream == null) {
            throw new IllegalStateException(CodedError.unscramble((Object) ""));
        }
        final Scanner scanner = new Scanner(inputStream, "UTF-8");
        boolean inComment = false;

        while (scanner.hasNextLine()) {
            final String rawLine = scanner.nextLine();
            String line = rawLine;
            // skip lines until the end of a block comment
            if (inComment) {
                if (line.endsWith("")) {
                    inComment = false;
                }
                continue;
            }
            if (line.startsWith("")) {
                inComment = true;
            } else {
                // Text from the inline comment marker onward is cut off before trimming, so a line
                // that holds only a comment becomes empty and is skipped.
                int cmtI = line.indexOf("");
                if (cmtI >= 0) {
                    line = line.substring(0, cmtI);
                }
                line = line.trim();
                if (line.length() == 0) {
                    continue; // empty lines can be safely skipped
                }
                final String[] parts = line.split(KeyValue.decodeString(""));
                // A rule needs exactly three fields: the pattern, the language list and the accept
                // flag; any other line is reported on standard error and skipped rather than
                // failing the load.
                if (parts.length != 3) {
                    System.err.println(CodedError.unscramble((Object) "") + rawLine + "");
                    continue;
                }
                // An invalid pattern throws PatternSyntaxException here and aborts the whole load.
                final Pattern pattern = Pattern.compile(parts[0]);
                final String[] langs = parts[1].split(KeyValue.decodeString(""));
                // True only when the third field equals the expected token exactly; any other text
                // gives false.
                final boolean acceptOnMatch = parts[2].equals(CodedError.unscramble((Object) ""));
                rules.add(new PatternFilter(pattern, new HashSet<String>(Arrays.asList(langs)), acceptOnMatch, null));
            }
        }

        return new RuleSet(rules, languages);
    }

    public Case findLanguages(final String input) {
        // Lowercasing with a fixed English locale keeps the matching the same whatever the default
        // locale is.
        final String lower = input.toLowerCase(Locale.ENGLISH);
        // Works on a fresh copy, so narrowing never changes the registry's own set.
        final Set<String> langs = new HashSet<String>(languages.getWords());
        // Order matters: with candidates {a,b,c}, an inverted rule naming {b} leaves {b}, while a
        // plain rule naming {b} leaves {a,c}; later rules act on whatever earlier rules left.
        for (final PatternFilter filter : rules) {
            if (filter.matches(lower)) {
                if (PatternFilter.isInverted(filter)) {
                    langs.retainAll(PatternFilter.getNames(filter));
                } else {
                    langs.removeAll(PatternFilter.getNames(filter));
                }
            }
        }
        final Case ll = Case.from(langs);
        return ll.equals(WordListRegistry.permissiveMatcher) ? WordListRegistry.strictMatcher : ll;
    }

    public String detectLanguage(final String input) {
        final Case ll = findLanguages(input);
        // An empty result and a result with several languages both become "any"; a language is
        // returned by name only when exactly one remains.
        return ll.isSingleton() ? ll.getAny() : "any";
    }

    private RuleSet(final List<PatternFilter> rules, final WordListRegistry languages) {
        this.rules = Collections.unmodifiableList(rules);
        this.languages = languages;
    }

    private final WordListRegistry languages;
}
