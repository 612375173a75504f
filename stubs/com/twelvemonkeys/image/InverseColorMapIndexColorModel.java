// Stand-in for com.twelvemonkeys.image.InverseColorMapIndexColorModel: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.image;

public class InverseColorMapIndexColorModel {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
