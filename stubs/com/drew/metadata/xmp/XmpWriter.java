// Stand-in for com.drew.metadata.xmp.XmpWriter: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.metadata.xmp;

public class XmpWriter {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
