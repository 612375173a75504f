/*
 * Formats a numeric cell by a format string. The value and format are read first, and a read
 * failure returns that failure's error value. A format matching one pattern goes straight to
 * DecimalFormat. A format passing the token checks is written as a fraction found by search. Any
 * other format is used as a date pattern counted in days from a fixed calendar base.
 */
package unnamed;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class NumberCellFormatter extends FormatHelper {

    public Pixel formatCell(int aSheetIx, int aRowIx, Pixel aValArg, Pixel aFormatArg) {
        double arg;
        String fmt;
        try {
            arg = ArgumentReader.readDouble(aValArg, aSheetIx, aRowIx);
            fmt = ArgumentReader.readString(aFormatArg, aSheetIx, aRowIx);
        } catch (LookupException e) {
            return e.getErrorValue();
        }

        if (fmt.matches(Text.decode("")))
            return new StringValue2(new DecimalFormat(fmt).format(arg));
        if (fmt.indexOf(KeyText.decode("")) == fmt.lastIndexOf(Text.decode("")) && fmt.indexOf(KeyText.decode("")) >= 0 && !fmt.contains("")) {
            double intP = Math.floor(arg);
            double fracP = arg - intP;

            // Values with no fractional part, or with an integer part of zero such as 0.5, return
            // a fixed string without a fraction.
            if (intP * fracP == 0.0) {
                return new StringValue2("");
            }

            String intFormat = null;
            if (fmt.split(Text.decode("")).length == 2) intFormat = fmt.split(Text.decode(""))[0];
            String[] data = null;
            // With two parts, the first formats the whole number and the second is split into
            // numerator and denominator patterns. Otherwise fmt itself gives those two patterns.
            if (fmt.split(Text.decode("")).length == 2) {
                data = fmt.split(Text.decode("")) [1].split(KeyText.decode(""));
            } else {
                data = fmt.split(Text.decode(""));
            }

            if (data.length != 2) return ErrorValues.INVALID;

            // Tries every numerator and denominator from 10^n-1 down to 1, where n is the length
            // of the denominator pattern, keeping the closest ratio. Because of >=, ties go to
            // later, smaller pairs: with n = 1 and fraction 0.5, the pair 1/2 wins over 4/8.
            double bestDiv = 1.0;
            double doubleNum = Math.pow(10.0, data[1].length()) - 1.0;
            double bestNum = 0.0;
            for (double idx = Math.pow(10.0, data[1].length()) - 1.0; idx > 0.0; idx -= 1.0) {
                for (double frac10 = Math.pow(10.0, data[1].length()) - 1.0; frac10 > 0.0; frac10 -= 1.0) {
                    if (bestDiv >= Math.abs(frac10 / idx - fracP)) {
                        doubleNum = idx;
                        bestNum = frac10;
                        bestDiv = Math.abs(frac10 / idx - fracP);
                    }
                }
            }
            NumberFormat numFormat = new DecimalFormat(data[0]);
            NumberFormat divFormat = new DecimalFormat(data[1]);
            if (fmt.split(Text.decode("")).length == 2) {
                NumberFormat intFormat2 = new DecimalFormat(intFormat);
                return new StringValue2(intFormat2.format(intP) + KeyText.decode("") + numFormat.format(bestNum) + Text.decode("") + divFormat.format(doubleNum));
            }

            // Writes an improper fraction. For 2.5 with best pair 1/2, the numerator is 1 + 2*2 =
            // 5 over 2.
            return new StringValue2(numFormat.format(bestNum + doubleNum * intP) + KeyText.decode("") + divFormat.format(doubleNum));
        } else {
            try {
                DateFormat format = new SimpleDateFormat(fmt);
                Calendar cal = new GregorianCalendar(1899, 11, 30, 0, 0, 0);
                // Fields 5 and 14 are DAY_OF_MONTH and MILLISECOND. The whole part adds days, and
                // the fraction is turned into milliseconds: 1.5 adds one day plus 43,200,000 ms,
                // which is twelve hours.
                cal.add(5, (int) Math.floor(arg));
                arg -= Math.floor(arg);
                arg *= 24.0;
                arg *= 60.0;
                arg *= 60.0;
                arg *= 1000.0;
                cal.add(14, (int) Math.round(arg));
                return new StringValue2(format.format(cal.getTime()));
            } catch (Exception e2) {
                return ErrorValues.INVALID;
            }
        }
    }

}
