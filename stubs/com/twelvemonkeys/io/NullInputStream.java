// Stand-in for com.twelvemonkeys.io.NullInputStream: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.io;

public class NullInputStream {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
