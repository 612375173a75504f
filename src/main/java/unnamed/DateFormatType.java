/*
 * Labeled value type with five shared constants, each pairing a value with a description.
 * trimOrNull maps an input string onto one of these constants, or onto a new instance carrying the
 * input.
 */
package unnamed;

import com.twelvemonkeys.lang.DateUtil;

public class DateFormatType extends LabeledValue2 {

    private DateFormatType(final String[] value, final String description) {
		super(value, description);
	}

    private DateFormatType(final String value, final String description) {
		super(value, description);
	}

    public final static DateFormatType DATE_FIRST = new DateFormatType(DateUtil.F(""), FormatReader.unscrambleText(""));
    public final static DateFormatType TEXT_FIRST = new DateFormatType(DateUtil.F(""), FormatReader.unscrambleText(""));
    public final static DateFormatType TEXT_SECOND = new DateFormatType(DateUtil.F(""), FormatReader.unscrambleText(""));
    public final static DateFormatType DATE_SECOND = new DateFormatType(DateUtil.F(""), FormatReader.unscrambleText(""));
    public final static DateFormatType DATE_THIRD = new DateFormatType(DateUtil.F(""), FormatReader.unscrambleText(""));


    /**
     * The checks run in a fixed order using equalsTrimmed, and the first match returns its shared
     * constant. The method never returns null: an unmatched value gets a fresh instance.
     */
    public static DateFormatType trimOrNull(final String value) {
        if (equalsTrimmed(value, DateUtil.F(""))) {
            return DATE_FIRST;
        }
        if (equalsTrimmed(value, FormatReader.unscrambleText(""))) {
            return TEXT_FIRST;
        }
        if (equalsTrimmed(value, DateUtil.F(""))) {
            return TEXT_SECOND;
        }
        if (equalsTrimmed(value, FormatReader.unscrambleText(""))) {
            return DATE_SECOND;
        }
        if (equalsTrimmed(value, DateUtil.F(""))) {
            return DATE_THIRD;
        }

        // A new instance is created on every call, so unmatched results are distinct objects with
        // equal contents.
        return new DateFormatType(value, FormatReader.unscrambleText(""));
    }


}
