// Stand-in for com.twelvemonkeys.imageio.color.UInt32ColorModel: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.imageio.color;

public class UInt32ColorModel {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
