// Stand-in for com.drew.lang.BufferBoundsException: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.lang;

public class BufferBoundsException {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
