/*
 * Converts a word into a set of candidate spellings for a given CaseType and Mode. convertWithCase
 * normalizes the input and may split it into fragments and recurse. It then builds a WordList by
 * running the initial rules through ConvertStep, and passes that list through applyRules twice,
 * first with the word rules and then with the rules for the requested case. convertWord first asks
 * the RuleSet for the word's Case and then does the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class WordConverter {
    private final boolean asAcronym;
    private final RuleSet ruleSet;
    private final Mode mode;
    private final CaseType caseStyle;

    public WordConverter(CaseType caseStyle, Mode mode, boolean asAcronym) {
        // Mode.NONE is refused as a converter mode; convertWithCase uses it only for the initial
        // rule lookup.
        if (mode == Mode.NONE) {
            throw new IllegalArgumentException(ProtocolSession.unscramble("") + Mode.NONE);
        }

        this.caseStyle = caseStyle;
        this.mode = mode;
        this.asAcronym = asAcronym;
        this.ruleSet = RuleSet.forLanguage(caseStyle);
    }

    public CaseType getCaseStyle() {
        return caseStyle;
    }

    public boolean isAcronym() {
        return asAcronym;
    }

    public RuleSet getRuleSet() {
        return ruleSet;
    }

    public Mode getMode() {
        return mode;
    }

    public String convertWord(String currentWord) {
        Case identifiedCase = ruleSet.findLanguages(currentWord);
        return convertWithCase(currentWord, identifiedCase);
    }

    public String convertWithCase(String currentWord, Case resultCase) {
        // The initial rules ignore the mode. The other two lists use the converter's mode, the
        // first keyed by a constant and the second by resultCase.
        List<CharUtil> initialRules = CharUtil.lookup(caseStyle, Mode.NONE, resultCase);
        List<CharUtil> wordRules = CharUtil.lookup(caseStyle, mode, PoseState.decodeString(""));
        List<CharUtil> stringRules = CharUtil.lookup(caseStyle, mode, resultCase);
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale, for
        // example the Turkish dotless i; hyphens become spaces before trimming.
        currentWord = currentWord.toLowerCase(Locale.ENGLISH).replace('-', ' ').trim();

        if (caseStyle == CaseType.MIXED) {
            // For the mixed style, a word with this two-character prefix has its remainder and a
            // re-prefixed form each converted recursively, and the two results are joined between
            // fixed separators.
            if (currentWord.length() >= 2 && currentWord.substring(0, 2).equals(ProtocolSession.unscramble(""))) {
                String substring = currentWord.substring(2);
                String substring2 = PoseState.decodeString("") + substring;
                return ProtocolSession.unscramble("") + convertWord(substring) + PoseState.decodeString("") + convertWord(substring2) + ProtocolSession.unscramble("");
            }

            // The first matching exception word wins, in an iteration order a HashSet does not
            // fix; the second form glues the word directly onto the remainder without the
            // separator.
            for (String str : exceptionWords.get(caseStyle)) {
                if (currentWord.startsWith(str + PoseState.decodeString(""))) {
                    String substring = currentWord.substring(str.length() + 1);
                    String substring2 = str + substring;
                    return ProtocolSession.unscramble("") + convertWord(substring) + PoseState.decodeString("") + convertWord(substring2) + ProtocolSession.unscramble("");
                }
            }
        }

        List<String> wordFragments = Arrays.asList(currentWord.split(PoseState.decodeString("")));
        ArrayList<String> processedFragments = new ArrayList<String>();

        // TITLE keeps only the last piece of each fragment's split and LOWER keeps fragments
        // whole, and both drop exception words. MIXED keeps everything, and any other style throws
        // IllegalStateException.
        switch (caseStyle) {
            case TITLE:
                for (String fragment : wordFragments) {
                    String[] parts = fragment.split("");
                    String lastPart = parts[parts.length - 1];
                    processedFragments.add(lastPart);
                }
                processedFragments.removeAll(exceptionWords.get(caseStyle));
                break;
            case LOWER:
                processedFragments.addAll(wordFragments);
                processedFragments.removeAll(exceptionWords.get(caseStyle));
                break;
            case MIXED:
                processedFragments.addAll(wordFragments);
                break;
            default:
                throw new IllegalStateException(ProtocolSession.unscramble("") + caseStyle);
        }

        String targetWord;
        // Acronym mode joins the kept fragments into one target, and a single kept fragment uses
        // the first raw fragment instead. Several fragments are each converted recursively and
        // concatenated, the first character is dropped, and the method returns without the rule
        // passes below.
        if (asAcronym) {
            targetWord = joinWords(processedFragments, PoseState.decodeString(""));
        } else if (processedFragments.size() == 1) {
            targetWord = wordFragments.iterator().next();
        } else {
            StringBuilder resultBuilder = new StringBuilder();
            for (String fragment : processedFragments) {
                resultBuilder.append("").append(convertWord(fragment));
            }
            return resultBuilder.substring(1);
        }

        WordList words = WordList.fromCase(resultCase);
        CharSequence sequence = toIndexable(targetWord);

        // Each ConvertStep matches the initial rules at idx and returns the grown WordList and the
        // next index; the loop ends only when nextIndex moves past the end.
        for (int idx = 0; idx < sequence.length(); ) {
            ConvertStep step = new ConvertStep(initialRules, sequence, words, idx).apply();
            idx = step.nextIndex();
            words = step.getWords();
        }

        words = applyRules(words, wordRules);
        words = applyRules(words, stringRules);

        return words.toText();
    }

    /**
     * Only LOWER, TITLE and MIXED have entries, each an unmodifiable set in which repeated entries
     * collapse; the static block fills it when the class loads.
     */
    private static final Map<CaseType, Set<String>> exceptionWords = new EnumMap<CaseType, Set<String>>(CaseType.class);

    static {
        exceptionWords.put(CaseType.LOWER, Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble("")
        ))));
        exceptionWords.put(CaseType.TITLE, Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                "",
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString("")
        ))));
        exceptionWords.put(CaseType.MIXED, Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                "",
                ProtocolSession.unscramble(""),
                PoseState.decodeString(""),
                ProtocolSession.unscramble("")
        ))));
    }

    /**
     * Runs one rule list over each candidate separately, scanning its text with ConvertStep; where
     * no rule matches at idx, the character there is appended unchanged. Results from all
     * candidates go into a TreeSet ordered by Candidate.ORDER, so candidates that compare equal
     * are kept once. A null list throws, and an empty one returns the input untouched.
     */
    private WordList applyRules(WordList wordList, List<CharUtil> ruleList) {
        if (ruleList == null) {
            throw new NullPointerException(ProtocolSession.unscramble(""));
        } else if (ruleList.isEmpty()) {
            return wordList;
        } else {
            Set<Candidate> outputSet = new TreeSet<Candidate>(Candidate.ORDER);
            for (Candidate candidate : wordList.getWords()) {
                WordList resultList = WordList.fromCase(candidate.getCase());
                CharSequence sequence = toIndexable(candidate.getText());

                for (int idx = 0; idx < sequence.length(); ) {
                    ConvertStep step = new ConvertStep(ruleList, sequence, resultList, idx).apply();
                    boolean applied = step.isMatched();
                    resultList = step.getWords();
                    if (!applied) {
                        resultList = resultList.extend(sequence.subSequence(idx, idx + 1));
                    }
                    idx = step.nextIndex();
                }
                outputSet.addAll(resultList.getWords());
            }
            return new WordList(outputSet, null);
        }
    }

    /**
     * Puts the delimiter only between elements, so a single element comes back alone.
     */
    private static String joinWords(Iterable<String> iterable, String delimiter) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            builder.append(iterator.next());
        }
        while (iterator.hasNext()) {
            builder.append(delimiter).append(iterator.next());
        }
        return builder.toString();
    }

    /**
     * Wraps the text together with an n-by-n array of CharSequence slots, so memory grows with the
     * square of the length: a 100-character word allocates 10,000 slots.
     */
    private static CharSequence toIndexable(CharSequence sequence) {
        CharSequence[][] sequenceArray = new CharSequence[sequence.length()][sequence.length()];
        return new CachedCharSequence(sequence, sequenceArray);
    }
}
