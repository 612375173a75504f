// Stand-in for com.twelvemonkeys.util.BeanMap: only the member SolvaZo calls, the text decoder l,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.util;

public class BeanMap {
    public static String l(Object s) {
        return s == null ? null : s.toString();
    }
}
