/*
 * Appends numbers to a buffer using a pattern picked by magnitude. Zero becomes "0", and values
 * that are not Numbers use toString.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

import java.util.Formatter;

public class NumberFormatter extends Formatter2 {

    public NumberFormatter() {
        super(FullScreenUtils.decode(""));
    }

    @Override
    public void appendValue(StringBuffer aBuffer, Object aValue) {
        this.appendNumber(aBuffer, aValue);
    }

    @Override
    public void appendNumber(StringBuffer aBuffer, Object aValue) {
        if (aValue instanceof Number) {
            double numberValue = ((Number)aValue).doubleValue();
            if (numberValue == 0.0D) {
                aBuffer.append('0');
            } else {
                double logExponent = Math.log10(Math.abs(numberValue));
                String pattern;
                boolean isRounded = true;
                // For log10 in [-9, 10], a non-integer uses one pattern and an integer such as
                // 42.0 another, with no trimming. Larger or smaller values, for example 1e11 with
                // log 11, use a third pattern.
                if (!(logExponent > 10.0D) && !(logExponent < -9.0D)) {
                    if ((long)numberValue != numberValue) {
                        pattern = FullScreenUtils.decode("");
                    } else {
                        pattern = StringUtil.F_18("");
                        isRounded = false;
                    }
                } else {
                    pattern = StringUtil.F_18("");
                }

                // The Formatter writes straight into aBuffer, so the trimming below edits the text
                // just appended.
                Formatter numberFormatter = new Formatter(aBuffer);
                numberFormatter.format(this.locale, pattern, aValue);
                if (isRounded) {
                    int p;
                    // When the pattern ends with the suffix, trimming starts just before the
                    // marker's last occurrence in the buffer; otherwise it starts at the end.
                    if (pattern.endsWith("")) {
                        p = aBuffer.lastIndexOf("") - 1;
                    } else {
                        p = aBuffer.length() - 1;
                    }

                    // Drops trailing zeros and then a bare '.', so "1.2500" becomes "1.25" and
                    // "3.000" becomes "3".
                    while(aBuffer.charAt(p) == '0') {
                        aBuffer.deleteCharAt(p--);
                    }

                    if (aBuffer.charAt(p) == '.') {
                        aBuffer.deleteCharAt(p--);
                    }
                }

            }
        } else {
            aBuffer.append(aValue.toString());
        }
    }
}
