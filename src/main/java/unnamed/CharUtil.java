/*
 * Holds entries that pair a literal text with a matcher for the text before it and one for the
 * text after it, and loads all of them once, in the static initializer, from class-path list
 * files. For every CaseType and Mode, the initializer reads one file for each word the
 * WordListRegistry gives for that type, plus a shared list for every mode except STANDALONE, and
 * keeps the results in unmodifiable maps. readEntries parses each file line by line and follows
 * include lines recursively. It builds each four-field line into an IndexedLabel through
 * stripMarkers, parseSpec and compile. Callers fetch a list with lookup and then test single
 * entries with matchesAt.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Entry with a text and matchers for what comes before and after it.
 * Entries are read from resource list files, see {@link #readEntries}.
 */
public class CharUtil
{
	/**
	 * Applied to the whole input in front of the match position, never to a window of it.
	 */
	private final Matcher before;

	/**
	 * Shared instance that compile returns for a pattern with exactly one end marker and an empty
	 * body.
	 */
	public static final Matcher ANY = new AnyMatcher();

	public static final String ALL = "ALL";
	private static final String blockStart = "";
	private static final String blockEnd = "";
	/**
	 * Parsed from the fourth field of a list line by parseSpec.
	 */
	private final ItemSource source;
	private final String text;
	private final Matcher after;

	/**
	 * @param text
	 *            text to match
	 * @param before
	 *            pattern for the text before {@code text}
	 * @param after
	 *            pattern for the text after {@code text}
	 * @param source
	 *            source of the entry's items
	 */
	public CharUtil(String text, String before, String after, ItemSource source)
	{
		this.text = text;
		// The before pattern gets a fixed suffix and the after pattern a fixed prefix, each on the
		// side that borders the matched text, before compile chooses a matcher.
		this.before = compile(before + ErrorText.decodeText(""));
		this.after = compile(MessageText.decodeText("") + after);
		this.source = source;
	}

	public ItemSource getSource() {
		return source;
	}

	public Matcher getBefore() {
		return before;
	}

	/**
	 * Needs all three parts: the text at index, the after matcher on the rest of the input and the
	 * before matcher on everything ahead of index. For example, with text "ab", index 2 and input
	 * "xyabz", it compares "ab", the after matcher sees "z" and the before matcher sees "xy".
	 */
	public boolean matchesAt(CharSequence input, int index)
	{
		// A negative index is a caller error and throws, while an index that is too large only
		// yields false below.
		if (index < 0) {
			throw new IndexOutOfBoundsException(MessageText.decodeText(""));
		}

		int endIndex = index + text.length();

		// Returns false before subSequence is called, because subSequence would throw for an end
		// past the input.
		if (endIndex > input.length()) {
			return false;
		}


		boolean match = input.subSequence(index, endIndex).equals(text);
		boolean afterMAtch = after.matches(input.subSequence(endIndex, input.length()));
		boolean beforeMatch = before.matches(input.subSequence(0, index));

		return match && afterMAtch && beforeMatch;
	}

	public static boolean contains(CharSequence s, char ch)
	{
		return containsChar(s, ch);
	}

	private static boolean containsChar(CharSequence s, char ch)
	{
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ch) {
				return true;
			}
		}
		return false;
	}

	public static boolean startsWith(CharSequence value, CharSequence key)
	{
		return hasPrefix(value, key);
	}

	private static boolean hasPrefix(CharSequence value, CharSequence key)
	{
		if (key.length() > value.length()) {
			return false;
		}

		for (int i = 0; i < key.length(); i++) {
			if (value.charAt(i) != key.charAt(i)) {
				return false;
			}
		}

		return true;
	}

	public static boolean endsWith(CharSequence value, CharSequence key)
	{
		return hasSuffix(value, key);
	}

	/**
	 * Compares from the last character backwards. For value "hello" and key "lo", 'o' at 4 is
	 * compared with 'o' at 1, then 'l' at 3 with 'l' at 0, so the result is true. A zero-length
	 * key skips the loop and matches any value, and the same holds for hasPrefix.
	 */
	private static boolean hasSuffix(CharSequence value, CharSequence key)
	{
		if (key.length() > value.length()) {
			return false;
		}

		int end = value.length() - 1;
		for (int i = key.length() - 1; i >= 0; --i) {
			if (value.charAt(end) != key.charAt(i)) {
				return false;
			}
			end--;
		}

		return true;
	}

	public Matcher getAfter() {
		return after;
	}

	/**
	 * Opens the entry file for the given type, mode and key.
	 */
	private static Scanner openScanner(CaseType fooName, Mode mode, String key)
	{
		String fooNa = formatKey(fooName, mode, key);
		// The file is looked up through WordListRegistry's class loader. A missing file throws
		// IllegalArgumentException, which the static initializer does not catch, so class loading
		// fails.
		InputStream entry = WordListRegistry.class.getClassLoader().getResourceAsStream(fooNa);

		if (entry == null) {
			throw new IllegalArgumentException(ErrorText.decodeText("") + fooNa);
		}

		return new Scanner(entry, "");
	}

	/**
	 * Opens an included entry file.
	 */
	private static Scanner openResource(String fooNa)
	{
		String path = String.format(ErrorText.decodeText(""), fooNa);
		InputStream entry = WordListRegistry.class.getClassLoader().getResourceAsStream(path);

		if (entry == null) {
			throw new IllegalArgumentException(MessageText.decodeText("") + path);
		}

		return new Scanner(entry, "");
	}

	/**
	 * Reads entries from the {@link Scanner}; lines with a wrong number
	 * of fields are reported and skipped.
	 */
	private static List<CharUtil> readEntries(Scanner scanner, String filename)
	{
		// The parser keeps one flag between lines, which says whether it is inside a block.
		List<CharUtil> groups = new ArrayList<>();
		boolean multiline = false;
		int lineNumber = 0;

		while (scanner.hasNextLine()) {
			// Counted before any skipping, so the number stays the physical line in the file even
			// across blocks, comments and blank lines.
			++lineNumber;

			String line = scanner.nextLine();
			String letter = line;

			// Inside a block: skip lines until the end marker
			if (multiline) {
				// Only lines after the opening line are tested for the end marker, because the
				// opening line itself continues at once.
				if (letter.endsWith(blockEnd)) {
					multiline = false;
				}

				continue;
			}
			// Start of a block
			if (letter.startsWith(blockStart)) {
				multiline = true;
				continue;
			}

			// Cut the line at the marker
			int s = letter.indexOf("");
			// Everything from the marker onward is dropped before trimming, so a line holding only
			// that part counts as blank.
			if (s >= 0) {
				letter = letter.substring(0, s);
			}

			letter = letter.trim();
			if (letter.length() == 0) {
				continue;
			}

			// Include another list
			if (letter.startsWith("")) {
				String fooNa = letter.substring("".length()).trim();

				// A name containing this sequence is reported on standard error and skipped
				// instead of being opened.
				if (fooNa.contains(ErrorText.decodeText(""))) {
					System.err.println(MessageText.decodeText("") + line);
					continue;
				}

				// Included entries are inserted at the include's position, and the file label is
				// chained so that an error names the whole include path.
				groups.addAll(readEntries(openResource(fooNa), filename + ErrorText.decodeText("") + fooNa));
				continue;
			}

			// Check format
			String[] items = letter.split(MessageText.decodeText(""));
			// A line needs exactly four fields. Any other count is reported with the line and
			// skipped, and loading goes on.
			if (items.length != 4) {
				System.err.println(ErrorText.decodeText("") + items.length + MessageText.decodeText("") + line);
				continue;
			}

			// A bad field raises IllegalArgumentException, which is turned into
			// IllegalStateException with the line number; the static initializer wraps it once
			// more with the file key.
			try {
				String fooName = stripMarkers(items[0]);
				String before = stripMarkers(items[1]);
				String after = stripMarkers(items[2]);
				ItemSource source = parseSpec(stripMarkers(items[3]));

				groups.add(new IndexedLabel(fooName, before, after, source, lineNumber, filename));
			} catch (IllegalArgumentException ex) {
				throw new IllegalStateException(ErrorText.decodeText("") + lineNumber, ex);
			}
		}

		return groups;
	}

	/**
	 * Entries by {@link CaseType}, {@link Mode} and list name.
	 */
	private static final Map<CaseType, Map<Mode, Map<String, List<CharUtil>>>> entriesByKey;

	private static String formatKey(CaseType type, Mode mode, String key)
	{
		return String.format(ErrorText.decodeText(""), type.getName(), mode.getName(), key);
	}

	/**
	 * Removes the start and end markers from the
	 * given string value.
	 */
	private static String stripMarkers(String item)
	{
		if (item.startsWith("")) {
			item = item.substring(1);
		}

		if (item.endsWith("")) {
			// At most one character is removed from each end, even if the marker repeats.
			item = item.substring(0, item.length() - 1);
		}

		return item;
	}

	/**
	 * A wrapped spec is split into parts, each parsed by parsePart, and the parts become a
	 * PatternSequence. An unwrapped spec becomes a single PatternPart.
	 */
	private static ItemSource parseSpec(final String source)
	{
		if (source.startsWith(MessageText.decodeText(""))) {
			// An opening marker without its closing counterpart is rejected with
			// IllegalArgumentException.
			if (!source.endsWith(ErrorText.decodeText(""))) {
				throw new IllegalArgumentException(MessageText.decodeText(""));
			}
			List<PatternPart> choices = new ArrayList<>();
			String value = source.substring(1, source.length() - 1);

			for (final String item : value.split(ErrorText.decodeText(""))) {
				choices.add(parsePart(item));
			}

			// A leading or trailing separator adds one more strict-matching part after the parsed
			// ones.
			if (value.startsWith(MessageText.decodeText("")) || value.endsWith(ErrorText.decodeText(""))) {
				choices.add(new PatternPart("", WordListRegistry.strictMatcher));
			}

			return new PatternSequence(choices);
		}

		return parsePart(source);
	}

	private static PatternPart parsePart(String entry)
	{
		// With the marker present, the name is the text before it, and the text between it and the
		// final character is split into predicates. Duplicate predicates collapse in the HashSet
		// before Case.of sees them.
		int s = entry.indexOf(MessageText.decodeText(""));

		if (s >= 0) {
			if (!entry.endsWith(ErrorText.decodeText(""))) {
				throw new IllegalArgumentException(MessageText.decodeText(""));
			}

			String fooName = entry.substring(0, s);
			String value = entry.substring(s + 1, entry.length() - 1);

			Set<String> predicates = new HashSet<>(Arrays.asList(value.split(ErrorText.decodeText(""))));
			return new PatternPart(fooName, Case.of(predicates));
		}

		return new PatternPart(entry, WordListRegistry.strictMatcher);
	}

	static {
		// This runs when the class loads. Any file that cannot be read or parsed aborts class
		// initialization, so no partial map is ever visible.
		entriesByKey = new EnumMap<>(CaseType.class);

		for (CaseType fooName : CaseType.values()) {
			Map<Mode, Map<String, List<CharUtil>>> modes = new EnumMap<>(Mode.class);

			for (Mode mode : Mode.values()) {
				Map<String, List<CharUtil>> groups = new HashMap<>();

				// Entries with specific names
				WordListRegistry registry = WordListRegistry.forKind(fooName);
				for (String key : registry.getWords()) {
					try {
						groups.put(key, readEntries(openScanner(fooName, mode, key), formatKey(fooName, mode, key)));
					} catch (IllegalStateException ex) {
						// Adds the file key to the parse error, so a failure names both the file
						// and the line.
						throw new IllegalStateException(ErrorText.decodeText("") + formatKey(fooName, mode, key), ex);
					}
				}

				// Shared entries, for every mode but one
				if (!mode.equals(Mode.STANDALONE)) {
					groups.put(MessageText.decodeText(""), readEntries(openScanner(fooName, mode, ErrorText.decodeText("")), formatKey(fooName, mode, MessageText.decodeText(""))));
				}

				modes.put(mode, Collections.unmodifiableMap(groups));
			}

			entriesByKey.put(fooName, Collections.unmodifiableMap(modes));
		}
	}

	/**
	 * Find a list of entries for the given type, mode and list name.
	 */
	public static List<CharUtil> lookup(CaseType type, Mode mode, String fooName)
	{
		// Every CaseType and Mode has a map, because the static initializer fills all of them.
		// Only the list name can be missing, and then the method throws instead of returning null.
		List<CharUtil> list = entriesByKey.get(type).get(mode).get(fooName);

		if (list == null) {
			throw new IllegalArgumentException(String.format(MessageText.decodeText(""), type.getName(), mode.getName(), fooName));
		}

		return list;
	}

	public static List<CharUtil> lookup(CaseType type, Mode mode, Case kind)
	{
		// A Case without a key falls back to the list named "any".
		return kind.hasKey() ? lookup(type, mode, kind.getKey()) : lookup(type, mode, "any");
	}

	/**
	 * Builds a matcher for a context pattern.
	 */
	private static Matcher compile(String value)
	{
		boolean head = value.startsWith(MessageText.decodeText(""));
		boolean tail = value.endsWith(ErrorText.decodeText(""));
		String trim = value.substring(head ? 1 : 0, tail ? value.length() - 1 : value.length());

		if (!trim.contains(MessageText.decodeText(""))) {
			if (head && tail) {
				if (trim.length() == 0) {
					return new EmptyStringPredicate();
				} else {
					return new ExactStringMatcher(trim);
				}
			}
			if ((head || tail) && trim.length() == 0) {
				return ANY;
			}
			if (head) {
				return new StringMatchFilter(trim);
			}
			if (tail) {
				return new StringMatcher(trim);
			}
		} else {
			boolean start = trim.startsWith(ErrorText.decodeText(""));
			boolean last = trim.endsWith(MessageText.decodeText(""));
			if (start && last) {
				trim = trim.substring(1, trim.length() - 1);
				if (!trim.contains(ErrorText.decodeText(""))) {
					// A leading marker negates the character set
					boolean nodelimiters = trim.startsWith(MessageText.decodeText(""));
					if (nodelimiters) {
						trim = trim.substring(1);
					}

					boolean q = !nodelimiters;

					if (head && tail) {
						return new CharSetMatcher(trim, q);
					} else if (head) {
						return new CharSetMatcher2(trim, q);
					} else if (tail) {
						return new CharSetSuffixMatcher(trim, q);
					}
				}
			}
		}

		return new RegexMatcher(value);
	}

	public String getText()
	{
		return text;
	}
}
