// Stand-in for com.drew.metadata.jpeg.JpegComponent: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.metadata.jpeg;

public class JpegComponent {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
