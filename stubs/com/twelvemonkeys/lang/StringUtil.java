// Stand-in for com.twelvemonkeys.lang.StringUtil: only the member SolvaZo calls, the text decoder F_18,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.lang;

public class StringUtil {
    public static String F_18(Object s) {
        return s == null ? null : s.toString();
    }
}
