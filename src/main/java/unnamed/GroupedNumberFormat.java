package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class GroupedNumberFormat extends Format {
    public static final Format INSTANCE = new GroupedNumberFormat();
    private static final DecimalFormat DIGITS_FORMAT = FormatFactory
            .newDecimalFormat(AbstractStore.decode((Object) ""));

    private GroupedNumberFormat() {
    }

    @Override
    public Object parseObject(String text, ParsePosition pos) {
        return DIGITS_FORMAT.parseObject(text, pos);
    }

    @Override
    public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(formatGrouped((Number) number));
    }

    public static String formatGrouped(Number number) {
        String formatted = DIGITS_FORMAT.format(number);
        StringBuffer builder = new StringBuffer();
        builder
                .append(formatted.substring(0, 3))
                .append('-');
        builder
                .append(formatted.substring(3, 5))
                .append('-');
        builder.append(formatted.substring(5, 9));
        return builder.toString();
    }
}
