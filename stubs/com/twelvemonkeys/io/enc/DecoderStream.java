// Stand-in for com.twelvemonkeys.io.enc.DecoderStream: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.io.enc;

public class DecoderStream {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
