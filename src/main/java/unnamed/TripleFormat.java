package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/** Formats a Triple to a String.
 * 
 * <p>To store a Triple as a String, in order to parse it again, it has to be formatted
 * properly. This class does this. It has been designed so that a Triple can be
 * formatted like this:</p>
 *  
 * <code>
 * {175.55; -180; 88.7}
 * </code>
 */
public class TripleFormat extends FormatBase {

	private final String prefix;

	private static final String OPEN_BRACE = "{";

	/** The trimmed separator. */
	private final String trimmedSeparator;

	/** The trimmed prefix. */
	private final String trimmedPrefix;

	/** The suffix. */
	private final String suffix;

	/** The serial UID. */
	private static final long serialVersionUID = -5447606608652576301L;

	/** The separator. */
	private final String separator;

	/** The trimmed suffix. */
	private final String trimmedSuffix;

	/** The number format. */
	private final NumberFormat numberFormat;

	/** The default suffix. */
	private static final String CLOSE_BRACE = "}";

	/** The default separator.
	 */
	private static final String DEFAULT_SEPARATOR = "; ";

	public String getSeparator() {
		return separator;
	}

	public Triple2 parse(String source) throws ParseException {
		ParsePosition parsePosition = new ParsePosition(0);
		Triple2 parsedObject = parseTriple(source, parsePosition);
		if (parsePosition.getIndex() == 0) {
			throw MessageFormatter.newParseException(parsePosition.getErrorIndex(), Messages4.CB, new Object[] { source });
		}
		return parsedObject;
	}

	/**
	 * Returns the prefix.
	 * 
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Returns the default instance.
	 * 
	 * @return the default instance
	 */
	public static TripleFormat getDefaultInstance() {
		return forLocale(Locale.getDefault());
	}

	/**
	 * Returns the format for the given locale.
	 * 
	 * @param locale
	 *            the locale
	 * @return the format for the given locale
	 */
	public static TripleFormat forLocale(Locale locale) {
		return new TripleFormat(numberFormatFor(locale));
	}

	/**
	 * Formats a triple using the default format.
	 * 
	 * @param triple
	 *            the triple to be formatted
	 * @return the formatted triple
	 */
	public static String formatDefault(Triple2 triple) {
		return getDefaultInstance().format(triple);
	}

	/**
	 * Creates a triple format object with the given separators.
	 * 
	 * @param prefix
	 *            the prefix to be used
	 * @param suffix
	 *            the suffix to be used
	 * @param separator
	 *            the separator to be used
	 */
	public TripleFormat(String prefix, String suffix, String separator) {
		this(prefix, suffix, separator, defaultNumberFormat());
	}

	/**
	 * Creates a triple format object with the given separators.
	 * 
	 * @param prefix
	 *            the prefix to be used
	 * @param suffix
	 *            the suffix to be used
	 * @param separator
	 *            the separator to be used
	 * @param numberFormat
	 *            the number format
	 */
	public TripleFormat(String prefix, String suffix, String separator, NumberFormat numberFormat) {
		this.prefix = prefix;
		this.suffix = suffix;
		this.separator = separator;
		this.trimmedPrefix = prefix.trim();
		this.trimmedSuffix = suffix.trim();
		this.trimmedSeparator = separator.trim();
		this.numberFormat = numberFormat;
	}

	/**
	 * Creates a triple format object with the default separators and the given number format.
	 * 
	 * @param numberFormat
	 *            the number format
	 */
	public TripleFormat(NumberFormat numberFormat) {
		this(OPEN_BRACE, CLOSE_BRACE, DEFAULT_SEPARATOR, numberFormat);
	}

	/**
	 * Returns the number format.
	 * 
	 * @return the number format
	 */
	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	/**
	 * Returns the available locales.
	 * 
	 * @return the available locales
	 */
	public static Locale[] availableLocales() {
		return NumberFormat.getAvailableLocales();
	}

	/**
	 * Creates a triple format object with the default parameters.
	 */
	public TripleFormat() {
		this(OPEN_BRACE, CLOSE_BRACE, DEFAULT_SEPARATOR, defaultNumberFormat());
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return parseTriple(source, pos);
	}

	/**
	 * Parses a triple from the given string.
	 * 
	 * @param source
	 *            the string to be parsed
	 * @param pos
	 *            the parse position
	 * @return the parsed triple, null if no triple can be parsed
	 */
	public Triple2 parseTriple(String source, ParsePosition pos) {
		int startIndex = pos.getIndex();
		skipWhitespace(source, pos);
		if (!matchLiteral(source, trimmedPrefix, pos)) {
			return null;
		}
		skipWhitespace(source, pos);
		Number firstNumber = parseNumber(source, numberFormat, pos);
		if (firstNumber == null) {
			pos.setIndex(startIndex);
			return null;
		}
		skipWhitespace(source, pos);
		if (!matchLiteral(source, trimmedSeparator, pos)) {
			return null;
		}
		skipWhitespace(source, pos);
		Number secondNumber = parseNumber(source, numberFormat, pos);
		if (secondNumber == null) {
			pos.setIndex(startIndex);
			return null;
		}
		skipWhitespace(source, pos);
		if (!matchLiteral(source, trimmedSeparator, pos)) {
			return null;
		}
		skipWhitespace(source, pos);
		Number thirdNumber = parseNumber(source, numberFormat, pos);
		if (thirdNumber == null) {
			pos.setIndex(startIndex);
			return null;
		}
		skipWhitespace(source, pos);
		if (!matchLiteral(source, trimmedSuffix, pos)) {
			return null;
		}
		return new Triple2(firstNumber.doubleValue(), secondNumber.doubleValue(), thirdNumber.doubleValue());
	}

	/**
	 * Formats a triple.
	 * 
	 * @param value
	 *            the triple to be formatted
	 * @param toAppendTo
	 *            the string buffer
	 * @param pos
	 *            the field position
	 * @return the string buffer with the formatted triple appended
	 */
	public StringBuffer formatTriple(Triple2 value, StringBuffer toAppendTo, FieldPosition pos) {
		pos.setBeginIndex(0);
		pos.setEndIndex(0);
		toAppendTo.append(prefix);
		appendNumber(value.getFirst(), numberFormat, toAppendTo, pos);
		toAppendTo.append(separator);
		appendNumber(value.getSecond(), numberFormat, toAppendTo, pos);
		toAppendTo.append(separator);
		appendNumber(value.getThird(), numberFormat, toAppendTo, pos);
		toAppendTo.append(suffix);
		return toAppendTo;
	}

	/**
	 * Returns the suffix.
	 * 
	 * @return the suffix
	 */
	public String getSuffix() {
		return suffix;
	}

	@Override
	public StringBuffer format(Object value, StringBuffer toAppendTo, FieldPosition pos) {
		if (value instanceof Triple2) {
			return formatTriple((Triple2) value, toAppendTo, pos);
		}
		throw MessageFormatter.newIllegalArgument(Messages4.TB, value.getClass().getName());
	}

}
