// Stand-in for com.twelvemonkeys.image.CopyDither: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.image;

public class CopyDither {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
