// Stand-in for com.drew.imaging.bmp.BmpMetadataReader: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.imaging.bmp;

public class BmpMetadataReader {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
