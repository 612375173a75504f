// Stand-in for com.twelvemonkeys.imageio.metadata.exif.Rational: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.imageio.metadata.exif;

public class Rational {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
