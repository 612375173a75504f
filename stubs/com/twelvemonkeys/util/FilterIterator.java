// Stand-in for com.twelvemonkeys.util.FilterIterator: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.util;

public class FilterIterator {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
