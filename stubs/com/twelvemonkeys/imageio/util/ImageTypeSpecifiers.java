// Stand-in for com.twelvemonkeys.imageio.util.ImageTypeSpecifiers: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.imageio.util;

public class ImageTypeSpecifiers {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
